/*
 * Computes per-point path loss along a profile in the same way as MBX, but for a base station at
 * or below the mean rooftop height. For each open run, calculate derives hroof, w and b. Each open
 * point then uses the line-of-sight formula when isLOS holds. Otherwise it uses nearRoof when hb
 * lies within one percent of hroof and belowRoof when hb is lower; when hb is higher it records -1
 * and sets checkLimits[1]. No exception is caught here, so a bad entry propagates out of the
 * constructor.
 */
import java.util.Vector;

public class MBX2 {
double teta,freq,hm,hb,d,w,b,hroof,d_mobile,d_base,fi,bgain,xm,lamda;
int []checkLimits;
Vector x,terrain;
Vector sonuc;
double r,s,p,h;

    public MBX2(Vector x,Vector terrain,double freq,double hb,double hm,double bgain){
      this.x=x;
      xm=0;
      this.terrain=terrain;
      this.freq= freq;
      this.hb=hb;
      this.hm= hm;
      b=30.0;
      w=b/2.0;
      d_base=0; d_mobile=0;
      this.bgain=bgain;
      hroof = 15;
      lamda = 300/freq;
      teta=0;
      sonuc= new Vector();
      checkLimits= new int[6]; //needed for indicate
      checkLimits[0]=0;
      checkRestriction();
      initCalculation();
    }

    private double LOS(){ //görüş hattı kaybı
     return 42.6+ 26*Math.log(d)/Math.log(10) + 20*Math.log(freq)/Math.log(10);
    }
    
    /**
     * d_base is negative here because hb is below hroof, so fi comes out positive. For b 45 m and
     * d 500 m, the first factor of k is (45/(2*pi*455))^2, about 0.000248.
     */
    public double belowRoof()//Her tip için kullanılacak ana kayıp bağıntısı
    {
     findTeta(); //gelen souran sinyalden bina yükseklikerinin en tepesine olan açı
     fi= -(Math.atan(d_base/b));
     r= Math.pow((d_mobile*d_mobile + xm*xm),0.5); //(r) d_mobile nin mesafe olmayan y ekseni (path arasındaki uzunlkuk)
     s= (lamda*Math.pow(2*Math.PI/(teta*(2*Math.PI + teta)), 2))/(2*Math.PI*Math.PI*r);
     
     double f=lamda/ Math.pow((d_base*d_base+b*b),0.5);
     double g = (2*Math.PI/(fi*(2*Math.PI+fi)));
     double k= Math.pow(b/(2*Math.PI*(d-b)),2)*f* Math.pow(g,2);
     h= -20*Math.log((lamda/(2.828*Math.PI*d)))/Math.log(10) - 10*(Math.log(s)/Math.log(10))-10*(Math.log(k)/Math.log(10));
     return h- bgain;
    }    
    /**
     * Sets b to the mean x span of the building runs just behind and just ahead of i plus the gap
     * w, in metres, so width must run first. A run ahead that reaches the last point is measured
     * up to that point.
     */
    private void bidth(int i){ // arka ve önden olan bina genişliklerinin ortalaması alınıyor.
      double pre=0.0, post=0.0;
      boolean preok=true, postok= true;
      if(preok){
        for(int k=i-1;k>0;k--){
            if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue()   == 0.0){
                preok=false; pre= pre - Double.valueOf(String.valueOf(x.elementAt(k+1))) + Double.valueOf(String.valueOf(x.elementAt(k)));  
                break; }
            else  pre= pre + Double.valueOf(String.valueOf(x.elementAt(k))).doubleValue() - Double.valueOf(String.valueOf(x.elementAt(k-1))).doubleValue();
        }
      }
      for(int l=i;l<x.size();l++){
          if(Double.valueOf(terrain.elementAt(l).toString()).doubleValue() != 0.0)
          {
              if(postok){
                for(int m=l;m<x.size();m++){
                    if(m==x.size()-1)
                    {
                        postok=false;
                        break;
                    }
                    else if(Double.valueOf(terrain.elementAt(m).toString()).doubleValue() == 0.0)
                    {
                        post = post -Double.valueOf(x.elementAt(m).toString()).doubleValue() +  Double.valueOf(x.elementAt(m-1).toString()).doubleValue();
                        postok=false;
                        break;
                    }
                    else{
                        post = post + Double.valueOf(x.elementAt(m+1).toString()).doubleValue()- Double.valueOf(x.elementAt(m).toString()).doubleValue();
                       
                    }
                }                
              }
              break;
          }
      }
      b = (pre/2) + (post/2) + (w/1000);
      b= b * 1000;
    }
    
    public void calculate(){
  
          sonuc.addElement(new String("-1"));
          for(int i=1; i<x.size();){
            if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0.0){
                 d=Double.valueOf(String.valueOf( x.elementAt(i))).doubleValue(); //mesafe
                 int k= i;
                 // Geometry is computed once per open run starting at k; d_mobile is the roof
                 // height above the mobile.
                 findHroof(k);  width(k);   bidth(k);   d_base= hb-hroof;  d_mobile= hroof-hm;
                     for(;;){
                            if(Double.valueOf(terrain.elementAt(i).toString()).doubleValue() != 0.0) break;
                           if(isLOS(i)){
                             double result= LOS() - bgain;
                             sonuc.addElement(String.valueOf(result));
                           }
                           else{
                             boolean below=true;
                             findX(i);
                             // The roof formulas need d in metres; LOS above uses it in km, and
                             // the next point reloads it in km.
                             d*=1000 ;
                             // The near-roof band is one percent of hroof either side: with hroof
                             // 20 m, hb 20.1 m uses nearRoof, hb 15 m uses belowRoof, and hb 25 m
                             // reaches the last branch.
                             if(     ((hb - hroof) < ((hroof)/100))  && ((hb - hroof) > (-(hroof)/100))                       
                             ){
                               double result= nearRoof();
                               sonuc.addElement(String.valueOf(result));
                               below=false;
                             }
                             else if(hb < hroof && below){
                               double result= belowRoof();
                               sonuc.addElement(String.valueOf(result));
                             }
                             else{checkLimits[1]=1; sonuc.addElement(new String("-1"));}
                           }
                           // Ends the inner walk at the last point or at the next building cell,
                           // which the outer loop then records as -1.
                           if(i==(x.size()-1)){i++; break;}
                           i++;
                           d= Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue(); 
                           if(Double.valueOf(String.valueOf(terrain.elementAt(i))).doubleValue() != 0.0) break;
                                                    
                     }
            }
            else{sonuc.addElement(new String("-1"));i++;}
          }
        
    }
    
    /**
     * Flags a range over 5 km and a frequency outside 800 to 2000 MHz.
     */
    private void checkRestriction(){
      double range = Double.valueOf(String.valueOf(x.elementAt(terrain.size()-1)).toString()).doubleValue();
            if(range>5){
             checkLimits[4]=1;
             checkLimits[0]=0;
            }
            if(freq<800||freq>2000){
                 checkLimits[5]=1;
                 checkLimits[0]=0; 
            }

    }
    
    /**
     * Skips the leading building run from index 0, then averages nonzero heights in j..i-1; with
     * no such heights the double division yields NaN.
     */
    private void findHroof(int i) {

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
     // When the leading obstructed run reaches i, its own heights are averaged.
     if (j == i) j = 0;
     for (int k = j; k < i; k++) {
         if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0.0) {
             sum += Double.valueOf(String.valueOf(terrain.elementAt(k))).doubleValue();
             inc++;
         }
     }
     hroof = sum/inc;
    }
    
    public void findTeta(){
                teta= Math.atan(d_mobile/xm); 
    }
    
    /**
     * Distance in metres from the last building behind open point i, found by summing spacings
     * backwards. With that building at 0.10 km and i at 0.16 km, xm is 60 m.
     */
    public void findX(int i){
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

    /**
     * Free-space loss with freq in MHz and d in km.
     */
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
     * Compares cells from i down to index 1 against the line from hb at x 0 to hm at point i; with
     * hb 30, hm 1.5 and i at 200 m, the line is 15.75 m high at 100 m.
     */
    private boolean isLOS(int i){//radyo hattı engelsiz olup olmadığını tespit eder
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
     * Same free-space and rooftop terms as belowRoof, but the last term is 20 log of b/d, which
     * adds loss when b is smaller than d.
     */
    public double nearRoof()//DUVAR BENZERİ ENGEL İÇİN BINA TEPENIN HEMEN ALTINDAKİ KISIMLAR
    {
        findTeta(); //gelen souran sinyalden bina yükseklikerinin en tepesine olan açı
        r= Math.pow((d_mobile*d_mobile + xm*xm),0.5); //(r) d_mobile nin mesafe olmayan y eksenini
        s= (lamda*Math.pow(2*Math.PI/(teta*(2*Math.PI + teta)), 2))/(2*Math.PI*Math.PI*r);

        h= (-20*Math.log((lamda/(2.828*Math.PI*d)))/Math.log(10))-10*(Math.log(s)/Math.log(10))-20*(Math.log(b/(d))/Math.log(10));
 return h- bgain;
    }    
    /**
     * Open-gap width in metres: spacings from i forward over open cells plus the one into the
     * first building cell; i must be at least 1.
     */
    private void width(int i) { //engelsiz aralığın genişliği (m)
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

}
