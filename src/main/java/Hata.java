/*
 * Computes a path-loss value for each point of a distance profile with the Okumura–Hata formulas.
 * When isAkeyama is set, those values are also adjusted by a ground correction taken from the
 * share of building cells. The constructor stores the inputs and computes the building percentage
 * when isAkeyama is set. It then runs checkRestriction and, if checkLimits[0] is still 0,
 * calculate. Results go into sonuc as strings: "-1" for the first point and for every point whose
 * terrain height is nonzero, and a loss in dB for the others.
 */
import java.util.Vector;

public class Hata{
    double freq,hm,hb,d,u,Ur,bgain;
    double buildingPer;
    /**
     * Index 0 gates the calculation; indexes 1 to 6 are set to 1 when base height, mobile height,
     * rooftop, range, frequency or building percentage falls outside its limit.
     */
    int []checkLimits;
    double S;
    boolean isAkeyama;
    Vector x,terrain;
    Vector sonuc;
    
    public Hata(Vector x,Vector terrain,double freq,double hb,double hm,double u,double Ur,double bgain,boolean isAkeyama){
      this.x=x;
      this.terrain=terrain;
      this.isAkeyama = isAkeyama;
      this.freq= freq;
      this.hb=hb;
      this.hm= hm;
      this.u=u;
      this.Ur=Ur;
      this.bgain=bgain;
      sonuc= new Vector();
      checkLimits= new int[7];
      checkLimits[0]=0;
      this.S = 0;
      this.buildingPer = 0;
      // buildingPer must be set here, before initCalculation, because checkRestriction and
      // groundCorrection both read it.
      if(isAkeyama)
          buildingPer = BuildPerc();
      initCalculation();
    }
    /**
     * For u 0, freq 900 and hm 1.5, log10 900 is 2.954, giving (3.249 - 0.7)*1.5 - 4.609 + 0.8,
     * about 0.02 dB. Any nonzero u uses the large-city form, split at 400 MHz.
     */
    public double AHM(){ // Anten yükseklikleri bağıntısı
      if(u==0){
       return (1.1*Math.log(freq)/Math.log(10) - 0.7)*hm - 1.56*Math.log(freq)/Math.log(10) + 0.8;
      }
      else {
	    if(freq>=400){
	     return -4.97 + 3.2*Math.pow(Math.log(11.75*hm)/Math.log(10),2);
		}
	    else {
	     return -1.1 + 8.29*Math.pow(Math.log(1.54*hm)/Math.log(10),2);
		}
       
      }
    }
    
    /**
     * Counts nonzero terrain entries and computes the percentage in int, so 3 buildings out of 7
     * cells give 42, not 42.86. An empty terrain vector makes the integer division throw
     * ArithmeticException.
     */
    public double BuildPerc(){ //Bina yükseklikleri yüzdesi  
        int bina=0;
        int k= terrain.size();
            for(int i=0;i<k;i++){
                if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue()   != 0) bina++;
            }
        return (100*bina)/k;
    }
    public double MainLoss(){ //Her tip için kullanılacak ana kayıp bağıntısı
       // Ur 0 selects openAreaLoss, 1 selects subUrbanLoss and any other value selects urbanLoss.
       // S stays 0 unless groundCorrection ran. S is a gain, so it lowers the loss.
       if(Ur==0) return openAreaLoss() - bgain - S;
       else if(Ur==1) return subUrbanLoss() - bgain - S;
       else return urbanLoss() - bgain - S;  
    }
    public void calculate(){
      sonuc.addElement(new String("-1")); //ilk deger -1
      if(isAkeyama)
          groundCorrection();
      for(int i=1; i<x.size();i++){
          if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0.0){
            d= Double.valueOf(String.valueOf( x.elementAt(i))).doubleValue(); 
            // d is read from x in km; points at 1 km or closer use free-space loss instead of the
            // Hata formulas.
            if(d>1){
                double result= MainLoss();
                sonuc.addElement(String.valueOf(result));
            }
            else sonuc.addElement(new String(String.valueOf(freeSpace()-bgain)));
            
          }
          else{
              sonuc.addElement(new String("-1"));
          }
      }
    }
    public void checkRestriction(){
      // range is the x value at the last terrain index, so x must have at least as many entries as
      // terrain.
      double range = Double.valueOf(x.elementAt(terrain.size()-1).toString()).doubleValue();
      if(hb<30 || hb>200){
        checkLimits[1]=1;
        checkLimits[0]=0;}
      if(hm<1 || hm>10){
        checkLimits[2]=1;
        checkLimits[0]=0;}
      roofTop();
      if(range>20){
       checkLimits[4]=1;
       checkLimits[0]=0;
      }
      if(freq<150||freq>1500){
       checkLimits[5]=1;
       checkLimits[0]=0; 
      }
      if(isAkeyama && buildingPer > 50){
       checkLimits[6]=1;
       checkLimits[0]=0;
      }
        
    }
    /**
     * Free-space loss with freq in MHz and d in km; for 900 MHz at 1 km it gives 32.44 + 59.08 + 0
     * = 91.52 dB.
     */
    public double freeSpace(){
     return 32.44+ (20*Math.log(freq)/Math.log(10)) + (20*Math.log(d)/Math.log(10));
    }
    public void groundCorrection(){
        // For buildingPer 10, S = 30 - 25*1 = 5. Both branches give 12.5 at 5. At 50 and above S is
        // 0, and below 1 it is 20.
        if(this.buildingPer >= 5 && this.buildingPer < 50){
            S = 30 - 25*Math.log(this.buildingPer)/Math.log(10);
        }
        else if(this.buildingPer >= 1 && this.buildingPer < 5){
            S = 20 + 0.19*Math.log(this.buildingPer)/Math.log(10) - 
                    15.6*Math.pow(Math.log(this.buildingPer)/Math.log(10),2);
        }
        else if(this.buildingPer < 1){
            S = 20;
        }
        else{
            S = 0;
        }
    }
    public void initCalculation(){ // hesaplama baslatma
     checkRestriction();
     if(checkLimits[0]==0){
      calculate();
    }
     
    }
    public double openAreaLoss(){
      return urbanLoss() - 4.78*Math.pow(Math.log(freq)/Math.log(10),2) + 
          18.33*Math.log(freq)/Math.log(10) - 40.94;
    }
    /**
     * Only the first nonzero terrain height is compared with hb, because the break runs after any
     * nonzero entry.
     */
    private void roofTop(){ // ilk bina anten yüksekliğini aştı mı kontrolü
       double newHeight= hb;
      for(int i=0;i<terrain.size();i++){
        double y= Double.valueOf(terrain.elementAt(i).toString()).doubleValue();
        if(y==0)continue;
        if(y> newHeight) checkLimits[3]=1;
        break;
      }
    }
    
    public double subUrbanLoss(){
      return urbanLoss() - 2*Math.pow(Math.log(freq/28)/Math.log(10),2) - 5.4;
    }
    
    public double urbanLoss(){
     return 69.55+26.16*Math.log(freq)/Math.log(10) - 13.82*Math.log(hb)/Math.log(10) -
             AHM()+(44.9 -6.55*Math.log(hb)/Math.log(10))*Math.log(d)/Math.log(10); //KENTSEL İÇİN
    }
}
