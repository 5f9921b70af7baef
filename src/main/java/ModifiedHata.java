/*
 * Turns a terrain profile into one path-loss value per sample point, all during construction. The
 * constructor stores the inputs, derives the building percentage b1 from terrain, records range
 * flags, then fills sonuc. calculate moves the shared field d to each point's x value before
 * calling MainLoss, which sums LCCIR (holding the AX term), S0, SKS and BO, minus bgain. x and
 * terrain are parallel Vectors, read through each element's toString text.
 */
import java.util.Vector;

public class ModifiedHata 
{
	double freq,hm,hb,d,Ur,u,b1,bgain;
	int[] checkLimits;
	Vector x,terrain,sonuc;
	
	//constructor
	public ModifiedHata(Vector x, Vector terrain, double freq, double hm, 
							double hb, double u,double Ur,double bgain)
	{
		this.x = x;
		this.terrain = terrain;
		
		this.freq = freq;
		this.hm = hm;
		this.hb = hb;
		this.d = 1;
		
		b1 = BuildPerc();		
		
		sonuc = new Vector();  //path loss values are written here
		checkLimits = new int[6];
		
		checkLimits[0] = 0;	  //calculation runs only while checkLimits[0] is 0,
								  //indices 1..5 flag parameters out of range
		this.u = u;
		this.Ur = Ur;
		this.bgain = bgain;
		
								  
		initCalculation();
	}
	//A2(z)
	private double A2()
	{
		return 1.1-8.29*Math.pow((Math.log(1.54*this.hm)
							/Math.log(10.0)),2.0);
	}
	//A4(z)
	private double A4()
	{
		return 4.97-3.2*Math.pow((Math.log(11.75*this.hm)
						/Math.log(10.0)),2.0);
	}
	//AM(z)
	private double AM()
	{
		return (0.7-1.1*(Math.log(freq)/Math.log(10.0)))*hm
						+1.56*(Math.log(freq)/Math.log(10.0))-0.8;
	}
	//AX(z)
	private double AX()
	{		
		double am = AM();
		double a2 = A2();
		double F1 = tran_func1();
		double F2 = tran_func2();
		double a4 = A4(); 
		
		// u weights the blend: u=0 gives AM alone and u=1 gives A2*F1+A4*F2. F1 and F2 always sum
		// to 1; at freq 900, F1 is about 0.012 and F2 about 0.988.
		return (1-u)*am + u*(a2*F1+a4*F2);
		
	}
	//BO(z)
	private double BO()
	{
		// Example: b1=20 gives 25*1.301-30, about 2.53; b1=0 gives negative infinity.
		return 25.0*(Math.log(b1)/Math.log(10.0))-30.0;
	}
	//percentage of terrain points covered by buildings
	public double BuildPerc()
	{			
		int bina = 0;
		int k = this.terrain.size();		

		for (int i = 0 ; i<k ; i++)
		{
			if(  Double.valueOf(
				this.terrain.elementAt(i).toString()).doubleValue() != 0)
			{ 
				bina++;
			}
		} 
								
		// Integer division truncates before widening to double, so 7 of 15 points gives 46.0; an
		// empty terrain throws ArithmeticException.
		return ((100*bina)/k);
	
	}
	//LCCIR(z) kentsel alan path loss degeri
	public double LCCIR()
	{
		double a = 69.55+26.16*Math.log(this.freq)
						/Math.log(10.0);
		double b = -13.82*Math.log(this.hb)
						/Math.log(10.0);
		double c = (44.9-6.55*(Math.log(this.hb)
						/Math.log(10.0)))
							*(Math.log(this.d)/Math.log(10.0));
		double ax = AX();
		
		return ax+b+c+a;
	}
	//LPO(z)
	private double LPO()
	{
		return (-4.78*Math.pow((Math.log(this.freq)/Math.log(10.0)),2.0))+18.33*
									(Math.log(this.freq)/Math.log(10.0))-40.94;
	}
	//LPS(z)
	private double LPS()
	{
		return (-2.0*Math.pow((Math.log(this.freq/28.0)/Math.log(10.0)),2.0))
									-5.4;
	}
	//ML(z)
	public double MainLoss()
	{
		double so = S0();
		double sks = SKS();
		double bo = BO();
		// LCCIR already holds the mobile height term AX.
		double lccir = LCCIR();
			
		
		return (lccir+so+sks+bo)-this.bgain;
	}
	//S0(z) 
	private double S0()
	{
		//lpo and lps
		
		double lpo = LPO();
		// Ur=0 yields LPO, Ur=0.5 yields 0.5*(2*LPS)=LPS, and Ur=1 yields 0.
		return (1.0-Ur)*((1.0-2*Ur)*lpo+4*Ur*LPS());		
	}
	//SKS(z)
	private double SKS()
	{
		double c = 17.0*(this.hb+20.0)/(17.0*(this.hb+20.0)+d*d);
		double a = Math.log(c)/Math.log(10.0);
		return (27.0+(this.freq/230.0))*a+1.3-(this.freq-55.0)/750.0;
	}
	
	//hesapirla
	public void calculate()
	{
		
		double result;
		// Index 0 gets "-1" so sonuc stays aligned with x; each call appends without clearing
		// earlier results.
		sonuc.addElement(new String("-1"));  //first element
		for (int i = 1; i < this.x.size(); i++) {
			// terrain is indexed by x's positions, so it must be at least as long as x; a nonzero
			// terrain value yields "-1".
			if (  Double.valueOf(
					this.terrain.elementAt(i).toString()).doubleValue() == 0) 
			{
				
				this.d = Double.valueOf(String.valueOf(x.elementAt(i))).doubleValue();
				// MainLoss runs only for d above 1, so log10(d) in LCCIR is positive; other points
				// use free-space loss, e.g. freq 900 at d=1 gives 32.44+59.08=91.52, minus bgain.
				if(this.d>1)
				{
					result = MainLoss();
					sonuc.addElement(String.valueOf(result));
				}
				else
				{
					sonuc.addElement(new String(
							String.valueOf(freeSpace()-bgain)));
				}
			}
			
			else
			{
				sonuc.addElement(new String("-1"));
			}
					
		}		
	}
	public void checkRestriction()
	{
		// range is the x value at terrain's last index, so x must be at least as long as terrain.
		double range = Double.valueOf(x.elementAt(terrain.size()-1).toString()).doubleValue();
		if( hb<30 || hb>300)
		{
			checkLimits[1] = 1;		//base station height out of range
			// Each branch sets index 0 to 0, so flags record problems without stopping calculate;
			// limits are inclusive, e.g. hb=30 passes.
			checkLimits[0] = 0;
		}		
		if( hm<1 || hm>10)
		{
			checkLimits[2] = 1;
			checkLimits[0] = 0;
		}
		if( b1<3 || b1>50)
		{
			checkLimits[3] = 1;
			checkLimits[0] = 0;
		}
		
		if( range>100 )
		{
			checkLimits[4] = 1;
			checkLimits[0] = 0;
		}
		
		if( freq<100 || freq >3000)
		{
			checkLimits[5] = 1;
			checkLimits[0] = 0;
		}
		
	}
	
	public double freeSpace()
	{
		return 32.44 + 20*Math.log(freq)/Math.log(10.0) 
			+ 20*Math.log(d)/Math.log(10.0);
	}
	
	public void initCalculation()
	{
		checkRestriction();		
		if( checkLimits[0] == 0)
		{			
			//calculating Main loss	
			calculate();
			
		}
	}
	private double tran_func1()	
    {
        double x = Math.pow(300,4);
        double y = Math.pow(this.freq,4);
	    return x/(x+y);
    }
	private double tran_func2()	
    {
        double x = Math.pow(300,4);
        double y = Math.pow(this.freq,4);
	    return y/(x+y);
    }
}
