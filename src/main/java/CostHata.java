import java.util.Vector;

/**
 * makes calculations by using COST-HATA radio propagation caclculation model

 * provides this informations:
 * Mobile distance
 * Building height
 * Terrain
 * Frequancy
 * BS height
 * Square/Sparse urban
  
 *
 */
public class CostHata {
	/**
	 * calculate sets d for each point before MainLoss or freeSpace reads it.
	 */
	double freq,hm,hb,d,u,bgain;       
	/**
	 * Flags 1 to 5 mark hb, hm, rooftop, range and freq as out of limits. Index 0 always stays 0
	 * here, so calculate runs anyway.
	 */
	int[] checkLimits;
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
	 * @param u --     area type used by CM()
	 * @param bgain -- Base Station gain (dB)
	 */
	public CostHata(Vector x,Vector terrain,double freq,double hb,double hm,double u,double bgain){
		this.x = x;
		this.terrain = terrain;
		this.freq = freq;
		this.hb = hb;
		this.hm = hm;
		this.u = u;
		this.bgain = bgain;
		
		sonuc = new Vector();
		checkLimits = new int[6];
		checkLimits[0] = 0;
		// The constructor does all the work, and sonuc is filled when it returns. x and terrain
		// must hold numeric strings.
		initCalculation();
	}
	
	private double AHM(){
		// For freq 1800 and hm 1.5 this gives about 0.043.
		return (1.1*(Math.log(freq)/Math.log(10))-0.7)*hm - 1.56*(Math.log(freq)/Math.log(10))+0.8;
	}
	
	/**
	 * Common Calculation
	 * @return double  0dB if u is 0
	 *		           3dB otherwise
	 */
	public double CM(){
		if(u == 0.0)
			return 0.0;
		else
			return 3.0;		
	}
	
	// MainLoss --> L(50) = Median value
	// Loss = L(50) - bgain
	
	/**
	 * makes calculation according to formula for Non-Lineer paths (d > 1km)
	 * @return double calculated data
	 */
	public double MainLoss(){
		// d is in km and must be above 0. CM adds 3 dB when u is nonzero.
		double r = 46.3 + 33.9*(Math.log(freq)/Math.log(10)) - 13.82*(Math.log(hb)/Math.log(10)) - AHM() + (44.9 - 6.55*(Math.log(hb)/Math.log(10)))*(Math.log(d)/Math.log(10)) +CM();
		return r-bgain;
	}
	
	/**
	 * initial calculations for every distances
	 * calls mainloss or freespace methods.
	 * if d <= 1km calls freespace method otherwise calls mainloss method.
	 */
	public void calculate(){
		
		// Index 0 keeps sonuc aligned with x, and building points also get "-1".
		sonuc.addElement(new String("-1")); //start position
		for(int i=1;i<x.size();i++){
		
			if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0){
			     // calculations
				d = Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue();
				if(d > 1){
					double result =MainLoss();
					sonuc.addElement( String.valueOf(result));
				 }
				  else{
					 sonuc.addElement(new String(String.valueOf(freeSpace()-bgain)));
				  }
				
		    } else {
				    sonuc.addElement(new String("-1")); 
				  }
			
	   }
	}
	
	/**
	 * checks restrictions of this model
	 */
	public void checkRestriction(){
		// x is indexed by terrain's size, so terrain must not be longer than x or empty.
		double range = Double.valueOf(x.elementAt(terrain.size()-1).toString()).doubleValue();
		if(hb < 30 || hb > 200){
			checkLimits[1] = 1;
			checkLimits[0] = 0;
		}
		if(hm <  1 || hm >10){
			checkLimits[2] = 1;
			checkLimits[0] = 0;
		}
	
		roofTop();
		if(range >  20){
			checkLimits[4] = 1;
			checkLimits[0] = 0;
		}
		if(freq < 1500 || freq >2000){
			checkLimits[5] = 1;
			checkLimits[0] = 0;
		}	
	}
	
	/**
	 * calculates the loss in free space
	 * @return double -- calculated loss 
	 */
	public double freeSpace(){
		// For freq 1800 and d 0.5 this gives about 91.53.
		return 32.44+20*Math.log(freq)/Math.log(10)+20*Math.log(d)/Math.log(10);
	}
	
	/**
	 * calls necessary methods for calculations
	 */
	public void initCalculation(){
		checkRestriction();
		if(checkLimits[0] == 0)
			calculate();
	}
	
	/**
	 * checks whether the first building is higher
	 * than the BS(base station)
	 */
	private void roofTop(){
		double temp = hb;
		// Only the first nonzero height is checked, because the loop breaks there.
		for(int i=0;i<terrain.size();i++){
			double y = Double.valueOf(terrain.elementAt(i).toString()).doubleValue();
		     
			if(y == 0)
				continue;
			if(y > temp)
				checkLimits[3] = 1;
			break;
		}
	}
	
}
