public class Parser
implements ParserConstants
{
	private final Operator[] m_Ops =
	{
		new Operator(new String("+"),'\0', 4),
		new Operator(new String("-"), '\u0001', 5),
		new Operator(new String("*"), '\u0002', 7),
		new Operator(new String("/"), '\u0003', 8),
		new Operator(new String("^"), '\u0004', 10),
		new Operator(new String("("), '\u0005', 0),
		new Operator(new String(")"), '\u0006', 99),
		new Operator(new String("e"), '\u0007', 12),
		new Operator(new String("sin("), '\b', 0),
		new Operator(new String("cos("), '\t', 0),
		new Operator(new String("tan("), '\n', 0),
		new Operator(new String("exp("), '\u000b', 0),
		new Operator(new String("ln("), '\f', 0),
		new Operator(new String("cot("), '\r', 0),
		new Operator(new String("log("), '\u000e', 0),
		new Operator(new String("abs("), '\u000f', 0),
		new Operator(new String("sqrt("), '\u0010', 0),
		new Operator(new String("asin("), '\u0011', 0),
		new Operator(new String("acos("), '\u0012', 0),
		new Operator(new String("atan("), '\u0013', 0),
		new Operator(new String(","), '\u0014',0),
		new Operator(new String("pow"),'\u0015',0),
		new Operator(new String("max"),'\u0016',0),
		new Operator(new String("min"),'\u0017',0),
		new Operator(new String("avg"),'\u0018',0),
		new Operator(new String("sgn("),'\u0019',0),
		new Operator(new String("mod"),'\u001a',0),
		new Operator(new String("ran("),'\u001b',0),
		new Operator(new String("deg("),'\u001c',0),
		new Operator(new String("rad("),'\u001d',0),
		new Operator(new String("int("),'\u001e',0),
		new Operator(new String("rnd("),'\u001f',0),
		new Operator(new String("sinh("),' ',0),
		new Operator(new String("cosh("),'!',0),
		new Operator(new String("tanh("),'"',0),
		new Operator(new String("coth("),'#',0),
		new Operator(new String("fact("),'$',0),
		new Operator(new String("sum("),'%',0),
		new Operator(new String("mul("),'&',0),
		new Operator(new String("x"),'d',-1),
		new Operator(new String("y"),'e',-1),
		new Operator(new String("z"),'f',-1),
		new Operator(new String("t"),'g',-1),
		new Operator(new String("u"),'h',-1),
		new Operator(new String("v"),'i',-1),
		new Operator(new String("pi"),'j',-1)
	};
	private int m_ConstStart=100;
	private Constant[] m_Constants=
	{
		new Constant(new String("x"),0.0),
		new Constant(new String("y"),0.0),
		new Constant(new String("z"),0.0),
		new Constant(new String("t"),0.0),
		new Constant(new String("u"),0.0),
		new Constant(new String("v"),0.0),
		new Constant(new String("pi"),Math.PI),
	};
	private char	op_stack[] = new char[MAX_OPS];
	private double	arg_stack[] = new double[MAX_ARGS];
	private int		op_sptr;
	private int		arg_sptr;
	private int		parens;
	private int		state;
	private Operator[] parsed_stack = new Operator[MAX_OPS+MAX_ARGS];
	private int parsed_sptr=0;
	private double pi=Math.PI;
	public double calculate() throws ParseException
	{
		int ptr=0;
		Operator op=new Operator();
		parens = 0;
		arg_sptr = 0;
		op_sptr = 0;
		state = 0;
		while (ptr<parsed_sptr) {
			switch (state) {
			case 0:
				op=parsed_stack[ptr];
				// prefix operator, function or parenthesis
				if(op!=null&&op.getPrecedence()!=-1&&op.getCode()!='\u00ff') {
					// sum(...) and mul(...) are evaluated by a sub-parser
					if(op.getCode()=='%') {
						do_sum_mul(op.getName(),0,true);
						ptr++;
						state = 1;
						break;
					}
					if(op.getCode()=='&') {
						do_sum_mul(op.getName(),0,false);
						ptr++;
						state = 1;
						break;
					}
					// a prefix minus subtracts from the zero that get_exp pushed while parsing
					if(op.getCode()=='\u0001') push_arg(0.0);
					push_op(op.getCode());
					ptr++;
					break;
				}
				if(op.getName().equals("-")) {
					// unary minus
					push_op('\u0001');
					ptr++;
					break;
				}
				// constant = push value on arg-stack
				if(op!=null&&op.getPrecedence()==-1&&op.getCode()!='\u00ff') {
					push_arg(m_Constants[op.getCode()-m_ConstStart].getValue());
					state = 1;
				}
				// number
				else if(op.getCode()=='\u00ff') {
					double arg;
					try {
						arg=op.getValue();
					} catch(Exception e) {
						throw new ParseException(0);
					}
					push_arg(arg);
				}
				ptr++;
				state = 1;
				break;
			case 1:
				op=parsed_stack[ptr];
				// constant = push value on arg-stack
				if(op!=null&&op.getPrecedence()==-1&&op.getCode()!='\u00ff') {
					push_arg(m_Constants[op.getCode()-m_ConstStart].getValue());
					ptr++;
					state = 0;
					break;
				}
				// unknown input. Raise exception
				if(op==null) throw new ParseException(0);
				ptr++;
				if(op.getCode()=='\u0006')
					// right parens = do all that's in the parens.
					try {
						do_paren();
						}
					catch (Exception e) {
						throw new ParseException(0);
						}
				// comma = do all that's in the first argument
				else if(op.getCode()=='\u0014') {
					do_paren(); 
					state=0;
					break;
					}
				// must be binary operator
				else {
					while ((op_sptr != 0) && (op.getPrecedence() <= getTOSprec())
								&& op.getCode() != '\u00ff')
					try {
						do_op();
						} catch (Exception e) {
							throw new ParseException(0);
						}
					// now push the operator
					push_op(op.getCode());
					state = 0;
					}
					break;
			}
		}
		while (arg_sptr > 1)
			try {
				do_op();
				} catch (Exception e)
				{
					throw new ParseException(0);
				}
			if(op_sptr != 0)
				throw new ParseException(0);
			else {
				return(pop_arg());
			}
	}
	char do_op()
	throws ParseException
	{
		if(op_sptr<1) throw new ParseException(0);
		char op;
	    double arg1, arg2;
		op = pop_op();

		switch(op)
		{
			// binary ops
			case '\0': // +
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(arg2+arg1);
				break;
			case '\u0001': // -
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(arg2-arg1);
				break;
			case '\u0002': // *
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(arg2*arg1);
				break;
			case '\u0003': // /
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				if(arg1==0.0) throw new ParseException(0);
				arg2 = pop_arg();
				push_arg(arg2/arg1);
				break;
			case '\u0007': // e (exponent notation)
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(arg2 * Math.pow(10.0, arg1));
				break;
			case '\u0004': // ^
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(Math.pow(arg2,arg1));
				break;
			case '\u0005': // (
				break;
			// unary ops
			case '\b': // sin
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.sin(arg1));
				break;
			case '\t': // cos
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.cos(arg1));
				break;
			case '\n': // tan
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg( Math.tan(arg1));
				break;
			case '\r': // cot
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg( 1/Math.tan(arg1));
				break;
			case '\u000b': // exp
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.exp(arg1));
				break;
			case '\f': // ln
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.log(arg1));
				break;
			case '\u000e': // log
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				if(arg1>0.0)
					push_arg((Math.log(arg1))/Math.log(10.0));
				else
					throw new ParseException(0);
				break;
			case '\u000f': // abs
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.abs(arg1));
				break;
			case '\u0010': // sqrt
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.sqrt(arg1));
				break;
			case '\u0011': // asin
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.asin(arg1));
				break;
			case '\u0012': // acos
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.acos(arg1));
				break;
			case '\u0013': // atan
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.atan(arg1));
				break;
			case '\u0015': // pow
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(Math.pow(arg2,arg1));
				break;
			case '\u0016': // max
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(Math.max(arg1,arg2));
				break;
			case '\u0017': // min
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(Math.min(arg1,arg2));
				break;
			case '\u0018': // avg
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg((arg1+arg2)/2.0);
				break;
			case '\u0019': // sgn
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				if(arg1>0)
					push_arg(1.0);
				else
				if(arg1==0)
					push_arg(0.0);
				else push_arg(-1.0);
				break;
			case '\u001a': // mod
				if(arg_sptr<2) throw new ParseException(0);
				arg1 = pop_arg();
				arg2 = pop_arg();
				push_arg(arg2%arg1);
				break;
			case '\u001b': // ran
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(arg1*Math.random());
				break;
			case '\u001c': // deg
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(arg1/pi*180.0);
				break;
			case '\u001d': // rad
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(arg1/180.0*pi);
				break;
			case '\u001e': // int
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg((int)arg1);
				break;
			case '\u001f': // rnd
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg(Math.round(arg1));
				break;
			case ' ': // sinh
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg((Math.exp(arg1)-Math.exp(-arg1))/2);
				break;
			case '!': // cosh
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg((Math.exp(arg1)+Math.exp(-arg1))/2);
				break;
			case '"': // tanh
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg((Math.exp(arg1)-Math.exp(-arg1))/(Math.exp(arg1)+Math.exp(-arg1)));
				break;
			case '#': // coth
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				push_arg((Math.exp(arg1)+Math.exp(-arg1))/(Math.exp(arg1)-Math.exp(-arg1)));
				break;
			case '$': // fact
				if(arg_sptr<1) throw new ParseException(0);
				arg1 = pop_arg();
				if(arg1<0) throw new ParseException(0);
				int k=(int)arg1;
				double result=1;
				for(int i=1;i<=k;i++) result*=i;
				push_arg(result);
				break;
			default: throw new ParseException(0);
		}
		if(arg_sptr<1) throw new ParseException(0); // little test
		return (op);
	}
	int do_paren()
	throws ParseException
	{
		if (parens-- < 1)
			throw new ParseException(0);
		char op_code;
		do
			try {
				op_code = do_op();
				} catch (Exception e) {
					throw new ParseException(0);
				}
		while (getprec(op_code) != 0);
		return(op_code);
	}
	int do_sum_mul(String str, int ptr, boolean isSum)
	throws ParseException
	{
		int nParans=1;
		int i;
		for(i=ptr;i<str.length();i++) {
			char c=str.charAt(i);
			if(c=='(') nParans++; else if(c==')') if(--nParans==0) break;
		}
		int len=i-ptr+1;
		Parser p2=new Parser();
		p2.setX(getX());
		p2.setY(getY());
		p2.setZ(getZ());
		p2.setT(getT());
		p2.setU(getU());
		p2.setV(getV());
		String[] params=new String[4];
		// get expression
		int idx=getNextComma(str,ptr);
		if(idx==0) throw new ParseException(EXC_INVALID_SUM);
		params[0]=str.substring(ptr,ptr+idx);
		ptr+=idx+1;
		// get variable
		if((idx=getNextComma(str,ptr))==0)
			throw new ParseException(EXC_INVALID_SUM);
		params[1]=str.substring(ptr,ptr+idx);
		ptr+=idx+1;
		// get min
		if((idx=getNextComma(str,ptr))==0)
			throw new ParseException(EXC_INVALID_SUM);
		params[2]=str.substring(ptr,ptr+idx);
		ptr+=idx+1;
		// get max
		if((idx=getNextComma(str,ptr))==0)
			throw new ParseException(EXC_INVALID_SUM);
		params[3]=str.substring(ptr,ptr+idx);
		// calculate variable
		int varIdx=-1;
		for(i=0;i<m_Constants.length;i++)
			if(params[1].equalsIgnoreCase(m_Constants[i].getName())) {
				varIdx=i;break;
			}
		if(varIdx==-1) throw new ParseException(EXC_INVALID_SUM_VARIABLE);
		int min=(int)p2.evaluate(params[2]);
		int max=(int)p2.evaluate(params[3]);
		params[0]=params[0].toLowerCase();
		params[0]=(removeWhitespaces(params[0]));
		p2.parse(params[0]);
		double result=0;
		if(!isSum) result=1;
		for(i=min;i<=max;i++) {
			p2.setvar(varIdx,i);
			if(isSum) result+=p2.calculate();
			else result*=p2.calculate();
		}
		push_arg(result);
		return len;
	}
	public double evaluate(String func)
	throws ParseException
	{
		func=func.toLowerCase();
		func=(removeWhitespaces(func));
		return(this.evaluate2(func));
	}
	public double evaluate2(String func)
	throws ParseException
	{
		int ptr=0;
		Operator op=new Operator();
		parens = 0;
		arg_sptr = 0;
		op_sptr = 0;
		state = 0;
		while (ptr<func.length()) {
			switch (state) {
			case 0:
				String str=get_exp(func, ptr);
				// it should be an operand or a prefix operator
				if(str==null) throw new ParseException(0);
				op = get_op(str,0);
				if(op!=null&&str.length()==op.getName().length()
						&&op.getPrecedence()!=-1) {
					if(op.getCode()=='%') {
						ptr+=op.getName().length();
						ptr+=do_sum_mul(func,ptr,true);
						state=1;
						break;
					}
					if(op.getCode()=='&') {
						ptr+=op.getName().length();
						ptr+=do_sum_mul(func,ptr,false);
						state=1;
						break;
					}
					push_op(op.getCode());
					ptr+=op.getName().length();
					break;
				}
				if(str.equals("-")) {
					// unary minus
					push_op('\u0001');
					ptr++;
					break;
				}
				// constant = push value on arg-stack
				if(op!=null&&op.getPrecedence()==-1) {
					push_arg(m_Constants[op.getCode()-m_ConstStart].getValue());
					ptr+=m_Constants[op.getCode()-m_ConstStart].getName().length();
					state = 1;
					break;
				}
				else {
					double arg;
					try {
						arg=Double.valueOf(str);
						} catch(Exception e) {
							throw new ParseException(0);
						}
					push_arg(arg);
					ptr+=str.length();
					state = 1;
					break;
					}
			case 1:
				op = get_op(func, ptr);
				// constant = push value on arg-stack
				if(op!=null&&op.getPrecedence()==-1) {
					push_arg(m_Constants[op.getCode()-m_ConstStart].getValue());
					ptr+=m_Constants[op.getCode()-m_ConstStart].getName().length();
					state = 0;
					break;
				}
				// unknown input. Raise exception
				if(op==null) throw new ParseException(0);
				if(func.charAt(ptr)==')')
					// right parens = do all that's in the parens.
					try {
						do_paren();
						}
					catch (Exception e) {
						throw new ParseException(0);
						}
				// comma = do all that's in the first argument
				else if(func.charAt(ptr)==',') {
					ptr++;
					do_paren(); 
					state=0;
					break;
					}
				// must be binary operator
				else {
					while ((op_sptr != 0) && (op.getPrecedence() <= getTOSprec()))
					try {
						do_op();
						} catch (Exception e) {
							throw new ParseException(0);
						}
					// now push the operator
					push_op(op.getCode());
					state = 0;
					}
				ptr+=op.getName().length();
				break;
			}
		}
		while (arg_sptr > 1)
			try {
				do_op();
				} catch (Exception e)
				{
					throw new ParseException(0);
				}
		if(op_sptr != 0)
				throw new ParseException(0);
		else {
				return(pop_arg());
		}
	}
	int getNextComma(String str, int ptr) {
		int i=0; int nParans=0;
		for(i=ptr;i<str.length();i++) {
			char c=str.charAt(i);
			if(c==','&&nParans==0)
				break;	
			else
			if(c=='(') nParans++;
			else
			if(c==')')
				if(nParans==0) break; else nParans--;
		}
		return i-ptr;
	}
	public double getT() {
		return(m_Constants[3].getValue());
	}
	int getTOSprec() {
		if (op_sptr == 0) return(0); // empty stack
		return(getprec(op_stack[op_sptr-1]));
	}
	public double getU() {
		return(m_Constants[4].getValue());
	}
	public double getV() {
		return(m_Constants[5].getValue());
	}
	public double getX() {
		return(m_Constants[0].getValue());
	}
	public double getY() {
		return(m_Constants[1].getValue());
	}
	public double getZ() {
		return(m_Constants[2].getValue());
	}
	String get_exp(String str, int ptr)
	throws ParseException
	{
		int initial = ptr;
		String token=null;
		for (; ptr<str.length(); ptr++) {
			Operator op=get_op(str,ptr);
			if (op != null) {
				if (str.charAt(ptr)!='-')
				{
					// could be operator
					if (ptr == initial)
						return new String(op.getName());
					break;
				}
				// a minus inside a number must follow the exponent mark
				if (ptr != initial && str.charAt(ptr - 1) != 'E')
					break;
				if (ptr == initial&&
						!Character.isDigit(str.charAt(ptr + 1))&&
						(str.charAt(ptr + 1) != '.'))
				{
					// unary minus
					push_arg(0.0);
					return new String(op.getName());
				}
			}
		}
		// otherwise chars from initial to ptr are a number
		char[] ch = new char[ptr - initial];
		for(int i=0;i<ptr - initial;i++) 
			ch[i]=str.charAt(initial + i);
		return new String(ch);
	}
	Operator get_op(String str, int ptr) {
		for(int i=0;i<m_Ops.length;i++)
			if(str.regionMatches(true,ptr,
						m_Ops[i].getName(),0,m_Ops[i].getName().length()))
			// "e" followed by "xp" is the exp( function
			if(!(m_Ops[i].getCode()=='\u0007'&&str.length()>ptr+2&&
					str.charAt(ptr+1)=='x'&&str.charAt(ptr+2)=='p')) {
				return (m_Ops[i].copy());
			}
		return(null);
	}
	String get_sum_mul(String str, int ptr)
	throws ParseException
	{
		int nParans=1;
		int i;
		for(i=ptr;i<str.length();i++) {
			char c=str.charAt(i);
			if(c=='(') nParans++; else if(c==')') if(--nParans==0) break;
		}
		int len=i-ptr+1;
		return str.substring(ptr,ptr+len);
	}
	int getprec(char token) {
		if (token < m_Ops.length)
			return(m_Ops[(int)token].getPrecedence());
		return(0);
	}
	public double getvar(int v)
	{
		return(m_Constants[v].getValue());
	}
	public void parse(String func)
	throws ParseException
	{
		int ptr=0;
		Operator op=new Operator();
		parsed_sptr=0;
		parens = 0;
		arg_sptr = 0;
		op_sptr = 0;
		state = 0;
		func=func.toLowerCase();
		func=(removeWhitespaces(func));
		while (ptr<func.length()) {
			switch (state) {
			case 0:
				String str=get_exp(func, ptr);
				// it should be an operand or a prefix operator
				if(str==null) throw new ParseException(0);
				op = get_op(str,0);
				if(op!=null&&str.length()==op.getName().length()
						&&op.getPrecedence()!=-1) {
					if(op.getCode()=='%'||op.getCode()=='&') {
						// keep the whole sum/mul argument list as the operator name
						ptr+=op.getName().length();
						String sm=get_sum_mul(func,ptr);
						ptr+=sm.length();
						op.setName(sm);
						state=1;
						parsed_stack[parsed_sptr]=op;
						parsed_sptr++;
						break;
					}
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
					ptr+=op.getName().length();
					break;
				}
				if(str.equals("-")) {
					// unary minus
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
					ptr++;
					break;
				}
				// constant
				if(op!=null&&op.getPrecedence()==-1) {
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
					ptr+=m_Constants[op.getCode()-m_ConstStart].getName().length();
					state = 1;
					break;
				}
				else {
					double arg;
					try {
						arg=Double.valueOf(str);
						op=new Operator("",'\u00ff',0,arg);
						} catch(Exception e) {
							throw new ParseException(0);
						}
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
					ptr+=str.length();
					state = 1;
					break;
					}
			case 1:
				op = get_op(func, ptr);
				// constant
				if(op!=null&&op.getPrecedence()==-1) {
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
					ptr+=m_Constants[op.getCode()-m_ConstStart].getName().length();
					state = 0;
					break;
				}
				// unknown input. Raise exception
				if(op==null) throw new ParseException(0);
				else {
					parsed_stack[parsed_sptr]=op;
					parsed_sptr++;
				}
				if(func.charAt(ptr)!=')') {
					if(func.charAt(ptr)==',') {
						state = 0;
					}
					else state=0;
				}
				ptr+=op.getName().length();
				break;
			}
		}
	}
	double pop_arg() {
		if(arg_sptr<1) return(0.0);
		return(arg_stack[--arg_sptr]);
	}
	char pop_op() {
		if (op_sptr==0) return((char)0);
		return(op_stack[--op_sptr]);
	}
	void push_arg(double arg) throws ParseException
	{
		if(arg_sptr>=768) throw new ParseException(EXC_TOO_MANY_ARGUMENTS);
		arg_stack[arg_sptr++] = arg;
	}
	void push_op(char op) throws ParseException
	{
		if (getprec(op) == 0) parens++;
		if(op_sptr>=MAX_OPS) throw new ParseException(EXC_TOO_MANY_OPERATORS);
		op_stack[op_sptr++] = op;
	}
	public static String removeWhitespaces( String aStr ) {
		StringBuffer s = new StringBuffer();
		for ( int i=0; i<aStr.length(); i++ ) {
			char c = aStr.charAt( i );
			if ( c != ' ' && c != '\t' && c != '\n' ) s.append( c );
		}
		return( new String( s ) );
	}
	public void setT(double T) { m_Constants[3].setValue(T); }
	public void setU(double V) { m_Constants[4].setValue(V); }
	public void setV(double V) { m_Constants[5].setValue(V); }
	public void setX(double X) { m_Constants[0].setValue(X); }
	public void setY(double Y) { m_Constants[1].setValue(Y); }
	public void setZ(double Z) { m_Constants[2].setValue(Z); }
	public void setvar(int v, double val) { m_Constants[v].setValue(val); }
	public static String toFormattedString(double num,int prec1,int prec2)
	{
		String str=String.valueOf(num);
		int idxP=0;
		int idxE=0;
		for(int i=0;i<str.length();i++) {
			char c=str.charAt(i);
			if(c=='.') idxP=i;
			else if(c=='e'||c=='E') idxE=i;
		}
		String part1="";
		String part2="";
		String part3="";
		int exp=0;
		if(idxP>0&&idxE>0) {
			part1=str.substring(0,idxP);
			part2=str.substring(idxP+1,idxE);
			part3=str.substring(idxE+1);
			exp=Integer.valueOf(part3);
		}
		else if(idxP>0&&idxE<=0) {
			part1=str.substring(0,idxP);
			part2=str.substring(idxP+1);
			exp=0;
		}
		else if(idxP<=0&&idxE>0) {
			part1=str.substring(0,idxE);
			part2="";
			part3=str.substring(idxE+1);
			exp=Integer.valueOf(part3);
		}
		else part1=str; // NaN and Infinity have no point or exponent
		if(prec1>0&&part1.length()>prec1) {
			exp+=part1.length()-prec1;
			part2=new StringBuffer(String.valueOf(part1.substring(prec1))).append(part2).toString();
			part1=part1.substring(0,prec1);
		}
		if(prec2>0&&part2.length()>prec2) {
			String tempStr=new StringBuffer(String.valueOf(part2.substring(0,prec2))).append(".")
					.append(part2.substring(prec2)).toString();
			int tempIdx=tempStr.indexOf('.');
			if(tempIdx>0)
				part2=tempStr.substring(0,tempIdx);
			else
				part2=tempStr;
		}
		if(!part2.equals("")) {
			boolean isNum=false;
			for(int i=0;i<part2.length();i++)
				if(part2.charAt(i)!='0') {
					isNum=true;
					break;
				}
			if(!isNum)
				part2="";
			else
				part2=new StringBuffer(".").append(part2).toString();
		}
		if(exp!=0)
			part3=new StringBuffer("E").append(String.valueOf(exp)).toString();
		else part3="";
		return new StringBuffer(String.valueOf(part1)).append(part2).append(part3).toString();
	}
}
