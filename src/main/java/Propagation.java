/*
 * Builds the main window of a radio propagation study tool and runs the studies. The constructor
 * lays out every widget at fixed pixel bounds and registers four inner adapter classes, which
 * route each event to a handler by comparing its source with the fields. A study starts in
 * doStudy. For each terrain profile flagged in terrainInfo it reloads the parameters through
 * findParameters, then calls one model method picked by the list index and the macro flag. Each
 * model method fills result, marks violated ranges in bold and sets isError. Results are converted
 * by convert, collected in sonuclar, and passed to plotResult frames.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.Label3D;
import symantec.itools.awt.LabelButton;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * Frame that owns all the study state. Fields are package-visible because the inner adapter
 * classes read them to match event sources, and the helper frames and dialogs receive this
 * instance.
 */
public class Propagation extends Frame
{
	BorderPanel MainPanel = new BorderPanel();
	BorderPanel helpPanel = new BorderPanel();
	java.awt.Button helpPanelExit = new java.awt.Button();
	java.awt.Button helpPanelMin = new java.awt.Button();
	Label3D label3D1 = new Label3D();
	LabelButton helpButton = new LabelButton();
	LabelButton helplab1 = new LabelButton();
	LabelButton helplab2 = new LabelButton();
	LabelButton helplab3 = new LabelButton();
	ImageViewer helpImage = new ImageViewer();
	BorderPanel bottomPanel = new BorderPanel();
	java.awt.Label studyTypeLabel = new java.awt.Label();
	LabelButton terrainButtonL = new LabelButton();
	java.awt.Choice citySizeChoice = new java.awt.Choice();
	java.awt.Label citySizeLabel = new java.awt.Label();
	java.awt.Label terrainLabel = new java.awt.Label();
	java.awt.Label areaTypeLabel = new java.awt.Label();
	java.awt.Choice areaTypeChoice = new java.awt.Choice();
	java.awt.Choice studyTypeChoice = new java.awt.Choice();
	BorderPanel topPanel = new BorderPanel();
	BorderPanel modelsPanel = new BorderPanel();
	/**
	 * Shows 8 rows. It holds either ten macro-cell entries or three micro-cell entries. doStudy
	 * reads the selected index differently depending on macro, so entry order is part of the
	 * dispatch contract.
	 */
	java.awt.List macroList = new java.awt.List(8);
	LabelButton micButton = new LabelButton();
	LabelButton macButton = new LabelButton();
	BorderPanel restrictionPanel = new BorderPanel();
	java.awt.Label baseLabel = new java.awt.Label();
	java.awt.Label mobileLabel = new java.awt.Label();
	java.awt.Label rangeLabel = new java.awt.Label();
	java.awt.Label freqLabel = new java.awt.Label();
	java.awt.Label digerLabel = new java.awt.Label();
	java.awt.Label diger1Label = new java.awt.Label();
	java.awt.Button studyButton = new java.awt.Button();
	LabelButton guideButton = new LabelButton();
	LabelButton plotButton = new LabelButton();
	Label studyLabel = new Label();
	java.awt.MenuBar mainMenuBar = new java.awt.MenuBar();
	java.awt.Menu mainItem = new java.awt.Menu();
	java.awt.MenuItem openTerrainMenuItem = new java.awt.MenuItem();
	java.awt.MenuItem guideItem = new java.awt.MenuItem();
	java.awt.MenuItem menuItem1 = new java.awt.MenuItem("-");
	java.awt.MenuItem exitMenuItem = new java.awt.MenuItem();
	java.awt.Menu viewMenu = new java.awt.Menu();
	java.awt.MenuItem terrainMenuItem = new java.awt.MenuItem();
	java.awt.MenuItem resultMenuItem = new java.awt.MenuItem();
	Menu AntennaMenu = new Menu();
	MenuItem txMenuItem = new MenuItem();
	MenuItem rxMenuItem = new MenuItem();
	java.awt.Menu modelsMenu = new java.awt.Menu();
	java.awt.Menu menu5 = new java.awt.Menu();
	java.awt.MenuItem OkumuraHataItem = new java.awt.MenuItem();
	java.awt.MenuItem ModifeHataItem = new java.awt.MenuItem();
	java.awt.MenuItem costHataItem = new java.awt.MenuItem();
	java.awt.MenuItem costWalfischItem = new java.awt.MenuItem();
	java.awt.MenuItem ModifeWalfisch = new java.awt.MenuItem();
	java.awt.MenuItem MBXItem = new java.awt.MenuItem();
	java.awt.MenuItem walfischItem = new java.awt.MenuItem();
	java.awt.MenuItem hataAkeyamaItem = new java.awt.MenuItem();
	java.awt.MenuItem flatEdge = new java.awt.MenuItem();
	java.awt.MenuItem separatorMenuItem = new java.awt.MenuItem();
	java.awt.Menu menu6 = new java.awt.Menu();
	java.awt.MenuItem leeItem = new java.awt.MenuItem();
	java.awt.MenuItem microMBXItem = new java.awt.MenuItem();
	java.awt.MenuItem microCostWalfischItem = new java.awt.MenuItem();
	java.awt.Menu helpMenu = new java.awt.Menu();
	java.awt.MenuItem aboutMenuItem = new java.awt.MenuItem();
	java.awt.MenuItem helpItem = new java.awt.MenuItem();
	/**
	 * Set by addNotify after the one-time inset correction, so a later addNotify does not shift
	 * the children a second time.
	 */
	boolean fComponentsAdjusted = false;
	/**
	 * Holds parallel per-profile vectors: x, y, buildingY, terrainY and the appended flags.
	 * doStudy and the plot handlers read it in this class.
	 */
	Terrain terrainInfo;
	/**
	 * Supplies the document base host and openAURL for every help-page handler. Only the
	 * PropagationS constructor sets it; the other constructors leave it null.
	 */
	PropagationS props;
	/**
	 * Caption lines passed to plotResult.addMenu. The Hata-family methods set them to the city
	 * size and area type, and the other models clear them.
	 */
	String extra1,extra2;
	/**
	 * numberOfPlotFrames numbers the result windows in their titles. ter counts the result plots
	 * opened, and a positive ter lets doStudy add new results to the existing plot.
	 */
	int numberOfPlotFrames,ter;
	/**
	 * When true, doStudy opens no follow-up plot on the existing frame, and it resets the flag to
	 * false on that path.
	 */
	boolean terrainChanged;
	/**
	 * x and terrain hold the current profile's vectors that each model constructor reads. result
	 * holds the latest model output. sonuclar collects one converted result per studied profile.
	 */
	Vector x,terrain,result,sonuclar;
	/**
	 * Receiver settings kept as strings. findParameters parses index 0 as the mobile height hm and
	 * index 3 as mgain. The same array is handed to the RX dialog.
	 */
	String Rx[];
	String modelName;
	/**
	 * Either "Path Loss" or "Field Strength", copied from studyTypeChoice in findParameters.
	 * convert compares it to those exact strings.
	 */
	String type;
	/**
	 * macro picks the model family the list indexes into. studyDone gates the plot and result
	 * actions. Any model method that finds a limit outside its range sets isError.
	 */
	boolean macro,studyDone,isError;
	/**
	 * Last plot frame created. doStudy reads its isClosed and getInc, and doPlot adds series to
	 * it.
	 */
	plotResult plot;
	BaseStation bs;
	/**
	 * Working parameters for the profile being studied. doStudy raises hb by the profile's first
	 * terrain sample after findParameters loads it.
	 */
	double hb,hm,power,gain,freq,bgain,mgain;

	/**
	 * Builds nothing. No widgets, vectors, base station or terrain are created, so the study and
	 * plot methods cannot run on such an instance.
	 */
	public Propagation(int marker)
	{
	}
	
	/**
	 * Full constructor. It initialises the study state, builds the widget tree with absolute
	 * positions and the menu bar, and registers the listeners last, after every component exists.
	 */
	public Propagation(PropagationS p)
	{
		terrainInfo= new Terrain();
		bs= new BaseStation();
		// Registers an initial station so findParameters has height, power, gain and frequency
		// values before the user opens the transmitter dialog.
		bs.addNewStation("Bilkent",15,900,10,30,"0","0",false);
		props=p;
		extra1="";extra2="";
		numberOfPlotFrames=0;ter=0;
		terrainChanged=false;
		// studyDone starts false, so the plot button and result menu refuse to plot until a study
		// finishes. doStudy sets isError to false itself before running the models.
		isError=true;studyDone=false;
		x= new Vector();
		terrain = new Vector();
		result= new Vector();
		sonuclar=new Vector();
		result= new Vector();
		// Default receiver values. findParameters turns Rx[0] into hm = 1.5 and Rx[3] into mgain =
		// 13.
		Rx=new String[4];Rx[0]="1.5";Rx[1]="13";Rx[2]="0";Rx[3]="13";
		type="Path Loss";
		macro=true;
		// With no layout manager, every child below needs explicit setBounds. A component added
		// without bounds stays zero-sized.
		setLayout(null);
		// The starting width of 462 shows only the left part of MainPanel, which is 756 wide. The
		// guide handlers widen the frame to reveal helpPanel.
		setSize(462,432);
		setVisible(false);
	// The Symantec bean setters declare the checked PropertyVetoException. Each empty catch lets a
	// refused property keep its default while construction goes on.
	try {
		MainPanel.setBorderColor(new Color(200,208,212));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		MainPanel.setBevelStyle(3);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		MainPanel.setLayout(null);
		add(MainPanel);
		MainPanel.setBackground(new Color(212,208,200));
		MainPanel.setForeground(Color.black);
		MainPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		MainPanel.setBounds(0,0,756,432);
	try {
		helpPanel.setBevelStyle(0);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.setLayout(null);
		MainPanel.add(helpPanel);
		// Spans x 446 to 734 inside the 756-wide MainPanel. This is why it stays off-screen until
		// the frame is widened to 756.
		helpPanel.setBounds(446,0,288,420);
		helpPanelExit.setLabel("X");
		helpPanel.add(helpPanelExit);
		helpPanelExit.setBackground(java.awt.Color.lightGray);
		helpPanelExit.setFont(new Font("Serif", Font.BOLD, 12));
		helpPanelExit.setBounds(250,0,18,18);
		helpPanelMin.setLabel("-");
		helpPanel.add(helpPanelMin);
		helpPanelMin.setBackground(java.awt.Color.lightGray);
		helpPanelMin.setFont(new Font("Serif", Font.BOLD, 18));
		helpPanelMin.setBounds(225,0,18,18);
	try {
		label3D1.setText("GUIDE");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(label3D1);
		label3D1.setBounds(0,0,266,18);
	try {
		helpButton.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helpButton.setText("More Help");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helpButton.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(helpButton);
		helpButton.setBounds(74,360,120,24);
	try {
		helplab1.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab1.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab1.setTextColor(java.awt.Color.blue);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(helplab1);
		helplab1.setBounds(14,36,56,20);
		// The three step buttons stay hidden until the terrain button shows them with the labels
		// Step1a, Step1b and Step1c.
		helplab1.setVisible(false);
	try {
		helplab2.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab2.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab2.setTextColor(java.awt.Color.blue);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(helplab2);
		helplab2.setBounds(98,36,57,20);
		helplab2.setVisible(false);
	try {
		helplab3.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab3.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		helplab3.setTextColor(java.awt.Color.blue);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(helplab3);
		helplab3.setBounds(182,36,51,20);
		helplab3.setVisible(false);
		
	try {
			// RelativeURL resolves the image path. A malformed URL or vetoed property leaves the
			// viewer empty without any message.
			helpImage.setImageURL(RelativeURL.getURL("helpPanelFigu/Start.gif"));
	}
	catch (MalformedURLException e)
	{
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		helpPanel.add(helpImage);
		helpImage.setBounds(2,60,264,288);
	try {
		bottomPanel.setBevelStyle(0);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		bottomPanel.setLabel("Terrain Parameters");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		bottomPanel.setLayout(null);
		MainPanel.add(bottomPanel);
		bottomPanel.setBackground(new Color(212,208,200));
		bottomPanel.setBounds(2,300,444,108);
		studyTypeLabel.setText("Study Type :");
		bottomPanel.add(studyTypeLabel);
		studyTypeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		studyTypeLabel.setBounds(230,9,72,23);
	try {
		terrainButtonL.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		terrainButtonL.setText("Load Terrain");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		terrainButtonL.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		bottomPanel.add(terrainButtonL);
		terrainButtonL.setFont(new Font("Dialog", Font.BOLD, 12));
		terrainButtonL.setBounds(62,9,128,22);
		// Item order gives the index that the model methods pass as u: Small/Medium gives 0.0 and
		// Large gives 1.0.
		citySizeChoice.addItem("Small/Medium");
		citySizeChoice.addItem("Large");
	try {
		citySizeChoice.select(0);
	}
	catch (IllegalArgumentException e1)
	{
	}
		citySizeChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
		bottomPanel.add(citySizeChoice);
		citySizeChoice.setBounds(62,48,132,19);
		citySizeLabel.setText("City Size :");
		bottomPanel.add(citySizeLabel);
		citySizeLabel.setBounds(2,48,64,24);
		terrainLabel.setText("Terrain :");
		bottomPanel.add(terrainLabel);
		terrainLabel.setBounds(2,9,54,18);
		areaTypeLabel.setText("Area Type:");
		bottomPanel.add(areaTypeLabel);
		areaTypeLabel.setBounds(230,45,72,24);
		// OkumuraHata passes the index 0, 1 or 2 as it is. modifeHata halves it to 0, 0.5 or 1.
		areaTypeChoice.addItem("Open Area");
		areaTypeChoice.addItem("Suburban");
		areaTypeChoice.addItem("Urban");
	try {
		areaTypeChoice.select(0);
	}
	catch (IllegalArgumentException e2)
	{
	}
	areaTypeChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
		bottomPanel.add(areaTypeChoice);
		areaTypeChoice.setBounds(314,45,96,19);
		// These two strings must match the literals tested in convert. Any other text would make
		// convert return an empty vector.
		studyTypeChoice.addItem("Path Loss");
		studyTypeChoice.addItem("Field Strength");
	try {
		studyTypeChoice.select(0);
	}
	catch (IllegalArgumentException e3)
	{
	}

		studyTypeChoice.setBackground(java.awt.Color.white);
		studyTypeChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
		bottomPanel.add(studyTypeChoice);
		studyTypeChoice.setBounds(314,9,96,19);
	try {
		topPanel.setBevelStyle(0);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		topPanel.setLabel("Study Parameters");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		topPanel.setLayout(null);
		MainPanel.add(topPanel);
		topPanel.setBounds(2,0,444,264);
	try {
		modelsPanel.setBorderColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		modelsPanel.setBevelStyle(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		modelsPanel.setLabel("Macro Cell Models");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		modelsPanel.setAlignStyle(0);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		modelsPanel.setLayout(null);
		topPanel.add(modelsPanel);
		modelsPanel.setBackground(new Color(212,208,200));
		modelsPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		// The negative y offset of -3 tucks the bordered panel up under topPanel's label area.
		// restrictionPanel uses the same offset.
		modelsPanel.setBounds(2,-3,192,228);
		// Indices 0 to 9 in this order are the ones doStudy dispatches on: 0 Okumura-Hata through
		// 9 Free Space. macButton rebuilds the same order.
		macroList.addItem("Okumura-Hata");
		macroList.addItem("Modified Hata");
		macroList.addItem("COST 231 Hata");
		macroList.addItem("COST 231 WI  Model ");
		macroList.addItem("Modified Walfisch- Bertoni");
		macroList.addItem("MBX Model");
		macroList.addItem("Walfisch-Bertoni");
		macroList.addItem("Hata with Akeyama");
		macroList.addItem("Flat Edge Model");
		macroList.addItem("Free Space");
		// Starts on index 1, Modified Hata. The restriction labels below are given that model's
		// ranges so the panel matches the selection before any click.
		macroList.select(1);
		macroList.setBackground(java.awt.Color.white);
		macroList.setFont(new Font("Dialog", Font.BOLD, 12));
		modelsPanel.add(macroList);
		macroList.setBounds(2,9,168,144);
	try {
		micButton.setText("Micro Cell");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		micButton.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		modelsPanel.add(micButton);
		micButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		micButton.setBounds(2,165,86,20);
	try {
		macButton.setText("Macro Cell");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		macButton.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		modelsPanel.add(macButton);
		macButton.setFont(new Font("Dialog", Font.BOLD, 12));
		macButton.setBounds(86,165,84,20);
	try {
		restrictionPanel.setBevelStyle(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		restrictionPanel.setLabel("Restrictions");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		restrictionPanel.setLayout(null);
		topPanel.add(restrictionPanel);
		restrictionPanel.setBounds(194,-3,216,228);
		baseLabel.setText("Base Height: 30<hb<300");
		restrictionPanel.add(baseLabel);
		baseLabel.setBackground(new Color(212,208,200));
		baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		baseLabel.setBounds(2,-3,192,16);
		mobileLabel.setText("Mobile Height: 1<hm<10");
		restrictionPanel.add(mobileLabel);
		mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		mobileLabel.setBounds(2,21,168,12);
		rangeLabel.setText("Range: 1<d<100,km");
		restrictionPanel.add(rangeLabel);
		rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		rangeLabel.setBounds(2,69,156,24);
		freqLabel.setText("Frequency: 100<f<3000,MHz");
		restrictionPanel.add(freqLabel);
		freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		freqLabel.setBounds(2,45,192,16);
		digerLabel.setText("Perc. of Buildings: 3<b<50 ");
		restrictionPanel.add(digerLabel);
		digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		digerLabel.setBounds(2,105,180,12);
		// Has no text at first. Only the Hata with Akeyama selection and the Akeyama study fill
		// it.
		restrictionPanel.add(diger1Label);
		diger1Label.setBounds(2,120,168,24);
		studyButton.setLabel("Study");
		MainPanel.add(studyButton);
		studyButton.setBackground(new Color(212,208,200));
		studyButton.setFont(new Font("Dialog", Font.BOLD, 12));
		studyButton.setBounds(170,276,60,20);
	try {
		guideButton.setVerticalAlignStyle(0);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		guideButton.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		guideButton.setText("Guide-->");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		guideButton.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		MainPanel.add(guideButton);
		guideButton.setFont(new Font("DialogInput", Font.BOLD, 12));
		guideButton.setBounds(374,276,60,20);
	try {
		plotButton.setBevelHeight(1);
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		plotButton.setText("Plot Result(s)");
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
	try {
		plotButton.setButtonColor(new Color(212,208,200));
	}
	catch (java.beans.PropertyVetoException e)
	{
	}
		MainPanel.add(plotButton);
		plotButton.setFont(new Font("Dialog", Font.BOLD, 12));
		plotButton.setBounds(254,276,96,19);
		// Hidden until doStudy finishes without a restriction error.
		plotButton.setVisible(false);
		MainPanel.add(studyLabel);
		studyLabel.setBounds(2,276,156,18);
		setTitle("Wireless Simulator (v1.02)");
		setResizable(false);
		mainItem.setLabel("Main");
		mainItem.add(openTerrainMenuItem);
		openTerrainMenuItem.setLabel("Load Terrain");
		mainItem.addSeparator();
		mainItem.add(guideItem);
		guideItem.setLabel("Guide-->");
		// AWT draws a menu item labelled "-" as a separator line, which is what addSeparator adds
		// as well.
		mainItem.add(menuItem1);
		mainItem.add(exitMenuItem);
		exitMenuItem.setLabel("Close");
		mainMenuBar.add(mainItem);
		viewMenu.setLabel("View");
		viewMenu.add(terrainMenuItem);
		terrainMenuItem.setLabel("Terrain");
		viewMenu.addSeparator();
		viewMenu.add(resultMenuItem);
		resultMenuItem.setLabel("Study Result");
		mainMenuBar.add(viewMenu);
		AntennaMenu.setLabel("Antenna Parameters");
		AntennaMenu.add(txMenuItem);
		txMenuItem.setLabel("Transmitter");
		AntennaMenu.addSeparator();
		AntennaMenu.add(rxMenuItem);
		rxMenuItem.setLabel("Receiver");
		mainMenuBar.add(AntennaMenu);
		modelsMenu.setLabel("Models");
		menu5.setLabel("Macro Cell");
		menu5.add(OkumuraHataItem);
		OkumuraHataItem.setLabel("Okumura-Hata");
		menu5.add(ModifeHataItem);
		ModifeHataItem.setLabel("Modified Hata");
		menu5.add(costHataItem);
		costHataItem.setLabel("COST 231 HATA Model");
		menu5.add(costWalfischItem);
		costWalfischItem.setLabel("COST 231 WI Model");
		menu5.add(ModifeWalfisch);
		ModifeWalfisch.setLabel("Modified Walfisch Bertoni");

		menu5.add(MBXItem);
		MBXItem.setLabel("MBX Model");
		menu5.add(walfischItem);
		walfischItem.setLabel("Walfisch Bertoni");
		menu5.add(hataAkeyamaItem);
		hataAkeyamaItem.setLabel("Hata with Akeyama");
		menu5.add(flatEdge);
		flatEdge.setLabel("Flat Edge Model");
		modelsMenu.add(menu5);

		modelsMenu.add(separatorMenuItem);
		separatorMenuItem.setLabel("-");
		menu6.setLabel("Micro Cell");
		menu6.add(leeItem);
		leeItem.setLabel("Lee Model");

		menu6.add(microMBXItem);
		microMBXItem.setLabel("MBX Model");

		menu6.add(microCostWalfischItem);
		microCostWalfischItem.setLabel("COST 231 WI Model");
		modelsMenu.add(menu6);
		mainMenuBar.add(modelsMenu);
		helpMenu.setLabel("Help");
		helpMenu.add(aboutMenuItem);
		aboutMenuItem.setLabel("About...");
		helpMenu.add(helpItem);
		helpItem.setLabel("Help");
		mainMenuBar.add(helpMenu);
		setMenuBar(mainMenuBar);
		// Routes the window-close request to a QuitDialog instead of closing the frame directly.
		SymWindow aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);
		// One SymAction instance serves every button, list and menu item, and picks the handler by
		// identity of the event source.
		SymAction lSymAction = new SymAction(this);
		openTerrainMenuItem.addActionListener(lSymAction);
		exitMenuItem.addActionListener(lSymAction);
		aboutMenuItem.addActionListener(lSymAction);
		terrainMenuItem.addActionListener(lSymAction);
		resultMenuItem.addActionListener(lSymAction);
		txMenuItem.addActionListener(lSymAction);
		rxMenuItem.addActionListener(lSymAction);
		studyButton.addActionListener(lSymAction);
		// A mouse listener rather than an item listener drives the restriction-label refresh on
		// the model list.
		SymMouse aSymMouse = new SymMouse(this);
		macroList.addActionListener(lSymAction);
		macroList.addMouseListener(aSymMouse);
		macButton.addActionListener(lSymAction);
		micButton.addActionListener(lSymAction);
		OkumuraHataItem.addActionListener(lSymAction);
		helpItem.addActionListener(lSymAction);
		ModifeHataItem.addActionListener(lSymAction);
		costHataItem.addActionListener(lSymAction);
		costWalfischItem.addActionListener(lSymAction);
		ModifeWalfisch.addActionListener(lSymAction);
		MBXItem.addActionListener(lSymAction);
		walfischItem.addActionListener(lSymAction);
		hataAkeyamaItem.addActionListener(lSymAction);
		flatEdge.addActionListener(lSymAction);
		helpPanelExit.addActionListener(lSymAction);
		helpPanelMin.addActionListener(lSymAction);
		helpButton.addActionListener(lSymAction);
		guideButton.addActionListener(lSymAction);
		terrainButtonL.addActionListener(lSymAction);
		guideItem.addActionListener(lSymAction);
		helplab1.addActionListener(lSymAction);
		helplab2.addActionListener(lSymAction);
		helplab3.addActionListener(lSymAction);
		SymPropertyChange lSymPropertyChange = new SymPropertyChange(this);
		// The listener only forwards to an empty handler, so align-style changes on the plot
		// button have no effect.
		plotButton.addAlignStyleListener(lSymPropertyChange);
		plotButton.addActionListener(lSymAction);
		leeItem.addActionListener(lSymAction);
		microMBXItem.addActionListener(lSymAction);
		microCostWalfischItem.addActionListener(lSymAction);
	}	
	/**
	 * Sets only the title. No widgets, vectors or base station are created.
	 */
	public Propagation(String p)
	{
			setTitle(p);
	}		
	
	
	/**
	 * Macro MBX model. It builds the calculator from the current profile, rewrites the restriction
	 * labels to MBX ranges in plain font, then bolds each label whose checkLimits slot equals 1.
	 * The slots map the same way in every model method: 1 base, 2 mobile, 3 building, 4 range, 5
	 * frequency, 6 the Akeyama line.
	 */
	public void MBX()
	{
			modelName="MBX Model";
			MBX mB= new MBX(x,this.terrain,freq,hb,hm,bgain);
			extra1="";extra2="";
			baseLabel.setText("Base Height: hb>average heights");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 0.3<d<11,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 800<f<2000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (mB.checkLimits[1]==1)
			{
				// The label keeps its text. The bold font alone marks the violated range on
				// screen.
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;				
			}
			
			if (mB.checkLimits[4]==1)
			{
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}

			if (mB.checkLimits[5]==1)
			{
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			// Unlike the other models, a non-empty uyari from the calculator also withholds the
			// result, though it does not set isError.
			if ((!isError) && (mB.uyari.equals("")) )			
			{
			result=mB.sonuc;
			studyDone=true;
			}

	}
	
	/**
	 * Micro-cell MBX variant. It follows the same label and limit pattern as MBX, checking slots
	 * 1, 4 and 5, but does not look at uyari.
	 */
	public void MBX2()
	{
			modelName="MBX Model for Micro Cell";
			MBX2 mB= new MBX2(x,this.terrain,freq,hb,hm,bgain);
			extra1="";extra2="";
			baseLabel.setText("Base Height: hb<=Average RoofTop");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: d<5,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 800<f<2000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (mB.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;				
			}
			
			if (mB.checkLimits[4]==1)
			{
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}

			if (mB.checkLimits[5]==1)
			{
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			if (!isError)			
			{
			result=mB.sonuc;
			studyDone=true;
			}

	}

	/**
	 * Forwards the MBX macro menu click to its help-page interaction.
	 */
	void MBXItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		MBXItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Builds an http URL on the host of the document base that props reports, then asks props to
	 * open it. Any exception, including the NullPointerException when props was never set, is
	 * swallowed, so nothing visible happens.
	 */
	void MBXItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/MBXMacro.htm");
		props.openAURL(hyperlink);

		}
		catch(Exception e){};
	}

	/**
	 * Forwards the Modified Hata menu click.
	 */
	void ModifeHataItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		ModifeHataItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the Modified Hata help page the same way, and ignores failures.
	 */
	void ModifeHataItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/ModifiedHataMACRO.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){};
		
	}

	/**
	 * Forwards the Modified Walfisch-Bertoni menu click.
	 */
	void ModifeWalfisch_ActionPerformed(java.awt.event.ActionEvent event)
	{
		ModifeWalfisch_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the Modified Walfisch-Bertoni help page, and ignores failures.
	 */
	void ModifeWalfisch_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/ModifiedWB.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	}	

	/**
	 * Runs Okumura-Hata, or Hata with Akeyama when the flag is true, on the current profile. It is
	 * the only model method that checks all six limit slots.
	 */
	public void OkumuraHata(boolean Akeyama)
	{
			if (!Akeyama)
				   modelName="Okumura-Hata";
			else
				   modelName="Hata with Akeyama";			
			// Both selections reach the calculator as raw indices. For example, Large and Urban
			// give u = 1.0 and Ur = 2.0.
			double u= citySizeChoice.getSelectedIndex();
			double Ur=areaTypeChoice.getSelectedIndex();
			extra1="City Size: "+citySizeChoice.getSelectedItem();
			extra2="Area Type: "+areaTypeChoice.getSelectedItem();
			Hata hata= new Hata(x,this.terrain,freq,hb,hm,u,Ur,bgain,Akeyama);
			baseLabel.setText("Base Height: 30<hb<200");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height: 1<hm<10");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 1<d<20,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 150<f<1500,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("hb>rooftop of Adjacent buildings. ");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			// Only the Akeyama run writes diger1Label. For plain Okumura-Hata the label keeps
			// whatever text the list click last set.
			if (Akeyama==true)
			{
				diger1Label.setText("Percentage Of Buildings<50 ");
				diger1Label.setFont(new Font("Dialog", Font.PLAIN, 12));
				diger1Label.setForeground(Color.black);
			}
			if (hata.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;
			}

			if (hata.checkLimits[2]==1)
			{
				String a=mobileLabel.getText();
				mobileLabel.setText(a);
				mobileLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				mobileLabel.setForeground(Color.black);
				isError=true;
			}

			if (hata.checkLimits[3]==1)
			{			
				String a=digerLabel.getText();
				digerLabel.setText(a);
				digerLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				digerLabel.setForeground(Color.black);
				isError=true;
			}

			if (hata.checkLimits[4]==1)
			{			
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}
			if (hata.checkLimits[5]==1)
			{			
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}
			// Slot 6 is the Akeyama building-percentage limit shown on diger1Label.
			if (hata.checkLimits[6]==1)
			{			
				String a=diger1Label.getText();
				diger1Label.setText(a);
				diger1Label.setFont(new Font("Dialog", Font.BOLD, 12));
				diger1Label.setForeground(Color.black);
				isError=true;
			}
			if (!isError)			
			{
			result=hata.sonuc;
			studyDone=true;
			}
	}

	/**
	 * Runs the empty first interaction, then opens the Okumura-Hata help page.
	 */
	void OkumuraHataItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		OkumuraHataItem_ActionPerformed_Interaction1(event);
		OkumuraHataItem_ActionPerformed_Interaction2(event);
	}

	void OkumuraHataItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{

	}	

	void OkumuraHataItem_ActionPerformed_Interaction2(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/hata.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	}

	/**
	 * Close requests from the title bar land here through SymWindow.
	 */
	void Propagation_WindowClosing(WindowEvent event)
	{
		Propagation_WindowClosing_Interaction1(event);
	}

	/**
	 * Shows a QuitDialog built on this frame. The frame itself is not disposed here, and any
	 * exception is ignored.
	 */
	void Propagation_WindowClosing_Interaction1(WindowEvent event)
	{
		try {
			QuitDialog qd= new QuitDialog(this,true);
			qd.setVisible(true);
		}
		catch (Exception e) {}
	}
	/**
	 * Walfisch-Bertoni needs the profile's terrain elevation vector as well, so doStudy passes
	 * terrainInfo.terrainY for the same index. Only the base height and frequency slots are
	 * checked.
	 */
	public void UWB(Vector terrainY)
	{
			modelName="Walfisch-Bertoni";
			UWB WaB= new UWB(terrainY,x,this.terrain,freq,hb,hm,bgain);
			extra1="";extra2="";
			baseLabel.setText("Base Height: hb>average Height");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range:No Restriction ");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 300<f<3000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (WaB.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;
			}

			if (WaB.checkLimits[5]==1)
			{
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			if (!isError)			
			{
				result=WaB.sonuc;
				studyDone=true;
			}

	}

	/**
	 * One calculator class serves two list entries. b is false for Modified Walfisch-Bertoni,
	 * index 4, and true for Flat Edge, index 8. Both share the same labels and checks on slots 1
	 * and 5.
	 */
	public void WB(boolean b)
	{
			if (!b)
				modelName="Modified Walfisch-Bertoni";
			else
				modelName="Flat Edge Model";
			extra1="";extra2="";
			WalfishBertoni WaB= new WalfishBertoni(x,this.terrain,freq,hb,hm,bgain,b);
			baseLabel.setText("Base Height: hb>average heights");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range:No Restriction");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 300<f<3000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);

			if (WaB.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;
			}

			if (WaB.checkLimits[5]==1)
			{
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			if (!isError)			
			{
				result=WaB.sonuc;
				studyDone=true;
			}
		
	}

	/**
	 * Forwards the About menu click.
	 */
	void aboutMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		aboutMenuItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Shows the AboutDialog and ignores any exception from building or showing it.
	 */
	void aboutMenuItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			AboutDialog ad= new AboutDialog(this,true);
			ad.setVisible(true);
		}
		catch (Exception e) {}
	}

	/**
	 * The size is read before super.addNotify, while it is still the design size. After the peer
	 * exists the insets are known: the frame grows by them and each child shifts by the left and
	 * top insets. With insets of 4, 4, 23 and 4, a 462 by 432 design becomes 470 by 459 and
	 * MainPanel moves to (4,23).
	 */
	public void addNotify()
	{
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		setSize(getInsets().left + getInsets().right + d.width, getInsets().top + getInsets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	/**
	 * For "Path Loss" it returns the very same vector object. For "Field Strength" it builds a new
	 * vector of strings: Pr = power + 30 - loss, then E = Pr + 20*log10(f) + 75.7. With power 10,
	 * loss 120 and f 900: Pr = -80, 20*log10(900) is about 59.08, so E is about 54.78. Any other
	 * tip returns an empty vector.
	 */
	public Vector convert(Vector v, String tip)
	{
		Vector x= new Vector();
		if (tip.equals("Path Loss"))
			x=v;
		if (tip.equals("Field Strength"))
		{
			for (int i=0; i<v.size();i++) 
			{
				// An element equal to "-1" is copied unchanged as a marker. Every other element
				// must parse as a double, or NumberFormatException reaches doStudy's catch.
				if (!(String.valueOf(v.elementAt(i)).equals("-1") ) )
				{
					double Pr=bs.getconvertedPower()+30-Double.valueOf(String.valueOf(v.elementAt(i))).doubleValue();
					// Dividing the natural log by Math.log(10) gives the base-10 logarithm of the
					// frequency.
					double eField=Pr+20*Math.log(bs.getfreq())/Math.log(10)+75.7;
					x.addElement(String.valueOf(eField));
				}
				else
				x.addElement(String.valueOf(v.elementAt(i)));
			}
			return x;
		}
		return x;
	}

	/**
	 * COST 231 Hata uses city size but not area type, so extra2 is cleared. It checks limit slots
	 * 1 through 5.
	 */
	public void cost231Hata()
	{
			modelName="COST 231 Hata";
			double u= citySizeChoice.getSelectedIndex();
			extra1="City Size: "+citySizeChoice.getSelectedItem();
			extra2="";
			CostHata costHata= new CostHata(x,this.terrain,freq,hb,hm,u,bgain);
			baseLabel.setText("Base Height: 30<hb<200");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height: 1<hm<10");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 1<d<20,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 1500<f<2000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("hb>rooftop of adjacent Building");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);

			if (costHata.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;
			}

			if (costHata.checkLimits[2]==1)
			{
				String a=mobileLabel.getText();
				mobileLabel.setText(a);
				mobileLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				mobileLabel.setForeground(Color.black);
				isError=true;
			}

			if (costHata.checkLimits[3]==1)
			{			
				String a=digerLabel.getText();
				digerLabel.setText(a);
				digerLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				digerLabel.setForeground(Color.black);
				isError=true;
			}

			if (costHata.checkLimits[4]==1)
			{			
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}

			if (costHata.checkLimits[5]==1)
			{			
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			if (!isError)			
			{
				result=costHata.sonuc;
				studyDone=true;
			}

	}

	/**
	 * Forwards the COST 231 Hata menu click.
	 */
	void costHataItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		costHataItem_ActionPerformed_Interaction1(event);	
	}

	/**
	 * Opens the COST 231 Hata help page, and ignores failures.
	 */
	void costHataItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/CostHata.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	}

	/**
	 * COST 231 Walfisch-Ikegami. doStudy reaches it from macro index 3 and from micro index 2,
	 * with the same ranges and slot 1 to 5 checks either way.
	 */
	public void costWI()
	{
			modelName="COST 231 Walfisch-Ikegami";
			double u= citySizeChoice.getSelectedIndex();
			extra1="City Size: "+citySizeChoice.getSelectedItem();
			extra2="";
			CostWalfisch costWI= new CostWalfisch(x,this.terrain,freq,hb,hm,u,bgain);
			baseLabel.setText("Base Height: 4<hb<50");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height: 1<hm<3");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 0.02<d<5,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 800<f<2000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("hb>rooftop of adjacent Building");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (costWI.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;
			}
			if (costWI.checkLimits[2]==1)
			{
				String a=mobileLabel.getText();
				mobileLabel.setText(a);
				mobileLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				mobileLabel.setForeground(Color.black);
				isError=true;
			}
			if (costWI.checkLimits[3]==1)
			{
				String a=digerLabel.getText();
				digerLabel.setText(a);
				digerLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				digerLabel.setForeground(Color.black);
				isError=true;
			}
			if (costWI.checkLimits[4]==1)
			{
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}
			if (costWI.checkLimits[5]==1)
			{
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}

			if (!isError)			
			{
				result=costWI.sonuc;
				studyDone=true;
			}
	}
	/**
	 * Forwards the COST 231 WI macro menu click.
	 */
	void costWalfischItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		costWalfischItem_ActionPerformed_Interaction1(event);	
	}

	/**
	 * Opens the COST 231 WI help page, and ignores failures.
	 */
	void costWalfischItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/costWI.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	
	}
	/**
	 * Adds the current sonuclar as a further series on the existing plot frame. It runs only from
	 * doStudy when ter is above zero, which means plot was created by a plot handler.
	 */
	public void doPlot()
	{
		String name=modelName+"  "+type;
		plot.addMenu(name,sonuclar,String.valueOf(bs.height),Rx[0],String.valueOf(bs.getconvertedPower()),String.valueOf(bs.getconvertedGain()),String.valueOf(bs.getfreq()),Rx[3],type,extra1,extra2);
	}
	/**
	 * Runs the selected model over every profile flagged "1" in terrainInfo.appended. It then
	 * either adds the results to the open plot or re-enables the plot controls. Any exception ends
	 * the run with its text in studyLabel.
	 */
	public void doStudy()
	{
		try
		{
			// Hides the plot button and clears studyDone first, so a failed run leaves no way to
			// plot stale results.
			plotButton.setVisible(false);
			studyLabel.setText("");
			studyDone=false;
			boolean build=false;
			// build becomes true if any profile's appended flag is "1". With no profiles loaded,
			// or none flagged, the study stops at "No Building Loaded".
			if (terrainInfo.x.size()!=0)
			{
				for (int m=0;m<terrainInfo.x.size();m++)
				{	
					String append=(String)terrainInfo.appended.elementAt(m);
					if (append.equals("1"))
					build=true;
				}
			}
			else
			build=false;
			if (!build)
			studyLabel.setText("No Building Loaded");
			else
			{
				// Clears earlier results so sonuclar holds only this run's series, one per flagged
				// profile.
				if (!sonuclar.isEmpty())
				sonuclar.removeAllElements();
				// Cleared before the models run. From here on only a model method's limit check
				// can set it again.
				isError=false;
				if (!isError)
				{
					for (int i=0;i<terrainInfo.x.size();i++)
					{
						studyLabel.setText("Calculating...");
						String isBuild=(String)terrainInfo.appended.elementAt(i);
						Vector v= new Vector();
						if (isBuild.equals("1"))
						{
							// Swaps in this profile's distance and building-height vectors. The
							// model methods read the fields, not parameters.
							x=(Vector)terrainInfo.x.elementAt(i);
							terrain=(Vector)terrainInfo.buildingY.elementAt(i);
							// Must run before the next line because it reloads hb from the base
							// station. Each profile then adds its own first terrain sample: a
							// station height of 30 with a first sample of "12" gives hb = 42.
							findParameters();
							hb=hb+Double.valueOf(String.valueOf(terrain.elementAt(0))).doubleValue();
							// getSelectedIndex returns -1 when no entry is selected. No branch
							// below matches then, and result is stored as it stands.
							int macName=macroList.getSelectedIndex();
							if (macro)	
							{
								// Macro indices follow the list order: 0 Okumura-Hata, 1 Modified
								// Hata, 2 COST Hata, 3 COST WI, 4 Modified WB, 5 MBX, 6
								// Walfisch-Bertoni, 7 Hata with Akeyama, 8 Flat Edge, 9 Free
								// Space.
								if (macName==0)
								OkumuraHata(false);
								if (macName==1)
								modifeHata();
								if (macName==2)
								cost231Hata();
								if (macName==3)
								costWI();
								if (macName==4)
								WB(false);
								if (macName==5)
								MBX();
								if (macName==6)
								UWB((Vector)terrainInfo.terrainY.elementAt(i));
								if (macName==7)
								OkumuraHata(true);
								if (macName==8)
								WB(true);
								if (macName==9)
								freeSpace();
							}
							else
							{
								// Micro indices follow micButton's list: 0 Lee, 1 micro MBX, 2
								// COST WI.
								if (macName==0)
								lee();
								if (macName==1)
								MBX2();
								if (macName==2)
								costWI();
							}
							// On success the result is converted to the study type and appended.
							// result is then replaced by the fresh empty vector v, so the next
							// profile never reuses this output.
							if (!isError)
							{
								studyDone=true;
								result=convert(result,type);
								sonuclar.addElement(result);	
								result=v;
							}	
							else
							break;
						}
					}
				}
				if (!isError)
				{
					studyLabel.setText("Study done!");
					plotButton.setVisible(true);
					// Adds results to the open plot only when one was opened before, it is still
					// open, its getInc is below 7, and the terrain has not changed. Otherwise the
					// result menu and plot button are re-enabled for a new plot window.
					if (ter>0 && !plot.isClosed && plot.getInc()<7 && !terrainChanged)
					{
						doPlot();
						studyLabel.setText("Study done and plotted!");
					}
					else
					{
						terrainChanged=false;
						resultMenuItem.enable();
						plotButton.setEnabled(true);
						// Lowers the window count when the last plot frame has been closed.
						if (numberOfPlotFrames!=0 &&plot.isClosed)
						numberOfPlotFrames--;
					}
				}
				else
				{
					studyLabel.setText("Restriction Error");
				}	
			}
		}
		catch (Exception e)
		{
			
			// Shows the exception text, for example a NumberFormatException from a receiver field,
			// in place of a study status.
			studyLabel.setText(e.toString());
		
		}
	}
	/**
	 * Forwards the Close menu click.
	 */
	void exitMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		exitMenuItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Shows the same QuitDialog as the window close button, and ignores any exception.
	 */
	void exitMenuItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			QuitDialog qd= new QuitDialog(this,true);
			qd.setVisible(true);
		}
		catch (Exception e) {}	
	}

	/**
	 * Reloads the working parameters for each profile, from the base station and the receiver
	 * strings. Because power and hb are reset here, the offsets that lee and doStudy add do not
	 * build up across profiles. A non-numeric Rx entry throws NumberFormatException.
	 */
	public void findParameters()
	{
			hb=bs.getHeight();
			power=bs.getconvertedPower();
			bgain=bs.getconvertedGain();
			freq=bs.getfreq();
			hm=Double.valueOf(Rx[0]);
			mgain=Double.valueOf(Rx[3]);
			// type follows the current study-type choice at study time, which decides what convert
			// does and what the plot title says.
			type=studyTypeChoice.getSelectedItem();
	}

	/**
	 * Forwards the Flat Edge menu click.
	 */
	void flatEdge_ActionPerformed(java.awt.event.ActionEvent event)
	{
		flatEdge_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the Flat Edge help page, and ignores failures.
	 */
	void flatEdge_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/flatEdgeModel.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
		
	}

	/**
	 * Free space checks no limits and changes neither the restriction labels nor isError, so its
	 * result is always stored.
	 */
	public void freeSpace()
	{
		modelName="Free Space";
		FreeSpace fs= new FreeSpace(x,this.terrain,freq);
		studyDone=true;
		result=fs.sonuc;
	}

	/**
	 * Forwards the Guide button click.
	 */
	void guideButton_actionPerformed(java.awt.event.ActionEvent event)
	{	
		guideButton_actionPerformed_Interaction1(event);
	}

	/**
	 * Shows the help panel and widens the frame to 756 so that panel, at x 446 to 734, comes into
	 * view. It also hides the Guide button.
	 */
	void guideButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			helpPanel.setVisible(true);
			this.setSize(756,496);
			guideButton.setVisible(false);
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards the Guide menu click.
	 */
	void guideItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		guideItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Has the same effect as the Guide button, reached from the Main menu.
	 */
	void guideItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{	
		try {
			guideButton.setVisible(false);
			helpPanel.setVisible(true);
			this.setSize(756,496);
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards the Hata with Akeyama menu click.
	 */
	void hataAkeyamaItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		hataAkeyamaItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the Hata with Akeyama help page, and ignores failures.
	 */
	void hataAkeyamaItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/hataAkeyama.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}
	}

	/**
	 * Forwards the More Help button click.
	 */
	void helpButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		helpButton_actionPerformed_Interaction1(event);
	}

	/**
	 * Opens the general help page, and ignores failures.
	 */
	void helpButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/helpv10.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}
	}

	/**
	 * Forwards the Help menu click.
	 */
	void helpItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		helpItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the same general help page as the More Help button.
	 */
	void helpItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/helpv10.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	}

	/**
	 * Forwards the help panel's close button click.
	 */
	void helpPanelExit_ActionPerformed(java.awt.event.ActionEvent event)
	{
		helpPanelExit_ActionPerformed_Interaction1(event);
	}

	/**
	 * Narrows the frame back to 462 but leaves the Guide button hidden. After this, only the Guide
	 * menu item reopens the panel.
	 */
	void helpPanelExit_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			helpPanel.setVisible(false);
			this.setSize(462,496);
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards the help panel's minimise button click.
	 */
	void helpPanelMin_ActionPerformed(java.awt.event.ActionEvent event)
	{
		helpPanelMin_ActionPerformed_Interaction1(event);
	}

	/**
	 * Differs from the close button only in showing the Guide button again.
	 */
	void helpPanelMin_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			helpPanel.setVisible(false);
			this.setSize(462,496);
			guideButton.setVisible(true);
	}
		catch (Exception e) {}
	}

	/**
	 * Forwards the first step button click.
	 */
	void helplab1_actionPerformed(java.awt.event.ActionEvent event)
	{
		helplab1_actionPerformed_Interaction1(event);
	}

	/**
	 * The image file name comes from the button's current text. "Step1a" loads
	 * "helpPanelFigu/Step1a.gif", so relabelling a step button changes which figure it shows.
	 */
	void helplab1_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		String stepName=helplab1.getText();
		String fileName="helpPanelFigu/"+stepName+".gif";
		try {
			helpImage.setImageURL(RelativeURL.getURL(fileName));
		}
		catch (MalformedURLException e)
		{
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
	}

	/**
	 * Forwards the second step button click.
	 */
	void helplab2_actionPerformed(java.awt.event.ActionEvent event)
	{
		helplab2_actionPerformed_Interaction1(event);
	}

	/**
	 * Loads the figure named by the second step button's text, for example "Step1b", and ignores
	 * failures.
	 */
	void helplab2_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		String stepName=helplab2.getText();
		String fileName="helpPanelFigu/"+stepName+".gif";
		try {
			helpImage.setImageURL(RelativeURL.getURL(fileName));
		}
		catch (MalformedURLException e)
		{
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
	}

	/**
	 * Forwards the third step button click.
	 */
	void helplab3_actionPerformed(java.awt.event.ActionEvent event)
	{
		helplab3_actionPerformed_Interaction1(event);
	}

	/**
	 * Loads the figure named by the third step button's text, for example "Step1c", and ignores
	 * failures.
	 */
	void helplab3_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		String stepName=helplab3.getText();
		String fileName="helpPanelFigu/"+stepName+".gif";
		try {
			helpImage.setImageURL(RelativeURL.getURL(fileName));
		}
		catch (MalformedURLException e)
		{
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
	}

	/**
	 * Lee micro-cell model. It is the only model that takes the transmit power, and only the range
	 * slot 4 is checked.
	 */
	public void lee()
	{
			modelName="Lee Model";
			// Changes the shared power field. findParameters resets it before every profile, so
			// each run adds 30 only once.
			power=power+30;
			leeModel lee= new leeModel(x,this.terrain,freq,hb,bgain,power);
			extra1="";extra2="";
			baseLabel.setText("Base Height:No Restriction");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 0.03<d<1.5,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency:No Restriction ");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (lee.checkLimits[4]==1)
			{
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}
			if (!isError)			
			{
			result=lee.sonuc;
			studyDone=true;
			}
	}
	
	/**
	 * Opens the Lee help page directly, without a separate interaction method, and ignores
	 * failures.
	 */
	void leeItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/lee.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}		
	}
	
	/**
	 * Forwards the Macro Cell button click.
	 */
	void macButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		macButton_actionPerformed_Interaction1(event);
	}

	/**
	 * Switches back to macro models. The list is rebuilt with all ten entries and index 0 selected,
	 * matching the Okumura-Hata texts set below. Adding a label again moves it to the end of
	 * restrictionPanel; diger1Label is not added back.
	 */
	void macButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			macro=true;
			modelsPanel.setLabel("Macro Cell Models");
			macroList.removeAll();
			macroList.add("Okumura-Hata");
			macroList.add("Modified Hata");
			macroList.add("COST 231 Hata");
			macroList.add("COST 231 WI  Model");
			macroList.add("Modified Walfisch- Bertoni");
			macroList.add("MBX Model");
			macroList.add("Walfisch-Bertoni");
			macroList.add("Hata with Akeyama");
			macroList.add("Flat Edge Model");
			macroList.add("Free Space");
			macroList.select(0);
			micButton.setFont(new Font("Dialog", Font.PLAIN, 12));
			macButton.setFont(new Font("Dialog", Font.BOLD, 12));
			restrictionPanel.add(baseLabel);
			restrictionPanel.add(mobileLabel);
			restrictionPanel.add(rangeLabel);
			restrictionPanel.add(freqLabel);
			restrictionPanel.add(digerLabel);
			baseLabel.setText("Base Height: 30<hb<200");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height: 1<hm<10");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 1<d<20,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 150<f<1500,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("hb>rooftop of Adjacent buildings. ");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			// enable() is the older AWT form of setEnabled(true). Okumura-Hata reads both choices.
			citySizeChoice.enable();
			areaTypeChoice.enable();
		}
		catch (Exception e) {}
	}

	/**
	 * Has no body. A double-click action on the list changes nothing, and the selection is handled
	 * in macroList_MouseClicked.
	 */
	void macroList_ActionPerformed(java.awt.event.ActionEvent event)
	{	
	}

	/**
	 * Runs on mouse clicks only. It rewrites the restriction labels to the clicked model's ranges,
	 * and enables only the choices that model reads. Macro entries 0, 1 and 7 enable both choices,
	 * 2 and 3 enable city size alone, and the rest disable both. In micro mode only COST WI
	 * enables city size.
	 */
	void macroList_MouseClicked(java.awt.event.MouseEvent event)
	{
			int a=macroList.getSelectedIndex();
			if (macro)
			{
				if (a==0)
				{
					baseLabel.setText("Base Height: 30<hb<200");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height: 1<hm<10");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 1<d<20,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 150<f<1500,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("hb>rooftop of Adjacent buildings. ");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					diger1Label.setText("");
					citySizeChoice.enable();
					areaTypeChoice.enable();
				}	
				if (a==1)
				{
					baseLabel.setText("Base Height: 30<hb<300");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height: 1<hm<10");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 1<d<100,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 100<f<3000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("Perc. of Buildings: 3<b<50 ");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					diger1Label.setText("");
					citySizeChoice.enable();
					areaTypeChoice.enable();
				}
				if (a==2)
				{
					baseLabel.setText("Base Height: 30<hb<200");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);

					mobileLabel.setText("Mobile Height: 1<hm<10");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 1<d<20,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 1500<f<2000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("hb>rooftop of adjacent Building");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					diger1Label.setText("");
					citySizeChoice.enable();
					areaTypeChoice.disable();
				}
				if (a==3)
				{
					baseLabel.setText("Base Height: 4<hb<50");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height: 1<hm<3");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 0.02<d<5,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 800<f<2000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("hb>rooftop of adjacent Building");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					citySizeChoice.enable();
					areaTypeChoice.disable();
					diger1Label.setText("");
				}
				if (a==4)
				{
					rangeLabel.setText("Range:No Restriction");
					digerLabel.setText("");
					mobileLabel.setText("Mobile Height:No Restriction");
					baseLabel.setText("Base Height: hb>average heights");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 300<f<3000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					citySizeChoice.disable();
					areaTypeChoice.disable();
					diger1Label.setText("");
				}
				if (a==5)
				{
					rangeLabel.setText("Range: 0.3<d<11,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					baseLabel.setText("Base Height: hb>average Height");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 800<f<2000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("");
					diger1Label.setText("");
					mobileLabel.setText("Mobile Height:No Restriction");
					citySizeChoice.disable();
					areaTypeChoice.disable();
				}
				if (a==6)
				{
					rangeLabel.setText("Range:No Restriction");
					digerLabel.setText("");
					diger1Label.setText("");
					mobileLabel.setText("Mobile Height:No Restriction");
					baseLabel.setText("Base Height: hb>average Height");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 300<f<3000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					citySizeChoice.disable();
					areaTypeChoice.disable();
				}
				if (a==7)
				{
					baseLabel.setText("Base Height: 30<hb<200");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height: 1<hm<10");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 1<d<20,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 150<f<1500,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("hb>rooftop of Adjacent buildings. ");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					diger1Label.setText("Percentage Of Buildings<50 ");
					diger1Label.setFont(new Font("Dialog", Font.PLAIN, 12));
					diger1Label.setForeground(Color.black);
					citySizeChoice.enable();
					areaTypeChoice.enable();
				}
				if (a==8)
				{
					rangeLabel.setText("Range:No Restriction");
					digerLabel.setText("");
					mobileLabel.setText("Mobile Height:No Restriction");
					baseLabel.setText("Base Height: hb>average heights");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 300<f<3000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					citySizeChoice.disable();
					areaTypeChoice.disable();
					diger1Label.setText("");
				}
				// Free Space has no ranges, so every restriction label is blanked.
				if (a==9)
				{
					rangeLabel.setText("");
					digerLabel.setText("");
					mobileLabel.setText("");
					baseLabel.setText("");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					freqLabel.setText("");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					citySizeChoice.disable();
					areaTypeChoice.disable();
					diger1Label.setText("");
				}
	
			}
			else
			{
				if (a==0)
				{
					baseLabel.setText("Base Height:No Restriction ");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height:No Restriction");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 0.03<d<1.5,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: No Restriction");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("");
					citySizeChoice.disable();
					areaTypeChoice.disable();				
				}
				if (a==1)
				{
					baseLabel.setText("Base Height: hb<=Average RoofTop");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height:No Restriction");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: d<5,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency:800<f<2000,MHz ");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("");
					citySizeChoice.disable();
					areaTypeChoice.disable();
				}
				if (a==2)
				{
					baseLabel.setText("Base Height: 4<hb<50");
					baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					baseLabel.setForeground(Color.black);
					mobileLabel.setText("Mobile Height: 1<hm<3");
					mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					mobileLabel.setForeground(Color.black);
					rangeLabel.setText("Range: 0.02<d<5,km");
					rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					rangeLabel.setForeground(Color.black);
					freqLabel.setText("Frequency: 800<f<2000,MHz");
					freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					freqLabel.setForeground(Color.black);
					digerLabel.setText("hb>rooftop of adjacent Building");
					digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
					digerLabel.setForeground(Color.black);
					citySizeChoice.enable();
					areaTypeChoice.disable();
				}
			}
	}
	/**
	 * Has no body. Mouse presses on the list have no effect.
	 */
	void macroList_MousePressed(java.awt.event.MouseEvent event)
	{		}	
	
	/**
	 * Forwards the Micro Cell button click.
	 */
	void micButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		micButton_actionPerformed_Interaction1(event);
	}

	/**
	 * Switches the list to the three micro models and selects Lee. It removes every child of
	 * restrictionPanel and re-adds the five main labels, so diger1Label leaves the panel. Both
	 * terrain choices are disabled to match Lee.
	 */
	void micButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			macro=false;
			modelsPanel.setLabel("Micro Cell Models");
			macroList.removeAll();
			macroList.add("Lee Model");
			macroList.add("MBX Model");
			macroList.add("COST 231 WI Model");
			macroList.select(0);
			macButton.setFont(new Font("Dialog", Font.PLAIN, 12));
			micButton.setFont(new Font("Dialog", Font.BOLD, 12));
			restrictionPanel.removeAll();
			restrictionPanel.add(baseLabel);
			restrictionPanel.add(mobileLabel);
			restrictionPanel.add(rangeLabel);
			restrictionPanel.add(freqLabel);
			restrictionPanel.add(digerLabel);
			baseLabel.setText("Base Height:No Restriction");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height:No Restriction");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 0.03<d<1.5,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency:No Restriction ");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("");
			citySizeChoice.disable();
			areaTypeChoice.disable();
	
		}
		catch (Exception e) {}
	
	}

	/**
	 * Opens the COST WI help page. Unlike the other help handlers, it shows the exception text in
	 * studyLabel when opening fails.
	 */
	void microCostWalfischItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/costWI.htm");
		props.openAURL(hyperlink);
		}
		catch (Exception e) 
		{
			studyLabel.setText(e.toString());
		}
	}

	/**
	 * Opens the micro MBX help page, and ignores failures.
	 */
	void microMBXItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/MBXmicro.htm");
		props.openAURL(hyperlink);		
		}
		catch(Exception e){}
	}	
	
	/**
	 * Modified Hata passes area type as half the index: Open Area 0, Suburban 0.5, Urban 1.0. It
	 * checks limit slots 1 through 5.
	 */
	public void modifeHata()
	{
			modelName="Modified Hata";
			double u= citySizeChoice.getSelectedIndex();
			double Ur=(double)areaTypeChoice.getSelectedIndex()/2;
			extra1="City Size: "+citySizeChoice.getSelectedItem();
			extra2="Area Type: "+areaTypeChoice.getSelectedItem();
			// hm comes before hb in this constructor call, while the other models pass hb first.
			ModifiedHata moHata= new ModifiedHata(x,this.terrain,freq,hm,hb,u,Ur,bgain);
			baseLabel.setText("Base Height: 30<hb<300");
			baseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			baseLabel.setForeground(Color.black);
			mobileLabel.setText("Mobile Height: 1<hm<10");
			mobileLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			mobileLabel.setForeground(Color.black);
			rangeLabel.setText("Range: 1<d<100,km");
			rangeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			rangeLabel.setForeground(Color.black);
			freqLabel.setText("Frequency: 100<f<3000,MHz");
			freqLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			freqLabel.setForeground(Color.black);
			digerLabel.setText("Perc. of Buildings: 3<b<50 ");
			digerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			digerLabel.setForeground(Color.black);
			if (moHata.checkLimits[1]==1)
			{
				String a=baseLabel.getText();
				baseLabel.setText(a);
				baseLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				baseLabel.setForeground(Color.black);
				isError=true;				
			}
			
			if (moHata.checkLimits[2]==1)
			{			
				String a=mobileLabel.getText();
				mobileLabel.setText(a);
				mobileLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				mobileLabel.setForeground(Color.black);
				isError=true;
			}

			if (moHata.checkLimits[3]==1)
			{			
				String a=digerLabel.getText();
				digerLabel.setText(a);
				digerLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				digerLabel.setForeground(Color.black);
				isError=true;
			}

			if (moHata.checkLimits[4]==1)
			{			
				String a=rangeLabel.getText();
				rangeLabel.setText(a);
				rangeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				rangeLabel.setForeground(Color.black);
				isError=true;
			}
			if (moHata.checkLimits[5]==1)
			{			
				String a=freqLabel.getText();
				freqLabel.setText(a);
				freqLabel.setFont(new Font("Dialog", Font.BOLD, 12));
				freqLabel.setForeground(Color.black);
				isError=true;
			}
			if (!isError)			
			{
			result=moHata.sonuc;
			studyDone=true;
			}
	}
	/**
	 * Forwards the Load Terrain menu click.
	 */
	void openTerrainMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		openTerrainMenuItem_ActionPerformed_Interaction1(event);
	}

	/**
	 * Opens the terrain frame, which receives this frame. It then switches the guide figure to the
	 * first loading step.
	 */
	void openTerrainMenuItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			builtTerFrame sv= new builtTerFrame(this);
			sv.setVisible(true);
			try {
					helpImage.setImageURL(RelativeURL.getURL("helpPanelFigu/step1abc.gif"));
			}
			catch (MalformedURLException e)
			{
			}						
			catch (java.beans.PropertyVetoException e1)
			{
			}									
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards the Plot Result(s) button click.
	 */
	void plotButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		plotButton_actionPerformed_Interaction1(event);
	}

	/**
	 * Opens a new plot frame with every profile's terrain and all collected results, titled by the
	 * current count, so the first is "Results 0". It disables the controls that would open
	 * another, and doStudy re-enables the result menu and plot button. It does nothing before a
	 * successful study.
	 */
	void plotButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			if (studyDone)
			{
				String name=modelName+"  "+type;
				plot= new plotResult(this,name,terrainInfo.x,terrainInfo.y,sonuclar,String.valueOf(bs.getHeight()),false);
				plot.setVisible(true);
				plot.setTitle("Results "+String.valueOf(numberOfPlotFrames));
				plot.addMenu(name,sonuclar,String.valueOf(bs.getHeight()),Rx[0],String.valueOf(bs.getconvertedPower()),String.valueOf(bs.getconvertedGain()),String.valueOf(bs.getfreq()),Rx[3],type,extra1,extra2);
				resultMenuItem.disable();
				plotButton.disable();
				terrainMenuItem.disable();
				numberOfPlotFrames++;
				ter++;
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards align-style property changes to an interaction with no body.
	 */
	void plotButton_propertyChange(java.beans.PropertyChangeEvent event)
	{
		plotButton_propertyChange_Interaction1(event);
	}

	void plotButton_propertyChange_Interaction1(java.beans.PropertyChangeEvent event)
	{
	}

	/**
	 * Works like the plot button, but warns in a dialog when no study has completed. An exception
	 * is printed to standard output.
	 */
	void resultMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
			if (studyDone)
			{
				String name=modelName+"  "+type;
				plot= new plotResult(this,name,terrainInfo.x,terrainInfo.y,sonuclar,String.valueOf(bs.getHeight()),false);
				plot.setVisible(true);
				plot.setTitle("Results "+String.valueOf(numberOfPlotFrames));
				plot.addMenu(name,sonuclar,String.valueOf(bs.getHeight()),Rx[0],String.valueOf(bs.getconvertedPower()),String.valueOf(bs.getconvertedGain()),String.valueOf(bs.getfreq()),Rx[3],type,extra1,extra2);
				resultMenuItem.disable();
				terrainMenuItem.disable();
				plotButton.disable();
				numberOfPlotFrames++;
				ter++;
			}
			else
			{
				AttentionDialog ad= new AttentionDialog(this,"Warning","You cannot see results before doing any study");
				ad.setVisible(true);
			}
		}
		catch (Exception e) 
		{
			System.out.println(e);
		}

	}

	/**
	 * The dialog gets the same Rx array, so anything it writes into it is what the next
	 * findParameters parses.
	 */
	void rxMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
			RX rx= new RX(this, Rx);
			rx.setVisible(true);
		}
		catch (Exception e) {}
	}

	/**
	 * Places the frame at (50,50) each time it is shown. Hiding does not move it.
	 */
	public void setVisible(boolean b)
	{
		if (b)
			setLocation(50,50);
		super.setVisible(b);
	}
	
	/**
	 * Forwards the Study button click.
	 */
	void studyButton_ActionPerformed(java.awt.event.ActionEvent event)
	{
		studyButton_ActionPerformed_Interaction1(event);
	}

	/**
	 * The Study button leads only to doStudy.
	 */
	void studyButton_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		doStudy();
	}

	/**
	 * Forwards the Load Terrain button click.
	 */
	void terrainButtonL_actionPerformed(java.awt.event.ActionEvent event)
	{
		terrainButtonL_actionPerformed_Interaction1(event);
	}

	/**
	 * Besides opening the terrain frame, it reveals and labels the three step buttons. The image
	 * change sits in its own try, so it still runs if the frame fails to open.
	 */
	void terrainButtonL_actionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
			builtTerFrame sv= new builtTerFrame(this);
			sv.setVisible(true);
			helplab1.setVisible(true);
			helplab2.setVisible(true);
			helplab3.setVisible(true);
			helplab1.setText("Step1a");
			helplab2.setText("Step1b");
			helplab3.setText("Step1c");
		}
		catch (Exception e) {}
		try {
			helpImage.setImageURL(RelativeURL.getURL("helpPanelFigu/step1abc.gif"));
		}
		catch (MalformedURLException e)
		{		}						
		catch (java.beans.PropertyVetoException e)
		{		}									
	}

	/**
	 * Plots the loaded terrain alone: null results, an empty height and the terrain flag true. It
	 * shows a warning when y is empty. There is no try block here.
	 */
	void terrainMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		int a=terrainInfo.y.size();
		if (a!=0)
		{
			plot=new plotResult(this,"Terrain 0",terrainInfo.x,terrainInfo.y,null,"",true);
			plot.setVisible(true);
		}
		else
		{
			AttentionDialog ad= new AttentionDialog(this,"No Terrain","No Terrain Loaded!");
			ad.setVisible(true);
		}
	}

	/**
	 * The Transmitter dialog receives this frame and a new terrain frame instance. Any failure is
	 * ignored.
	 */
	void txMenuItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		try {
			Transmitter tr= new Transmitter(this,false,new builtTerFrame(this));
			tr.setVisible(true);
		}
		catch (Exception e) {}
	}

	/**
	 * Forwards the Walfisch-Bertoni menu click.
	 */
	void walfischItem_ActionPerformed(java.awt.event.ActionEvent event)
	{
		walfischItem_ActionPerformed_Interaction1(event);	
	}

	/**
	 * Opens the Walfisch-Bertoni help page, and ignores failures.
	 */
	void walfischItem_ActionPerformed_Interaction1(java.awt.event.ActionEvent event)
	{
		try {
		URL hyperlink = new URL("http",props.getDocumentBase().getHost(),"/~microwave/programs/wireless/prop/WalfischBertoni.htm");
		props.openAURL(hyperlink);
		}
		catch(Exception e){}	
	}

	/**
	 * Forwards only the closing event, and only when it comes from this frame.
	 */
	class SymWindow extends WindowAdapter
	{
		SymWindow(Propagation adaptee)
		{
			propagation=adaptee;
		}
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == propagation)
				propagation.Propagation_WindowClosing(event);
		}
		private final Propagation propagation;
	}

	/**
	 * Accepts every vetoable change, because its method throws nothing. This class never registers
	 * it.
	 */
	class SymVetoableChange implements java.beans.VetoableChangeListener
	{
		public void vetoableChange(java.beans.PropertyChangeEvent event) throws java.beans.PropertyVetoException
		{
		}
	}

	/**
	 * Forwards property changes whose source is the plot button.
	 */
	class SymPropertyChange implements java.beans.PropertyChangeListener
	{
		SymPropertyChange(Propagation adaptee)
		{
			propagation = adaptee;
		}
		public void propertyChange(java.beans.PropertyChangeEvent event)
		{
			Object object = event.getSource();
			if (object == propagation.plotButton)
				propagation.plotButton_propertyChange(event);
		}
		private final Propagation propagation;
	}

	/**
	 * Dispatches by identity. Every matched field is a distinct object, so although the three if
	 * chains are separate, at most one handler runs per event.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		SymAction(Propagation adaptee)
		{
			propagation = adaptee;
		}
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == propagation.openTerrainMenuItem)
				propagation.openTerrainMenuItem_ActionPerformed(event);
			else if (object == propagation.aboutMenuItem)
				propagation.aboutMenuItem_ActionPerformed(event);
			else if (object == propagation.txMenuItem)
				propagation.txMenuItem_ActionPerformed(event);
			else if (object == propagation.rxMenuItem)
				propagation.rxMenuItem_ActionPerformed(event);
			else if (object == propagation.terrainMenuItem)
				propagation.terrainMenuItem_ActionPerformed(event);
			else if (object == propagation.resultMenuItem)
				propagation.resultMenuItem_ActionPerformed(event);
			else if (object == propagation.exitMenuItem)
				propagation.exitMenuItem_ActionPerformed(event);
			if (object == propagation.studyButton)
			propagation.studyButton_ActionPerformed(event);
			if (object == propagation.macroList)
				propagation.macroList_ActionPerformed(event);
			else if (object == propagation.macButton)
				propagation.macButton_actionPerformed(event);
			else if (object == propagation.micButton)
				propagation.micButton_actionPerformed(event);
			if (object == propagation.OkumuraHataItem)
				propagation.OkumuraHataItem_ActionPerformed(event);
			else if (object == propagation.helpItem)
				propagation.helpItem_ActionPerformed(event);
			else if (object == propagation.ModifeHataItem)
				propagation.ModifeHataItem_ActionPerformed(event);
			else if (object == propagation.costHataItem)
				propagation.costHataItem_ActionPerformed(event);
			else if (object == propagation.costWalfischItem)
				propagation.costWalfischItem_ActionPerformed(event);
			else if (object == propagation.ModifeWalfisch)
				propagation.ModifeWalfisch_ActionPerformed(event);
			else if (object == propagation.MBXItem)
				propagation.MBXItem_ActionPerformed(event);
			else if (object == propagation.walfischItem)
				propagation.walfischItem_ActionPerformed(event);
			else if (object == propagation.hataAkeyamaItem)
				propagation.hataAkeyamaItem_ActionPerformed(event);
			else if (object == propagation.flatEdge)
				propagation.flatEdge_ActionPerformed(event);
			else if (object == propagation.helpPanelExit)
				propagation.helpPanelExit_ActionPerformed(event);
			else if (object == propagation.helpPanelMin)
				propagation.helpPanelMin_ActionPerformed(event);
			else if (object == propagation.helpButton)
				propagation.helpButton_actionPerformed(event);
			else if (object == propagation.guideButton)
				propagation.guideButton_actionPerformed(event);
			else if (object == propagation.terrainButtonL)
				propagation.terrainButtonL_actionPerformed(event);
			else if (object == propagation.guideItem)
				propagation.guideItem_ActionPerformed(event);
			else if (object == propagation.helplab1)
				propagation.helplab1_actionPerformed(event);
			else if (object == propagation.helplab2)
				propagation.helplab2_actionPerformed(event);
			else if (object == propagation.helplab3)
				propagation.helplab3_actionPerformed(event);
			else if (object == propagation.plotButton)
				propagation.plotButton_actionPerformed(event);
			else if (object == propagation.leeItem)
				propagation.leeItem_ActionPerformed(event);
			else if (object == propagation.microMBXItem)
				propagation.microMBXItem_ActionPerformed(event);
			else if (object == propagation.microCostWalfischItem)
				propagation.microCostWalfischItem_ActionPerformed(event);
	
		}
		private final Propagation propagation;
	}

	/**
	 * Forwards clicks and presses on the model list. Only clicks reach code with an effect.
	 */
	class SymMouse extends java.awt.event.MouseAdapter
	{
		SymMouse(Propagation adaptee)
		{
			propagation = adaptee;
		}
		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == propagation.macroList)
				propagation.macroList_MouseClicked(event);
		}
		public void mouseEntered(java.awt.event.MouseEvent event)
		{
		}
		public void mousePressed(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == propagation.macroList)
				propagation.macroList_MousePressed(event);
		}
		private final Propagation propagation;
	}

}
