/*
 * Computes a Lee-model path loss for each point of a profile, where x holds each point's distance
 * in kilometres and only points whose terrain value is zero get a loss. The constructor converts
 * the antenna height to feet, runs checkRestriction and then calculate, so sonuc is filled once
 * construction ends. calculate sets the shared fields d, B and a, and findPlos reads them, so
 * findB and findA must run before findPlos for each run of zero-terrain points.
 */
import java.util.Vector;

public class leeModel{
	
  double hb,d,bgain,a,B,Pt,Pr,Plos,freq;
  int[] checkLimits;
  /**
   * x and terrain are read at the same indexes and need equal length; sonuc gets one string per
   * index of x, "-1" where no loss is computed.
   */
  Vector x,terrain,sonuc;

  public leeModel(Vector x,  Vector terrain, double freq, double hb, double bgain, double Pt ) {
 
    this.x = x;
    this.terrain = terrain;
    this.hb = hb;
    this.freq = freq;
    
    // in feet
    this.hb = cFeet( hb );
    
    this.Pt = Pt;
    this.bgain = bgain;
    sonuc = new Vector();
    checkLimits = new int[6];
    checkLimits[0] = 0;

    checkRestriction();
    
    initCalculation();
  }
  
  // converts meters to feet
  private double cFeet ( double meter )
  {
    return meter * 3.281;
    
  }
  
  public  void calculate(){
    
    // run the Lee model for every point with zero terrain value,
    // other points get "-1"
        
    double MainLoss;
    boolean going = true;
    
    // Index 0 always gets "-1" so sonuc stays aligned with x.
    sonuc.addElement( new String ("-1") );
    
    int i = 1;
    while ( i < x.size() ){
       
      if ( ( Double.valueOf(terrain.elementAt( i ).toString()).doubleValue()  == 0 ) ){
        
        d = Double.valueOf(String.valueOf( x.elementAt( i )));
        // in feet
        d =  cFeet( d * 1000.0 ); 
        
        // B and a are computed once at the start of a run of consecutive zero-terrain points and
        // reused for every point in it; only d changes inside the run.
        findB( i );
        findA();
        
        going = true;
        
        while( going ) {
          
          if( (Double.valueOf(terrain.elementAt( i ).toString()).doubleValue() == 0) ) {
            findPlos();
            // Example: Plos -60 and a 15.18 give Pr -75.18, and with Pt 10 the stored loss is
            // 85.18.
            double Pr = (Plos - a );
            MainLoss = (Pt - Pr );
            sonuc.addElement(  String.valueOf(MainLoss) );
            
            if ( i == x.size() -1 ) {
              i++;    
              going = false;
            } else {
              i++;
              
              d = Double.valueOf(String.valueOf( x.elementAt( i )) );
              // in feet
              d =  cFeet( d * 1000.0 );
              
              if ( Double.valueOf(String.valueOf( terrain.elementAt( i ) )).doubleValue() != 0 ) {
                going = false;
              } // if
            } // else
            
          } else  // if
            break; // while
        }  // while
        
        
      } else { // if
        
        sonuc.addElement(  new String ("-1") );
        i++;
        
      }   // else
    } // while    
  }
  
  // flags ranges beyond 1.5 km, the study is still run
  private void checkRestriction(){
    
    // Distance of the last terrain index, in kilometres, as calculate scales x by 1000 into
    // metres.
    double range = Double.valueOf( String.valueOf( x.elementAt( terrain.size() -1 )).toString()).doubleValue() ;
    
    if ( range > 1.5 ){
      checkLimits[4] = 1;
      checkLimits[0] = 0;
    } 
    
  }
  
  // find a as a function of B
  // the correction to be made for the average terrain
  // B is in feet 
  private void findA(){
    // Example: B 328.1 ft gives 1.2 + 12.5 * log10(13.124), about 15.18; B of 3000 ft or more caps
    // a at 20.
    if ( B < 1 ) a = 0;
    else if ( (B >= 1) && (B < 25) ) {
      
      a =  1 + 0.5 *Math.log( (B/10.0) )/Math.log(10);
    } 
    
    else if ( ( B >= 25 ) && ( B < 600 ) ) {
      
      a = 1.2 + 12.5 *Math.log( (B / 25.0) )/Math.log(10);  
    } 
    
    else if ( (B >= 600) && (B < 3000 ) ) { 
      
      a = 17.95 + 3.0 * Math.log( ( B / 600 ) )/Math.log(10);
    } 
    
    else {
      a = 20;
    }     
  }
  
  
  // find B according to Lee model
  // in feet
  
  private void findB( int k ) {
    B = 0; // find B
    
    // Adds each segment from point i to i+1 whose ends both have nonzero terrain, reading terrain
    // up to index k. Example: x 0, 0.1, 0.2, 0.3 with nonzero terrain at 1 and 2: findB(3) adds
    // only 0.1 km, giving 328.1 ft.
    for( int i = 1; i < k; i++ ) {
      
      if ( ( Double.valueOf(terrain.elementAt(i).toString() ).doubleValue() != 0 ) &&
          ( Double.valueOf(terrain.elementAt(i+1 ).toString() ).doubleValue() != 0 ) ){
        
        double g = Double.valueOf(x.elementAt(i+1 ).toString() ).doubleValue();
        
        B = B + g - Double.valueOf(x.elementAt(i ).toString()).doubleValue();
      }
    }
    // in feet
    B = cFeet(B * 1000.0);
    
  }
  
  // find path loss
  public void findPlos(){
         
    // d and hb are in feet. Example: d 500 ft takes the middle branch and subtracts 14 *
    // log10(2.5), about 5.57; the last branch also takes any d below 100 ft.
    if ( (d >= 100) && ( d < 200) ){
      
            Plos = bgain + Pt -  77.0 - 
            21.5* Math.log(  ( d / 100.0 ) ) / Math.log(10) +
            30.0 * Math.log(  hb ) / Math.log(10);  
    }
    
    else if ( (d >= 200) && ( d < 1000 ) ) {
      Plos = bgain + Pt - 83.5 -
            14.0 * Math.log(  ( d / 200.0 ) ) / Math.log(10) +
            30.0 * Math.log( hb  ) / Math.log(10);  
    }
    
    else {

      Plos = bgain + Pt - 93.3 - 
            36.5 * Math.log( ( d / 1000.0 )  ) / Math.log(10) +
            30.0 * Math.log(  hb ) / Math.log(10);        

    }
    
  }
  
   
  public double freeSpace( ){
    return 32.44 + 20.0 * Math.log(freq)/Math.log(10) +
       20.0*Math.log(d)/Math.log(10);
  }
      
  private void initCalculation(){
    
    checkRestriction();
    // start calculation
    if (  checkLimits[0] == 0 ){
      calculate( );
    }// if
    
  } // initCalculation 
	
} // leeModel
