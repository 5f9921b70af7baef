/**
 * Value holder for one parser operator: a display name, a single-char code, a precedence and a
 * numeric value, all mutable through setters. The four-argument constructor chains to the
 * three-argument one, which leaves the value at 0.0; the no-arg form uses code (char)0xFF and an
 * empty name. copy builds a new Operator with a fresh name String and the same other fields, and
 * toString yields the name.
 */
public class Operator {
	private char 		m_Code;
	private String		m_Name;
	private int			m_Precedence;
	private double 		m_Value;

	public Operator(String aName, char aCode, int aPrecedence) {
		m_Code 			= aCode;
		m_Name 			= aName;
		m_Precedence 	= aPrecedence;
	}
	
	public Operator(String aName, char aCode, int aPrecedence, double aValue) {
		this(aName,aCode,aPrecedence);
		m_Value = aValue;
	}
	
	public Operator() {
		super();
		m_Code 			= (char)0xFF;
		m_Name			= new String();
		m_Precedence	= 0;
		m_Value			= 0.0;
	}
	
	public Operator copy() {
		
		String newName = new String(m_Name);

		Operator copyOp = new Operator(newName,m_Code,m_Precedence,m_Value);		
		return copyOp;
		
	}
	
	public char getCode() {
		return m_Code;
	}
	
	public String getName() {
		return m_Name;
	}
	
	public int getPrecedence() {
		return m_Precedence;
	}
	
	public double getValue() {
		return m_Value;
	}
	
	public void setCode(char aCode) {
		m_Code = aCode;
	}
	
	public void setName(String aName) {
		m_Name = aName;
	}
	
	public void setPrecedence(int aPrec) {
		m_Precedence = aPrec;
	}
	
	public void setValue(double aValue) {
		m_Value = aValue;
	}
	
	public String toString() {
		return m_Name;
	}
}
