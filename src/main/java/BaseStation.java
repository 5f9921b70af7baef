/**
 * Stores one base station's position as degree, minute and second strings, plus its radio
 * parameters. addNewStation records the raw values and derives convertedGain in dBi and
 * convertedPower in dBW from the unit codes gainType and powerType. The setters change only their
 * own field, so the converted values stay as the last addNewStation call left them until it runs
 * again.
 */
public class BaseStation {

	/**
	 * Index 0, 1 and 2 hold degrees, minutes and seconds, filled by addCoordinates; boylam uses
	 * the same layout.
	 */
	String [] enlem = new String[3];
	String [] boylam = new String[3];
	double power;
	double freq;
	double gain;
	double height;
	double convertedPower;
	double convertedGain;
	String gainType;
	String powerType;
	String name;
	boolean isterrain;
    
    BaseStation(){}
  
	public void addCoordinates(String enlem,String enlemMin,
			                   String enlemSec,String boylam,
							   String boylamMin,String boylamSec){
	
		this.enlem[0] = enlem;
		this.enlem[1] = enlemMin;
		this.enlem[2] = enlemSec;
		this.boylam[0] = boylam;
		this.boylam[1] = boylamMin;
		this.boylam[2] = boylamSec;

	}
    public void addNewStation(String name,double power,double freq,double gain,double height,String gainType,String powerType,boolean isTer){
    	
    	this.power = power;
    	this.height = height;
    	this.name = name;
    	this.gain = gain;
    	this.freq = freq;
    	this.gainType = gainType;
    	this.powerType = powerType;
    	this.isterrain = isTer;
    	
    	// Gain is kept in dBi: "1" (dBi) is taken as it is, "0" (dBd) adds 2.177.
    	convertedGain = gain;
    	// The codes are compared with equals, so a null gainType or powerType throws
    	// NullPointerException here.
    	if(gainType.equals("0"))
    		convertedGain = gain + 2.177;
    	
    	// Power is kept in dBW: "0" (dBW) is taken as it is, "1" (dBm) subtracts 30, so 43 gives 13.
    	convertedPower = power;
    	if(powerType.equals("1")){
    		convertedPower = power - 30;
    	}
    	if(powerType.equals("2")){
    		// Code "2" takes 10·log10 of the power, so 100 gives 20; a power of 0 gives -Infinity
    		// and a negative one gives NaN.
    		convertedPower = 10*(Math.log(power)/Math.log(10));
    	}
    }
    
    public double getGain(){
    	return this.gain;
    }
    public double getHeight(){
    	return this.height;
    }
    public String getName(){
    	return this.name;
    }
    public double getPower(){
    	return this.power;
    }
    public double getconvertedGain(){
    	return this.convertedGain;
    }
    public double getconvertedPower(){
    	return this.convertedPower;
    }
    public double getfreq(){
    	return this.freq;
    }
    public String getgainType(){
    	return this.gainType;
    }
    public boolean getisTerrain(){
    	return this.isterrain;
    }
    public String getpowerType(){
    	return this.powerType;
    }
    /**
     * Only the stored code changes; convertedGain is not recomputed.
     */
    public void setGainType(String type){
    	this.gainType = type;
    }
    public void setPowerType(String type){
    	this.powerType = type;
    }
    public void setTerrain(boolean isTerrain){
    	this.isterrain = isTerrain;
    }
    public void setfreq(double freq){
    	this.freq = freq;
    }
}
