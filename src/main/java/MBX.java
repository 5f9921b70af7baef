/*
 * Computes a path-loss value for each profile point on open ground (terrain height 0). Each point
 * uses either a line-of-sight formula or a rooftop-diffraction formula built from local street
 * geometry. For each run of open cells, calculate first derives the mean roof height, the open gap
 * width and the building spacing, then walks the run point by point. The helpers pass their
 * results through fields (hroof, w, b, xm, d, teta), so their call order matters. Exceptions
 * inside calculate and the helpers are caught and their text stored in uyari; sonuc then keeps
 * only the entries added before the failure.
 */
import java.util.Vector;

public class MBX {
double teta,freq,hm,hb,d,w,b,hroof,d_mobile,d_base,fi,bgain,xm,lamda;
int []checkLimits;
String uyari="";
Vector x,terrain;
Vector sonuc;
double r,s,p,h;

    public MBX(Vector x,Vector terrain,double freq,double hb,double hm,double bgain){
      this.x=x;
      xm=0;
      this.terrain=terrain;
      this.freq= freq;
      this.hb=hb;
      this.hm= hm;
      b=30.0;
      w=b/2.0;
      fi=90;
      d_base=0; d_mobile=0;
      this.bgain=bgain;
      hroof = 15;
      // Wavelength in metres for freq in MHz: 900 MHz gives 0.333 m.
      lamda = 300/freq;
      teta=0;
      sonuc= new Vector();
      checkLimits= new int[6];
      checkLimits[0]=0;
      checkRestriction();
      initCalculation();
    }

    /**
     * Used with d still in km and freq in MHz, before calculate rescales d for the diffraction
     * branch.
     */
    private double LOS(){ //görüş hattı kaybı
     return 42.6+ 26*Math.log(d)/Math.log(10) + 20*Math.log(freq)/Math.log(10);
    }
    
    /**
     * Expects d, d_mobile, d_base, b and xm in metres, all set by calculate before the call. The
     * first term of h is free-space loss; the logarithms of the factors s and p are then
     * subtracted from it.
     */
    public double MainLoss()//Her tip için kullanılacak ana kayıp bağıntısı
    {
     findTeta(); //calculates İncidence angle from mobile to buildings roof(top)
     r= Math.pow((d_mobile*d_mobile + xm*xm),0.5); //(r) d_mobile nin mesafe olmayan y eksenini
     s= (lamda*Math.pow(2*Math.PI/(teta*(2*Math.PI + teta)), 2))/(2*Math.PI*Math.PI*r);
     p= Math.pow((d_base*Math.pow((b/lamda) ,0.5)/d) ,1.8);
     h= (-20*Math.log((lamda/(4*Math.PI*d)))/Math.log(10))-10*(Math.log(s)/Math.log(10))-10*(Math.log(2.35*2.35*p)/Math.log(10));
     return h- bgain;
    }    
    /**
     * Measures the building run just behind i and the next one ahead, each as the x span from its
     * first to its last cell, then sets b to their mean plus the gap w. For runs of 0.02 and 0.04
     * km and w of 15 m, b is 0.03*1000 + 15 = 45 m, so width must run first.
     */
    private void bidth(int i){ // arka ve önden olan bina genişliklerinin ortalaması alınıyor.
     try{
      double pre=0.0, post=0.0;
      boolean preok=true, postok= true;
      if(preok){
        for(int k=i-1;k>0;k--){
            if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue()   == 0.0){
                // Takes back the last added spacing, which reached from the open cell into the
                // building, so pre covers the building cells alone.
                preok=false; pre= pre - Double.valueOf(String.valueOf(x.elementAt(k+1))) + Double.valueOf(String.valueOf(x.elementAt(k)));  
                break; }
            else  pre= pre + Double.valueOf(String.valueOf(x.elementAt(k))).doubleValue() - Double.valueOf(String.valueOf(x.elementAt(k-1))).doubleValue();
        }
      }
      for(int l=i;l<x.size();l++){
          if(Double.valueOf(terrain.elementAt(l).toString())   != 0.0)
          {
              if(postok){
                for(int m=l;m<x.size();m++){
                    if(m==x.size()-1)
                    {
                        postok=false;
                        break;
                    }
                    else if(Double.valueOf(terrain.elementAt(m).toString())   == 0.0)
                    {
                        post = post -Double.valueOf(x.elementAt(m).toString()) + Double.valueOf(x.elementAt(m-1).toString());
                        postok=false;
                        break;
                    }
                    else{
                        post = post + Double.valueOf(x.elementAt(m+1).toString())- Double.valueOf(x.elementAt(m).toString());
                       
                    }
                }                
              }
              break;
          }
      }
      b = (pre/2) + (post/2) + (w/1000);
      b= b * 1000;
     } 
     catch(Exception e)
     {uyari= e.toString();}
        
    }
    
    public void calculate(){
        try{
          sonuc.addElement(new String("-1"));
          for(int i=1; i<x.size();){
            if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0.0){
                 d=Double.valueOf(String.valueOf( x.elementAt(i))).doubleValue(); //mesafe
                 int k= i;
                 // The street geometry is computed once for the open run starting at k and reused
                 // for every point in it; width must precede bidth because bidth reads w.
                 findHroof(k);  width(k);   bidth(k);   d_base= hb-hroof;  d_mobile= hroof-hm;
                     // Walks consecutive open cells; it stops at the last point or on reaching a
                     // building cell, which the outer loop then records as -1.
                     for(;;){
                           if(Double.valueOf(terrain.elementAt(i).toString())   != 0.0)break;
                           if(isLOS(i)){ 
                             double result= LOS() - bgain;
                             sonuc.addElement(String.valueOf(result));
                           }
                           else{
                             findX(i);
                             // MainLoss works in metres, while d is reloaded in km for the next
                             // point.
                             d*=1000 ;
                             double result= MainLoss();
                             sonuc.addElement(String.valueOf(result));
                           }
                           if(i==(x.size()-1)){i++; break;}
                           i++;
                           d= Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue(); 
                           if(Double.valueOf(String.valueOf(terrain.elementAt(i))).doubleValue() != 0.0) break;
                                                    
                     }
            }
            else{sonuc.addElement(new String("-1"));i++;}
          }
        }
        catch(Exception e){uyari= e.toString();}
        
    }
    
    /**
     * Flags a range over 11 km and a frequency outside 800 to 2000 MHz.
     */
    private void checkRestriction(){
      double range = Double.valueOf(String.valueOf(x.elementAt(terrain.size()-1)).toString()).doubleValue();
            if(range>11){
             checkLimits[4]=1;
             checkLimits[0]=0;
            }
            if(freq<800||freq>2000){
                 checkLimits[5]=1;
                 checkLimits[0]=0; 
            }

    }
    
    /**
     * Skips the leading obstructed run, then averages the nonzero terrain heights from j up to i.
     * When the leading run reaches i, its own heights are averaged.
     */
    private void findHroof(int i) {
 try{
     int inc = 0;
     int j = 0;
     double sum = 0.0;
     boolean rt = true;
     if(rt)
     for (int a = 0; a < i; a++) {
         if (Double.valueOf(terrain.elementAt(a).toString()).doubleValue() == 0.0) {
             rt = false;
             break;
         }
         j++;
     }
     // With no building cells in j..i-1, inc stays 0 and the double division gives NaN rather than
     // an exception.
     if (j == i) j = 0;
     for (int k = j; k < i; k++) {
         if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0.0) {
             sum += Double.valueOf(String.valueOf(terrain.elementAt(k))).doubleValue();
             inc++;
         }
     }
     hroof = sum/inc;
     return;
 }
 catch(Exception e){uyari=e.toString();}
    }
    
    public void findTeta(){
    try{
                // With xm 0 and d_mobile positive the quotient is infinite and teta becomes pi/2.
                teta= Math.atan(d_mobile/xm); 
     }
    catch(Exception e){uyari= e.toString();}
    }
    
    /**
     * Sums spacings backwards from i while cells are open, so xm is the distance in metres from
     * the last building behind i. With that building at 0.10 km and i at 0.16 km, xm is 60 m.
     */
    public void findX(int i){
     try{
       xm=0.0;
            for(; ;)
            {
                if(Double.valueOf(String.valueOf(terrain.elementAt(i))).doubleValue() != 0.0) break;
                xm += Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue() - Double.valueOf(String.valueOf(x.elementAt(i-1))).doubleValue();
                i--;
                if(i==0) break;
            }
            xm*=1000;  
    }
      catch(Exception e){uyari= e.toString();}
    }

    public double freeSpace(){
     return 32.44+ (20*Math.log(freq)/Math.log(10)) + (20*Math.log(d)/Math.log(10));
    }
    
    private void initCalculation(){ // hesaplama baslatma
     checkRestriction();
     if(checkLimits[0]==0){
      calculate();
    }
     
    }
    /**
     * Checks cells from i back to index 1 against the straight line from hb at x 0 to hm at point
     * i. For hb 30, hm 1.5 and i at 200 m, a 20 m building at 100 m is above the line height 1.5 +
     * 100*28.5/200 = 15.75 m.
     */
    private boolean isLOS(int i){
        boolean los=true;
        int a=i;
        double term= hm;
        double distance = Double.valueOf(x.elementAt(a).toString()).doubleValue();
                distance*=1000;
        for(; a>0; a--)
        {
            term= hm + ((distance- (Double.valueOf(x.elementAt(a).toString()).doubleValue()*1000))* (hb-hm))/distance;
            if (Double.valueOf(terrain.elementAt(a).toString()).doubleValue() > term)
            {
                los=false;
                a=-1;
            }   
        }
        return los;
    }
    /**
     * Sums spacings forward from i over open cells plus the spacing into the first building cell,
     * in metres; i must be at least 1 because each step reads x at k-1.
     */
    private void width(int i) { //engelsiz aralığın genişliği (m)
     try{
        w=0.0;
          for(int k = i;k<x.size();k++)
          {
            if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0.0){
                w = w + Double.valueOf(x.elementAt(k).toString()).doubleValue() -  Double.valueOf(x.elementAt(k-1).toString()).doubleValue()  ;
                break;
            }
            else
            {
               w= w + Double.valueOf(x.elementAt(k).toString()).doubleValue() -  Double.valueOf(x.elementAt(k-1).toString()).doubleValue() ;  
            }
          }
        w= w*1000;
      }
    catch(Exception e){uyari=e.toString();}
    }

}
