/*
 * Generates a synthetic street profile. findSpace, run by the constructor, picks spacing as the
 * largest common divisor of the integer street and building widths that is at most half the
 * smaller one. createX fills x with distances in km at that step up to dmax. createY reads x, so
 * it must run after createX, and fills y with "0.0" for street points and a random height from
 * height up to height+dev for each building. toFormattedString renders the numbers as short
 * decimal strings.
 */
import java.util.Vector;

/**
 * creates buildings along the distance axis. The max distance and 
 * average building height is inserted by user. The spacing between the points
 * is a common divisor of the street width and the building width.
 * x holds the distances (km), y holds the building heights ("0.0" for streets).
 */


public class CreateBuilding {

	 Vector x = new Vector();
	 Vector y = new Vector();
	 double dmax,width,height,dev,buildWidth; 
	 int spacing; 
	
	CreateBuilding(double dmax,double width,double height,double buildWidth,double dev){
		
		this.dmax = dmax;
		this.width = width;
		this.height = height;
		this.dev = dev;
		this.buildWidth = buildWidth;
		this.spacing = 0;
		findSpace();
	}
	
	public void createX(){
		// Any exception stops filling silently and leaves x as it stood.
		try{
		if(x.size() != 0)
			x.removeAllElements();
		
		String temp;
		// For example, dmax 0.5 and spacing 3 give kalan 2 and k 167, so points run from 0 to
		// 0.498 and then 0.5 is appended.
		double kalan = dmax*1000 % spacing;
		int k = (int) (dmax*1000 - kalan) / spacing;
		double a = 0;
		k = k+1;
		for (int i = 0; i < k; i++) {
			temp = toFormattedString(a, 0, 3);
			x.addElement(new String(temp));
			a = (i+1)*spacing/1000.0;
		}
		
		if(kalan != 0){
			a = dmax;
			temp = toFormattedString(a, 0, 3);
			x.addElement(new String(temp));
		}
		}catch (Exception e){}
	}
	
	public void createY(){
		
		y.removeAllElements();
		double kalan = dmax*1000 % spacing;
		int k = (int) (dmax*1000 - kalan) / spacing + 1;
		double tempwidth =0 ,hb = height + dev * Math.random();
		String temp = toFormattedString(hb, 0, 2);
		double ilk = 0,last=0;
		int g=0;
		int j = 0;
		// There is an even chance that the profile starts with a building point.
		double isWidthorBuilding = 2 * Math.random();
		if(isWidthorBuilding < 1){ // decide whether the first point is a building or a street
			y.addElement(new String(temp));
			j++;
		}
		// Each building writes inc+1 points; with building width 30 and spacing 5, that is 7
		// points.
		int inc = (int) (buildWidth/spacing);	
		for(int i =j;i<k;i++){
			if(i>0)
				last = 1000*(Double.valueOf(x.elementAt(i).toString()).doubleValue());
			// This is the distance in metres since the last building ended, rounded to 2 decimals;
			// while it is below the street width, street points are emitted.
			tempwidth = Double.valueOf(toFormattedString(last,0,2)).doubleValue() - Double.valueOf(toFormattedString(ilk,0,2)).doubleValue();
			if(width > tempwidth){
				y.addElement(new String("0.0"));
			}
			else{
				g=0;
				hb = height + dev * Math.random();
				while(inc+1>g){
					if(i>=k)
						break;
					temp = toFormattedString(hb,0,2);
					y.addElement(new String(temp));
					g++;
					i=i+1;
				}
				// Steps back one so the outer i++ lands on the next point, and measures the next
				// street from the building's last point.
				if(i<k){
					i=i-1;
					ilk = 1000*(Double.valueOf(x.elementAt(i).toString()).doubleValue());
				}
			}	
		}
		// Matches the extra dmax point that createX appends when kalan is nonzero.
		if(kalan != 0)
			y.addElement(new String("0"));
	}
	
	private void findSpace(){
		int a = new Double(this.width).intValue();
		int b = new Double(this.buildWidth).intValue();
		int min = 0;
		spacing = 1;
		if(a > b)
			min = b;
		else
			min = a;
		// With width 15 and building width 30, min is 15 and k is 7, so spacing becomes 5. If min
		// is below 2, spacing stays 1.
		int k = min/2;
		for(int i=1;i<k+1;i++){
				if(b % i == 0 && a % i ==0)
					spacing = i;
		}
	}
	
	/**
	 * Splits String.valueOf into integer, fraction and exponent parts. A positive prec1 moves
	 * extra integer digits into the exponent, and a positive prec2 cuts the fraction to prec2
	 * digits without rounding. An all-zero fraction is dropped. So 12.3456 with (0, 2) gives
	 * "12.34", and 1.0E-4 gives "1E-4".
	 */
	public static String toFormattedString( double num, int prec1, int prec2 ) {
		String str = String.valueOf(num);
		int idxP = 0, idxE = 0;
		for( int i=0; i<str.length(); i++ ) {
			char c = str.charAt(i);
			if( c=='.' ) idxP = i;
			else if( c=='e' || c=='E' ) idxE = i;
		}
		String part1 = "", part2 = "", part3 = "";
		int exp = 0;
		if( idxP>0 && idxE>0 ) {
			part1 = str.substring(0,idxP);
			part2 = str.substring(idxP+1,idxE);
			part3 = str.substring(idxE+1);
			exp = Integer.valueOf( part3 ).intValue();
		} else if( idxP>0 && idxE<=0 ) {
			part1 = str.substring(0,idxP);
			part2 = str.substring(idxP+1);
			exp = 0;
		} else if( idxP<=0 && idxE>0 ) {
			part1 = str.substring(0,idxE);
			part2 = "";
			part3 = str.substring(idxE+1);
			exp = Integer.valueOf( part3 ).intValue();
		}
		if( prec1>0 && part1.length()>prec1 ) {
			exp += part1.length() - prec1;
			part2 = part1.substring(prec1) + part2;
			part1 = part1.substring(0,prec1);
		}
		if( prec2>0 && part2.length()>prec2 ) {
			String tempStr = part2.substring(0,prec2) + "." + part2.substring(prec2);
			int tempIdx = tempStr.indexOf('.');
			if( tempIdx>0 ) part2 = tempStr.substring(0,tempIdx);
			else part2 = tempStr;
		}
		if( part2.equals("") ) ;
		else {
			boolean isNum = false;
			for( int i=0; i<part2.length(); i++ ) {
				if( part2.charAt(i) != '0' ) {
					isNum = true;
					break;
				}
			}
			if( !isNum ) part2 = "";
			else part2 = "." + part2;
		}
		if( exp != 0 ) part3 = "E" + String.valueOf( exp ); else part3 = "";
		return part1 + part2 + part3;
    }

	
}
