/**
 * Checked exception carrying one of the ParserConstants EXC_ codes in m_Type; it can use these
 * codes unqualified because it implements the interface. The message passed to Exception is null,
 * and the text comes from toString instead. toString switches on m_Type and builds a new String on
 * each call, with EXC_UNDEFINED and the default case sharing one branch. The constructor is
 * package-private, so only same-package code can raise it.
 */
public class ParseException extends Exception implements ParserConstants{

	
	int 	m_Type;
	
	ParseException(int aType) {
		super();
		
		m_Type = aType;
	}
	
	/**
	 * Types without a case of their own, such as EXC_INVALID_SUM and EXC_INVALID_SUM_VARIABLE, give
	 * "Unknown error!".
	 */
	public String toString() {
		
		String aStr = null;
		

		switch(m_Type) {			
		
			case EXC_UNDEFINED :
			default :
				aStr = new String("Unknown error!");
			break;
			
			case EXC_OPERATOR_NOT_DEFINED :
				aStr = new String("Operator not defined!");
			break;
			
			case EXC_UNDEFINED_EXPRESSION :
				aStr = new String("Undefined expression!");
			break;
			
			case EXC_EMPTY_BRACKET :
				aStr = new String("Empty brackets(just a guess)!");
			break;
			
			case EXC_PARAN_NOT_OPENED :
				aStr = new String("Bracket closed but not opened before(just a guess)!");
			break;
			
			case EXC_DIVIDE_BY_ZERO :
				aStr = new String("Divide by zero!");
			break;
			
			case EXC_TOO_MANY_OPERATORS :
				aStr = new String("Too many operators!");
			break;
			
			case EXC_TOO_MANY_ARGUMENTS :			
				aStr = new String("Too many arguments!");			
			break;												
		}

		return aStr;
	}
}
