/**
 * Constants shared by the mathematical expression parser.
 */

public interface ParserConstants {
	
	//Maximum number of operators allocated for stack based evaluation
	static final int MAX_OPS 					= 768;
	//Maximum number of arguments allocated for stack based evaluation
	static final int MAX_ARGS 					= 1024;
	
	//Operation results
	static final int ERROR						= -1;
	/**
	 * ERROR shares -1 with EXP_NONE and EXC_UNDEFINED, so a code is only meaningful within its own
	 * group.
	 */
	static final int SUCCESS					= 0;			
		
	//Flags that are used for internal parsing
	static final int EXP_NONE					= -1;	
	static final int EXP_OP						= 1; 
	static final int EXP_ARG					= 2;
	static final int EXP_MINUS					= 3;
	static final int EXP_END_OF_FUNCTION		= 4;
	
	//Exception types
	static final int EXC_UNDEFINED				= -1;
	/**
	 * ParseException.toString has its own text only for 1 to 7; any other code gives the text of -1.
	 */
	static final int EXC_OPERATOR_NOT_DEFINED 	= 1; 
	static final int EXC_UNDEFINED_EXPRESSION 	= 2;
	static final int EXC_EMPTY_BRACKET			= 3;
	static final int EXC_PARAN_NOT_OPENED		= 4;
	static final int EXC_DIVIDE_BY_ZERO			= 5;
	static final int EXC_TOO_MANY_OPERATORS 	= 6;
	static final int EXC_TOO_MANY_ARGUMENTS 	= 7;
	static final int EXC_INVALID_SUM			= 8;
	static final int EXC_INVALID_SUM_VARIABLE	= 9;
	
	
}
