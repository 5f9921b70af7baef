/*
 * Computes a COST-Walfisch path loss for each point of a distance profile and writes one string
 * per point into sonuc: "-1" at index 0 and at building points (nonzero terrain), and a loss in dB
 * at street points. The constructor sets defaults (fi 90, hroof 15, b 30). calculate then handles
 * each run of consecutive street points: at the run's first index it recomputes hroof, w and b
 * from the neighbouring buildings, and for each point it uses the line-of-sight formula or
 * MainLoss. checkRestriction only raises flags in checkLimits[1..5], and checkLimits[0] is only
 * ever set to 0, so calculate always runs.
 */
import java.util.Vector;

/**
 * makes cost Calculation of Walfisch model
 *
 */
public class CostWalfisch {
	
	/**
	 * These fields are state shared by the helpers. d is in km; hb, hm, hroof, w and b are in
	 * metres; d_base is hb-hroof and d_mobile is hroof-hm.
	 */
	double freq,hm, hb, d, w,b,hroof,d_mobile,d_base,fi,bgain;       
	/**
	 * The flags are: index 1 for hb outside 4–50, index 2 for hm outside 1–3, index 4 for the last
	 * distance beyond 5 km, and index 5 for freq outside 800–2000. Index 3 is never set here.
	 */
	int[] checkLimits;
	double u;
	Vector x;
	Vector terrain;
	Vector sonuc;
		
	//d:distance in kms
	
	
	/**
	 * @param x -- Distance(Km) in horizontal axis
	 * @param terrain --  altitude of the area
	 * @param freq --   Frequency (MHz)
	 * @param hb --    Base Station height relative to soil level (m)
	 * @param hm --    Mobile height relative to soil level (m)
	 * @param u	metropolitand or suburban area
	 * @param bgain -- Base Station gain (dB)
	 */
	public CostWalfisch(Vector x,Vector terrain,double freq,double hb,double hm,double u,double bgain){
		
		this.x = x;
		this.terrain = terrain;
		this.freq = freq;
		this.hb = hb;
		this.hm = hm;
		this.b = 30;
		this.u = u;
		this.w = b/2;
		this.fi = 90;
		this.d_base = 0;
		this.d_mobile = 0;
		this.bgain = bgain;
		this.hroof = 15;
		
		sonuc = new Vector();
		checkLimits = new int[6];
		checkLimits[0] = 0;
		checkRestriction();
		initCalculation();
		
	
	}
		
	/**
	 * makes calculation for LOS model
	 * @return double -- calculated data
	 */
	private double LOS(){	
		// For example, d 1 km and freq 1000 MHz give 42.6 + 0 + 60 = 102.6 dB.
		return 42.6+26*Math.log(d)/Math.log(10)+20*Math.log(freq)/Math.log(10);
	}
	
	// MainLoss --> L(50) = Median value
	// Loss = L(50) - bgain
	
	/**
	 * makes calculation according to formula 
	 * calls Lmsd and Lrts methods for search metropolitand and  suburban areas
	 * @return double calculated data
	 */
	public double MainLoss(){
		
		double Lmsd = findLmsd();
		double Lrts = findLrts();
		double LO   = findLO();
		// Lrts and Lmsd are each clamped at zero, so this branch is taken only when both are zero.
		if(Lrts+Lmsd <= 0)
			return LO-bgain;
		else
			return LO+Lrts+Lmsd-bgain;
	}

	
	/**
	 * Sets b to half the length of the building block before street index i, plus half of the
	 * first building block at or after i, plus w, converted to metres. For example, pre 0.03 km,
	 * post 0.03 km and w 15 m give b = 45 m.
	 */
	private void bidth(int i){
		double pre = 0;
		double post = 0;
		boolean preok = true;
		boolean postok = true;
		if(preok){
			// The walk goes back from i-1 over building points. At the first street point it
			// subtracts one step, so pre ends as x[i-1] minus x at that block's first building
			// point, or x[i-1]-x[0] if it never meets a street.
			for(int k=i-1;k>0;k--){
				if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue() == 0){
					preok = false;
					pre += - Double.valueOf(x.elementAt(k+1).toString()).doubleValue() + Double.valueOf(x.elementAt(k).toString()).doubleValue();
					break;
				}
				pre += Double.valueOf(x.elementAt(k).toString()).doubleValue() - Double.valueOf(x.elementAt(k-1).toString()).doubleValue();
			}
		}
		int l=i;
		boolean j=true;
		if(j){
			do{	
				if(Double.valueOf(terrain.elementAt(l).toString()).doubleValue() != 0){
					if(postok){
						// Similarly, post becomes x of the block's last building point minus x[l].
						// It stops without adding anything at the profile's last index.
						for(int m=l;m<x.size();m++){
							if(m == x.size()-1){
								postok = false;
								break;
							}
							if(Double.valueOf(terrain.elementAt(m).toString()).doubleValue()==0){
								post += - Double.valueOf(x.elementAt(m).toString()).doubleValue() + Double.valueOf(x.elementAt(m-1).toString()).doubleValue();
								postok = false;
								break;
							}
							post += Double.valueOf(x.elementAt(m+1).toString()).doubleValue() - Double.valueOf(x.elementAt(m).toString()).doubleValue();
						}
					}
					b = pre/2+post/2+w/1000; // Km. Cinsinden
					b = b*1000;	
					break;
				}
				l = l+1;
				if(l==x.size()){
					j = false;
					break;
				}
			}while(true);
		}
    	// This runs whether or not a later building was found; with none, post stays 0.
    	b = pre/2+post/2+w/1000; // Km. Cinsinden
		b = b*1000;
	}
	
	/**
	 * initial calculations for every distances
	 * calls mainloss or freespace methods.
	 */
	public void calculate(){
		
		sonuc.addElement(new String("-1")); //start position
		for(int i=1;i<x.size();){
			// A run of street points shares the hroof, w and b values computed at its first index
			// k.
			if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0){ // calculations
				this.d = Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue(); 	
				int k = i;
				// width must run before bidth, because bidth reads w. hroof must be set before
				// d_base and d_mobile are derived.
				findHroof(k);
				width(k);
				bidth(k);
				d_base = hb-hroof;
				d_mobile = hroof-hm;
				
				// The index advances inside this loop, which is why the outer for has no increment
				// step.
				do{
					if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() != 0){
						break;
					}
					if(isLOS(i)){
						double result = LOS()-bgain;
						sonuc.addElement(String.valueOf(result));
					 }
					  else{
						  	double result = MainLoss();
					 	 	sonuc.addElement( String.valueOf(result));
					 	 	
						  }
					// At the last index, i is stepped past the end and the loop exits, so
					// x.elementAt is never called with x.size(), which would throw.
					if(i==x.size()-1){
						i = i+1;
						break;
					}
					i = i+1;
					this.d = Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue(); 	
				}while(Double.valueOf(String.valueOf(terrain.elementAt(i))).doubleValue() == 0);
			} else {
				i=i+1;
				sonuc.addElement(new String("-1")); 
			}
		}
	}
	
	/**
	 * checks restrictions of this model
	 */
	private void checkRestriction(){
		// The range is read from x at terrain's last index, so x and terrain are expected to have
		// the same length.
		double range = Double.valueOf(String.valueOf(x.elementAt(terrain.size()-1)).toString()).doubleValue();
		if(hb < 4 || hb > 50){
			checkLimits[1] = 1;
			checkLimits[0] = 0;
		}
		if(hm <  1 || hm > 3){
			checkLimits[2] = 1;
			checkLimits[0] = 0;
		}
		if(range >  5){
			checkLimits[4] = 1;
			checkLimits[0] = 0;
		}
		if(freq < 800 || freq >2000){
			checkLimits[5] = 1;
			checkLimits[0] = 0;
		}	
	}
	
	/**
	 * calculates average height for hroof;
	 */
	private void findHroof(int l){
		int inc = 0;
		int j = 0;
		double sum = 0;
		boolean rt = true;
		if(rt){
			for(int a=0;a<l;a++){
				if(Double.valueOf(terrain.elementAt(a).toString()).doubleValue()==0){
					rt = false;
					break;
				}
				j = j+1;
			}
		}
		for(int k=j;k<l;k++){
			if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0){
				sum += Double.valueOf(String.valueOf(terrain.elementAt(k))).doubleValue();
				inc = inc+1;
			}			
		}
		hroof = sum/inc;
  	}
	
	private double findLO(){
		return 32.4 + 20*Math.log(d)/Math.log(10) + 20*Math.log(freq)/Math.log(10);
	}
		
	private double findLmsd(){
	
		double Lbsh,kf,kd,ka;
		
		// With the antenna above the roofs, d_base 15 gives Lbsh = -18·log10(16) ≈ -21.7 dB.
		if(hb > hroof){
			Lbsh = -18 * Math.log(1+d_base)/Math.log(10);
			ka   = 54 ;
			kd   = 18 ;
		 }			
		else{
			Lbsh = 0;
			// At or below roof level, ka falls by 0.8·d_base; below 0.5 km that drop is scaled by
			// d/0.5.
			if(d>= 0.5)
				ka = 54 - 0.8 * d_base;
			else
				ka = 54 - (0.8*d_base*d/0.5);
			kd = 18 - 15*d_base/hroof;
		}  
							
		// When u is 0 the slope is 0.7, otherwise 1.5; at 925 MHz both give kf = -4.
		if(u == 0)
			kf = -4 + 0.7*(freq/925 - 1);
		else
			kf = -4 + 1.5*(freq/925 - 1);
		double Lmsd = Lbsh + ka + kd*Math.log(d)/Math.log(10) + kf* Math.log(freq)/Math.log(10) - 9* Math.log(b)/Math.log(10);
		if(Lmsd < 0)
			return 0;
		else
			return Lmsd;
		
	}
	
	private double findLrts(){
		double Lori;
		double Lrts;
		if(hroof < hm){
			Lrts = 0;
		 }
			else{
				// The default fi 90 falls in the last band: 4 - 0.114·35 ≈ 0.01.
				if(fi >=0 && fi <35)
					Lori = -10 + 0.354*fi;
				else if(fi>35 && fi <=55)
					Lori = 2.5 + 0.075*(fi-35);
				else 
					Lori = 4 - 0.114*(fi-55);
				// For example, w 15, freq 900 and d_mobile 13.5 give -16.9 - 11.76 + 29.54 + 22.61
				// + 0.01 ≈ 23.5 dB.
				Lrts = -16.9 - 10 * Math.log(w)/Math.log(10) + 10* Math.log(freq)/Math.log(10) + 20 * Math.log(d_mobile)/Math.log(10) + Lori;
			}
			if(Lrts < 0)
				return 0;
			else
				return Lrts;	
	}
	
	/**
	 * calculates the loss in free space
	 * @return double -- calculated loss 
	 */
	public double freeSpace(){
		return 32.44+20*Math.log(freq)/Math.log(10)+20*Math.log(d)/Math.log(10);
	}
	
	private void initCalculation(){
		checkRestriction();
		if(checkLimits[0] == 0)
			calculate();
	}
	
	/**
	 * check if it is LOS area or not
	 */
	private boolean isLOS(int i){
	    // Walks back from i to 1 and compares each height with a straight line from the mobile (hm
	    // at point i) to the antenna (hb at distance 0). With hb 30, hm 2 and point i at 1 km, the
	    // line at 0.5 km is 16 m, so an 18 m building there blocks. Index 0 is never checked.
	    int a = i;
		double distance = 1000*(Double.valueOf(x.elementAt(a).toString()).doubleValue()); //m. cinsinden
		boolean  los = true;
		do{
			double LOSheight = hm + (distance-1000* Double.valueOf(x.elementAt(a).toString()).doubleValue())*(hb - hm)/distance;
			if(Double.valueOf(terrain.elementAt(a).toString()) > LOSheight){
				los = false;
				break;
			}
			a = a - 1;
		}while(a >0);
		return los;
	}
	
	/**
	 * Sums the steps from l up to and including the first building point, giving x of that
	 * building minus x[l-1], in metres. If no building follows, w runs to the last point.
	 */
	private void width(int l){
		w=0;
		boolean g = true;
		if(g){
			for(int k=l;k<x.size();k++){
				if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0){
					w += Double.valueOf(x.elementAt(k).toString()).doubleValue() - Double.valueOf(x.elementAt(k-1).toString()).doubleValue();
					g = false;
					break;
					
				}
				w += Double.valueOf(x.elementAt(k).toString()).doubleValue() - Double.valueOf(x.elementAt(k-1).toString()).doubleValue();
				
			}
		}
		w = w*1000;
	}
}
