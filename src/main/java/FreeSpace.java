/*
 * Computes free-space loss for each street point (terrain 0) into sonuc as strings, with "-1" at
 * index 0 and at building points. The calculation runs inside the constructor.
 */
import java.util.Vector;

public class FreeSpace {
	double freq,d;       
	Vector x;
	Vector terrain;
	Vector sonuc;
		
	//d:distance in kms
	
	FreeSpace(Vector x,Vector terrain,double freq){
		this.freq = freq;
		this.x = x;
		this.terrain = terrain;
		sonuc = new Vector();
		calculate();
		d = 0;
	}
	
	private void calculate(){
		sonuc.addElement(new String("-1")); //start position
		
		for(int i=1;i<x.size();i++){
			if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0){ // calculations
				
				d = Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue();
				sonuc.addElement(new String(String.valueOf(freeSpace())));
				 
		} else {
			    sonuc.addElement(new String("-1")); 
		}
	}
}
	
	/**
	 * For example, 900 MHz at 1 km gives 32.44 + 59.08 + 0 = 91.52 dB.
	 */
	public double freeSpace(){
		return 32.44+20*Math.log(freq)/Math.log(10)+20*Math.log(d)/Math.log(10);
	}


	
	
	
}
