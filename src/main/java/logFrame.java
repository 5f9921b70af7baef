/*
 * Shows a read-only log window listing, for each of the first inc studies, the transmitter
 * coordinates, heights, power, gains, frequency and study type held in parallel string arrays. The
 * main constructor stores the arrays and places a text area and an OK button at fixed pixel
 * positions; the text is written in addNotify, once the native window exists. The OK button and
 * the window close box both hide the frame rather than dispose it, and setVisible(true) always
 * moves it to 50,50.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

public class logFrame extends Frame {
  int inc;
  Date date;
  boolean isTerrain;
  
  /**
   * Every array except enlem and boylam is indexed per study and needs at least inc entries; enlem
   * and boylam hold three parts of one coordinate shared by all studies and are read only when
   * isTerrain is true.
   */
  String[] enlem,boylam, modelNames,TxHeight,RxHeight, TxPower,TxGain;
  String[]  freq, RxGain, StudyType, extra1, extra2; 
  
	public logFrame( int inc, String[]  modelNames, String[] TxHeight,  String[] RxHeight, String[] TxPower,
												String[] TxGain, String[] freq, String[] RxGain, String[] StudyType, String[] extra1,
												String[] extra2, String[] enlem,String[] boylam, boolean isTerrain ) 
	{
  	super();
  	date = new Date();
  	this.enlem = enlem;
  	this.isTerrain = isTerrain; 
  	this.boylam = boylam;
  	this.inc = inc;
  	this.modelNames = modelNames;
  	this.TxHeight = TxHeight;
  	this.RxHeight = RxHeight;
  	this.TxPower = TxPower;
  	this.TxGain = TxGain;
  	this.RxGain = RxGain;
  	this.freq = freq;
  	this.StudyType = StudyType;
  	this.extra1 = extra1;
  	this.extra2 = extra2;
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(212,208,200));
		setSize(400,327);
		setVisible(false);
		// logArea and button1 are declared below, but their initializers run right after super(),
		// so they already exist here.
		logArea.setEditable(false);
		add(logArea);
		logArea.setBounds(12,12,376,268);
		button1.setLabel("OK");
		add(button1);
		button1.setBackground(Color.lightGray);
		button1.setBounds(180,300,40,20);
		//}}

		setTitle("Log File...");
		setResizable(false);
		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow( this );
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		//}}
	}

	/**
	 * Only sets the date and title; no components are added and inc stays 0, so fillText writes
	 * just the header.
	 */
	public logFrame(String sTitle)
	{
		date = new Date();
		setTitle(sTitle);
	}
	
	TextArea logArea = new TextArea();
	
	//{{DECLARE_CONTROLS
	Button button1 = new Button();
	//}}
	//flag to ensure that components have been adjusted per insets
	boolean fComponentsAdjusted = false;
	
	public void addNotify()
	{
		//Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();
		
		// The size taken before super.addNotify is the intended client area; insets are only known
		// once the peer exists, so the frame is enlarged by them and every component is shifted by
		// the left and top inset.
		super.addNotify();
		
		// The flag makes later addNotify calls skip both the inset shift and fillText, so the text
		// is written once.
		if ( fComponentsAdjusted )
			return;
		
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component components[] = getComponents();
		for ( int i = 0; i < components.length; i++ )
		{
			Point p = components[i].getLocation();
			p.translate( insets.left, insets.top );
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;

		fillText();
	}
	
	void button1_ActionPerformed(ActionEvent event)
	{
		button1_ActionPerformed_Interaction1(event);
	}

	void button1_ActionPerformed_Interaction1(ActionEvent event) {
		// Any exception from hiding is swallowed.
		try {
			this.setVisible(false);
		} catch (Exception e) {
		}
	}
	
	private void fillText(){
		
		logArea.setText("\t Wireless Simulator Log File\n\n");
		
		logArea.appendText( "Date:\t" + date.toString() + "\n" );
		
		for( int i = 0 ; i < inc ; i++ ) {
			
			logArea.append("\t" + modelNames[i] + "\n\n");
			// tx info.
			logArea.append("Tx Coordinates:\n");
			if( ! isTerrain) {
				logArea.append("No Terrain\n");
			}
			else {
			logArea.append("North: " + enlem[0] + "  " + enlem[1] + 
										 "  " + enlem[2] + "\n");
			logArea.append("East: " + boylam[0] + "  " + boylam[1] + 
										 "  " + boylam[2] + "\n");
			}
			logArea.append("Tx Height: " + TxHeight[i] + "m" + "\n");
			logArea.append("Tx Power: " + TxPower[i] + " dBW" + "\n");
			logArea.append("Tx Gain: " + TxGain[i] + " dBi" + "\n"); 
			logArea.append("Frequency: " + freq[i] + "MHz" + "\n");
			logArea.append("\n");
			// rx info.
			logArea.append("Rx Height: " + RxHeight[i] + "m" + "\n");
			logArea.append("Rx Gain: " + RxGain[i] + " dBi" + "\n");
			logArea.append("\n");
			// study infos.
			String unit = "";
			// Every study type other than exactly "Path Loss" is labelled with field-strength
			// units.
			if(!StudyType[i].equals("Path Loss")) {
				unit = " (dBuV/m)";
			}
			logArea.append("Study Type: " + StudyType[i] + unit + "\n");
			logArea.append("Time Percentage: will be available later\n");
			logArea.append(extra1[i] +"\n");
			logArea.append(extra2[i] + "\n");
			logArea.append("\t------------------o---------------" + "\n\n");
		
			
		}// for
	}
	
	void logFrame_WindowClosing(WindowEvent event)
	{
		this.setVisible(false);
	}
	
	public void setVisible(boolean b)
	{
		if ( b )
			setLocation(50, 50);
		super.setVisible(b);
	}
  
	static class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			// Handles closing only for the frame this listener was built with.
			if (object == adaptee)
			adaptee.logFrame_WindowClosing(event);
		}
		
		
		SymWindow( logFrame adaptee ){
		  this.adaptee = adaptee;
		}
		
		private final logFrame adaptee;
	}
	
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button1)
			button1_ActionPerformed(event);
		}
	}
} // logframe
