/**
 *	Basic class for constants
 */
public class Constant {
	
	/**
	 * The name can be null if it is set through the constructor or setName.
	 */
	private double	m_Value;
	private String	m_Name;
	
	/**
	 * New constant with empty name and value 0.0.
	 */
	public Constant() {
		m_Value = 0.0;
		m_Name  = new String();
	}
	
	/**
	 * The constructor with parameters.
	 *
	 * @param name name of the constant
	 * @param value value of the constant
	 */
	public Constant(String name, double value) {
		m_Value = value;
		m_Name  = name;
	}
	
	/**
	 * Returns a copy of this constant.
	 *
	 * @return new constant with the same name and value
	 */
	public Constant copy() {
		// new String throws NullPointerException on a null name, so copy needs a non-null name.
		String s = new String(m_Name);
		return new Constant(s, m_Value);
	}
	
	/**
	 * Returns the name of the constant.
	 *
	 * @return name of the constant
	 */
	public String getName() {
		return m_Name;
	}
	
	/**
	 * Returns the value of the constant.
	 *
	 * @return value of the constant
	 */
	public double getValue() {
		return m_Value;
	}
	
	/**
	 * Sets the name of the constant.
	 *
	 * @param name value to be set
	 */
	public void setName(String name) {
		m_Name = name;
	}
	
	/**
	 * Sets the value of the constant.
	 *
	 * @param value value to be set
	 */
	public void setValue(double value) {
		m_Value = value;
	}
	
	/**
	 * Returns the name of the constant.
	 *
	 * @return name of the constant
	 */
	public String toString() {
		// Only the name is returned, so printing a constant does not show its value.
		return m_Name;
	}
	
}
