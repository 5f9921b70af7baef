/*
 * Checks the expression parser. "-x+3" with x = 2 gives 1, so a leading minus subtracts from zero.
 * Dividing by zero throws a ParseException that prints the same text as the invalid sum code.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParserTest
{
	@Test
	void aLeadingMinusSubtractsFromZeroAndDivisionByZeroFails() throws Exception
	{
		Parser parser = new Parser();
		parser.parse("-x+3");
		parser.setX(2);
		assertEquals(1, parser.calculate());
		parser.parse("1/0+2");
		assertEquals("Unknown error!", assertThrows(ParseException.class, parser::calculate).toString());
		assertThrows(ParseException.class, () -> parser.evaluate("1/0+2"));
		assertEquals("Unknown error!", new ParseException(ParserConstants.EXC_INVALID_SUM).toString());
	}
}
