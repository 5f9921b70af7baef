/*
 * Modal dialog that builds and edits the per-azimuth terrain profiles kept in prop.terrainInfo.
 * Its names, x, y, terrainY, buildingY and appended Vectors are parallel: entry i of each belongs
 * to one terrain. The first tab turns distance and azimuth settings into profiles. It builds flat
 * zero-height ones here, or opens a ServerProgressDialog when prop.bs.getisTerrain() is true. The
 * second tab applies pasted distance and height columns to selected terrains, and the third
 * generates them with CreateBuilding. A terrain given building data is flagged "1" in appended and
 * leaves the edit and create lists, which show only "0" entries. SymAction and SymItem route each
 * widget event, by source, to the matching handler.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;
import symantec.itools.awt.LabelButton;
import symantec.itools.awt.TabPanel;

public class builtTerFrame extends Dialog
{
	/**
	 * Owning window; the load, create, save, remove and view handlers read and change its
	 * terrainInfo, and the load handler also reads its bs.
	 */
	Propagation prop;
	/**
	 * Per-azimuth double arrays consumed by fillTerrainVectors; nothing in this class fills them.
	 * The first xread array serves as the distance axis for every azimuth, and yread needs at
	 * least as many entries as xread.
	 */
	Vector xread,yread;
	/**
	 * Answer of the removal confirmation; after construction only setisYes changes it, and
	 * removeTButton reads it as soon as CheckDialog returns.
	 */
	boolean isYes;
	/**
	 * Frame created here and never shown by this class; it is passed as owner to AttentionDialog,
	 * CheckDialog and ServerProgressDialog. Most handlers first copy this dialog's bounds onto it.
	 */
	Frame frame;
	/**
	 * Progress dialog opened by Form Terrain when the base station has terrain; it is given this
	 * dialog as well as the frame.
	 */
	ServerProgressDialog spd;
	
	/**
	 * Guards addNotify so the inset shift is applied only once, even if the native peer is created
	 * again.
	 */
	boolean fComponentsAdjusted = false;
	TabPanel terPanel = new TabPanel();
	Panel terInfoPanel = new Panel();
	Checkbox singleRadio = new Checkbox();
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox multipleRadio = new Checkbox();
	Label singleAzimuthLabel = new Label();
	TextField singleField = new TextField();
	Label beginAzimuthLabel = new Label();
	TextField beginField = new TextField();
	Label incAzimuthLabel = new Label();
	TextField incField = new TextField();
	Label label20 = new Label();
	Label label21 = new Label();
	Label endAzimuthLabel = new Label();
	TextField endField = new TextField();
	LabelButton loadButton = new LabelButton();
	LabelButton TXButton = new LabelButton();
	BorderPanel leftTPanel = new BorderPanel();
	/**
	 * Lists every name in terrainInfo order, so a row number here equals a terrainInfo index; the
	 * remove and double-click handlers rely on that.
	 */
	List terrainList = new List(4);
	LabelButton selectTButton = new LabelButton();
	LabelButton removeTButton = new LabelButton();
	Label distanceLabel = new Label();
	TextField maxField = new TextField();
	Label incLabel = new Label();
	TextField incdField = new TextField();
	Panel editPanel = new Panel();
	BorderPanel leftEPanel = new BorderPanel();
	/**
	 * Shows only terrains whose appended flag is "0", so its rows do not match terrainInfo
	 * indexes. The save and create handlers delete the same row here and in terrainCList, keeping
	 * the two lists row-for-row alike.
	 */
	List terrainEList = new List(4);
	LabelButton selectEButton = new LabelButton();
	Label label7 = new Label();
	BorderPanel rightEPanel = new BorderPanel();
	TextArea distanceArea = new TextArea();
	TextArea buildingArea = new TextArea();
	Label label8 = new Label();
	Label label9 = new Label();
	Label label10 = new Label();
	LabelButton saveButton = new LabelButton();
	Panel createPanel = new Panel();
	BorderPanel leftCPanel = new BorderPanel();
	List terrainCList = new List(4);
	LabelButton selectCButton = new LabelButton();
	Label label11 = new Label();
	Label label12 = new Label();
	TextField heightField = new TextField();
	Label label13 = new Label();
	Label label14 = new Label();
	Label label15 = new Label();
	TextField deviationField = new TextField();
	TextField widthField = new TextField();
	TextField buildWidthField = new TextField();
	LabelButton createButton = new LabelButton();
	Label label16 = new Label();
	Label label17 = new Label();
	Label label18 = new Label();
	Label label19 = new Label();
	LabelButton cancelButton = new LabelButton();
	LabelButton viewButton = new LabelButton();
	Label errorLabel = new Label();
	
	public builtTerFrame(Propagation p)
	{
		// Modal, owned by the Propagation window, so showing it blocks the caller until it is
		// hidden again.
		super(p,true);
		frame = new Frame();
		this.isYes = false;
		
		prop = p;
		xread = new Vector();
		yread = new Vector();
		
		setTitle("Terrain Frame");
		// Null layout: every child is placed by setBounds, and addNotify later shifts each one by
		// the window insets.
		setLayout(null);
		setBackground(new Color(212,208,200));
		
		// Size here leaves out the insets; addNotify adds them once the peer exists.
		setSize(454,417);
		setVisible(false);
		try 
		{	
			String [] tempString = new String[3];
			tempString[0] = "Terrain Information";
			tempString[1] = "Edit Building Info";
			tempString[2] = "Create Building Info";
			// Label order gives tab indexes 0, 1 and 2 to the info, edit and create panels added
			// below in that same order.
			terPanel.setPanelLabels(tempString);
		}
		catch (PropertyVetoException e) {}
		add(terPanel);
		terPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		terPanel.setBounds(12,12,432,372);
		terInfoPanel.setLayout(null);
		terPanel.add(terInfoPanel);
		terInfoPanel.setBounds(12,33,408,328);
		singleRadio.setCheckboxGroup(Group1);
		// Single-azimuth mode is only the starting state; initialize replaces it with the mode
		// stored in terrainInfo.
		singleRadio.setState(true);
		singleRadio.setLabel("Single Azimuth");
		terInfoPanel.add(singleRadio);
		singleRadio.setBounds(156,135,120,15);
		multipleRadio.setCheckboxGroup(Group1);
		multipleRadio.setLabel("Multiple Azimuth");
		terInfoPanel.add(multipleRadio);
		multipleRadio.setBounds(156,171,114,12);
		singleAzimuthLabel.setText("Azimuth:");
		terInfoPanel.add(singleAzimuthLabel);
		singleAzimuthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		singleAzimuthLabel.setBounds(288,135,48,19);
		singleField.setText("0.0");
		terInfoPanel.add(singleField);
		singleField.setBounds(348,135,40,20);
		beginAzimuthLabel.setText("Begin Azimuth :");
		terInfoPanel.add(beginAzimuthLabel);
		beginAzimuthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		beginAzimuthLabel.setBounds(156,195,89,22);
		beginField.setText("0.0");
		// Multiple-azimuth fields start disabled to match the single radio's default state.
		beginField.setEnabled(false);
		terInfoPanel.add(beginField);
		beginField.setBounds(300,195,40,20);
		incAzimuthLabel.setText("Azimuth Increment :");
		terInfoPanel.add(incAzimuthLabel);
		incAzimuthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		incAzimuthLabel.setBounds(156,219,120,18);
		incField.setText("1.0");
		incField.setEnabled(false);
		terInfoPanel.add(incField);
		incField.setBounds(300,219,40,20);
		label20.setText("km");
		terInfoPanel.add(label20);
		label20.setBounds(348,75,23,18);
		label21.setText("km");
		terInfoPanel.add(label21);
		label21.setBounds(348,99,24,18);
		incdField.setText("0.1");
		terInfoPanel.add(incdField);
		incdField.setBounds(300,99,40,20);
		endAzimuthLabel.setText("End Azimuth:");
		terInfoPanel.add(endAzimuthLabel);
		endAzimuthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		endAzimuthLabel.setBounds(156,243,102,24);
		endField.setText("5.0");
		endField.setEnabled(false);
		terInfoPanel.add(endField);
		endField.setBounds(300,243,40,20);
		try 
		{
			loadButton.setVerticalAlignStyle(2);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			loadButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			loadButton.setText("Form Terrain");
		}
		catch (PropertyVetoException e) {}
		terInfoPanel.add(loadButton);
		loadButton.setBounds(156,279,156,22);
		try 
		{
			TXButton.setVerticalAlignStyle(2);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			TXButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			TXButton.setText("TX Settings");
		}
		catch (PropertyVetoException e) {}
		terInfoPanel.add(TXButton);
		TXButton.setBounds(156,27,105,22);
		try 
		{
			leftTPanel.setBevelStyle(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			leftTPanel.setLabel("Terrain Names");
		}
		catch (PropertyVetoException e) {}
		leftTPanel.setLayout(null);
		terInfoPanel.add(leftTPanel);
		leftTPanel.setBounds(0,3,144,324);
		terrainList.setMultipleMode(true); 
		terrainList.setBackground(Color.white);
		terrainList.setFont(new Font("Dialog", Font.BOLD, 12));
		leftTPanel.add(terrainList);
		terrainList.setBounds(2,9,120,180);
		// This parent does not last: the add to leftEPanel below moves the list, because an AWT
		// component has one parent and add removes it from the previous one.
		terrainEList.setMultipleMode(true);
		leftTPanel.add(terrainEList); 
		terrainEList.setBounds(2,9,120,180);
		try 
		{
			selectTButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			selectTButton.setText("Select All");
		}
		catch (PropertyVetoException e) {}
		leftTPanel.add(selectTButton);
		selectTButton.setBounds(2,201,120,22);
		try 
		{
			removeTButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			removeTButton.setText("Remove");
		}
		catch (PropertyVetoException e) {}
		leftTPanel.add(removeTButton);
		removeTButton.setBounds(2,249,120,22);
		distanceLabel.setText("Maximum Distance:");
		terInfoPanel.add(distanceLabel);
		distanceLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		distanceLabel.setBounds(156,75,108,16);
		maxField.setText("2.0");
		terInfoPanel.add(maxField);
		maxField.setBounds(300,75,40,20);
		incLabel.setText("Increment :");
		terInfoPanel.add(incLabel);
		incLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		incLabel.setBounds(156,99,91,20);
      // Adding incdField to the same container again moves it to the end of the child order; the
      // bounds set earlier are kept.
      terInfoPanel.add(incdField);
		editPanel.setLayout(null);
		terPanel.add(editPanel);
		editPanel.setBounds(12,33,408,328);
		editPanel.setVisible(false);
		try 
		{
			leftEPanel.setBevelStyle(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			leftEPanel.setLabel("Terrain Names");
		}
		catch (PropertyVetoException e) {}
		leftEPanel.setLayout(null);
		editPanel.add(leftEPanel);
		leftEPanel.setBounds(0,3,144,312);
		// Final parent of terrainEList; the bounds set while it sat in leftTPanel carry over.
		leftEPanel.add(terrainEList);
		try 
		{
			selectEButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			selectEButton.setText("Select All");
		}
		catch (PropertyVetoException e) {}
		leftEPanel.add(selectEButton);
		selectEButton.setBounds(2,201,120,22);
		label7.setText("Select Terrain to Load");
		leftEPanel.add(label7);
		label7.setFont(new Font("Dialog", Font.PLAIN, 12));
		label7.setBounds(2,249,120,17);
		try 
		{
			rightEPanel.setBevelStyle(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			rightEPanel.setLabel("Building Info");
		}
		catch (PropertyVetoException e) {}
		rightEPanel.setLayout(null);
		editPanel.add(rightEPanel);
		rightEPanel.setBounds(144,3,264,276);
		rightEPanel.add(distanceArea);
		distanceArea.setBounds(2,21,240,60);
		rightEPanel.add(buildingArea);
		buildingArea.setBounds(2,117,236,60);
		label8.setText("Distance(km)");
		rightEPanel.add(label8);
		label8.setFont(new Font("Dialog", Font.BOLD, 12));
		label8.setBounds(5,5,83,18);
		label9.setText("Building Height(m)");
		rightEPanel.add(label9);
		label9.setBounds(2,93,108,24);
		label10.setText("Press Ctrl+V to Paste");
		rightEPanel.add(label10);
		label10.setBounds(50,177,144,19);
		try 
		{
			saveButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			saveButton.setText("Load on Selected Terrain(s)");
		}
		catch (PropertyVetoException e) {}
		rightEPanel.add(saveButton);
		saveButton.setBounds(26,213,185,22);
		createPanel.setLayout(null);
		terPanel.add(createPanel);
		createPanel.setBounds(12,33,408,328);
		createPanel.setVisible(false);
		try 
		{
			leftCPanel.setBevelStyle(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			leftCPanel.setLabel("Terrain Names");
		}
		catch (PropertyVetoException e) {}
		leftCPanel.setLayout(null);
		createPanel.add(leftCPanel);
		leftCPanel.setBounds(0,3,144,312);
		terrainCList.setMultipleMode(true); 
		leftCPanel.add(terrainCList);
		terrainCList.setBounds(2,9,120,180);
		try 
		{
			selectCButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			selectCButton.setText("Select All");
		}
		catch (PropertyVetoException e) {}
		leftCPanel.add(selectCButton);
		selectCButton.setBounds(2,201,120,22);
		label11.setText("Select Terrain to Load");
		leftCPanel.add(label11);
		label11.setFont(new Font("Dialog", Font.PLAIN, 12));
		label11.setBounds(2,249,120,17);
		label12.setText("Average Rooftop Level:");
		createPanel.add(label12);
		label12.setFont(new Font("Dialog", Font.PLAIN, 12));
		label12.setBounds(156,75,144,19);
		heightField.setText("12");
		createPanel.add(heightField);
		heightField.setBounds(312,75,40,20);
		label13.setText("Rooftop Level Deviation:");
		createPanel.add(label13);
		label13.setFont(new Font("Dialog", Font.PLAIN, 12));
		label13.setBounds(156,99,144,14);
		label14.setText("Average Street Width:");
		createPanel.add(label14);
		label14.setFont(new Font("Dialog", Font.PLAIN, 12));
		label14.setBounds(156,123,144,19);
		label15.setText("Average Building Width:");
		createPanel.add(label15);
		label15.setFont(new Font("Dialog", Font.PLAIN, 12));
		label15.setBounds(156,147,144,19);
		deviationField.setText("0.0");
		createPanel.add(deviationField);
		deviationField.setBounds(312,99,40,20);
		widthField.setText("20.0");
		createPanel.add(widthField);
		widthField.setBounds(312,123,40,20);
		buildWidthField.setText("8.0");
		createPanel.add(buildWidthField);
		buildWidthField.setBounds(312,147,40,20);
		try 
		{
			createButton.setVerticalAlignStyle(2);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			createButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			createButton.setText("Create and Append on Selected Terrain(s)");
		}
		catch (PropertyVetoException e) {}
		createPanel.add(createButton);
		createButton.setBounds(144,195,252,22);
		label16.setText("m");
		createPanel.add(label16);
		label16.setBounds(360,75,20,19);
		label17.setText("m");
		createPanel.add(label17);
		label17.setBounds(360,99,16,18);
		label18.setText("m");
		createPanel.add(label18);
		label18.setBounds(360,123,15,16);
		label19.setText("m");
		createPanel.add(label19);
		label19.setBounds(360,147,14,15);
		try 
		{
			// Opens on the Terrain Information tab.
			terPanel.setCurrentPanelNdx(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			cancelButton.setVerticalAlignStyle(0);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			cancelButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			cancelButton.setText("Close");
		}
		catch (PropertyVetoException e) {}
		add(cancelButton);
		cancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
		cancelButton.setBounds(372,384,64,22);
		try 
		{
			viewButton.setBevelHeight(1);
		}
		catch (PropertyVetoException e) {}
		try 
		{
			viewButton.setText("View Terrain(s)");
		}
		catch (PropertyVetoException e) {}
		add(viewButton);
		viewButton.setFont(new Font("Dialog", Font.BOLD, 12));
		viewButton.setBounds(36,384,120,22);	
		add(errorLabel);
		errorLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		errorLabel.setBounds(180,384,192,24);
		
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		// One SymAction and one SymItem serve all widgets and pick the handler by comparing the
		// event source.
		SymAction lSymAction = new SymAction();
		SymItem lSymItem = new SymItem();
		multipleRadio.addItemListener(lSymItem);
		TXButton.addActionListener(lSymAction);
		singleRadio.addItemListener(lSymItem);
		loadButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		removeTButton.addActionListener(lSymAction);
		selectTButton.addActionListener(lSymAction);
		selectEButton.addActionListener(lSymAction);
		selectCButton.addActionListener(lSymAction);
		viewButton.addActionListener(lSymAction);
		createButton.addActionListener(lSymAction);
		saveButton.addActionListener(lSymAction);
		// An AWT List fires an action on double-click, with the item text as the action command;
		// the list handlers look the terrain up by that name.
		terrainList.addActionListener(lSymAction);
		terrainEList.addActionListener(lSymAction);
		terrainCList.addActionListener(lSymAction);

		// Runs after the listeners are attached. Setting checkbox state in code fires no
		// ItemEvent, so initialize sets the field enabled states itself.
		this.initialize();
	}

	void TXButton_actionPerformed(ActionEvent event)
	{
		TXButton_actionPerformed_Interaction1(event);
	}

	void TXButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			// Transmitter receives prop and this dialog; any exception while opening it is
			// dropped.
			new Transmitter(prop,true,this).setVisible(true);
		}
		catch(Exception e)
		{}

	}


	/**
	 * Insets are known only after super.addNotify creates the peer. The dialog is then grown by
	 * them, and each direct child is shifted right and down by the same amount. Example: with left
	 * 4 and top 23, terPanel placed at (12,12) moves to (16,35), and the 454x417 size becomes
	 * 462x444 with a bottom inset of 4.
	 */
	public void addNotify() 
	{
		// Read before the peer exists, so d is the size without insets.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
		// Keeps the frame's bounds equal to this dialog's once the final size is known.
		frame.setBounds(getBounds());
	}

	void builtTerFrame_WindowClosing(WindowEvent event)
	{
		// Closing only hides the dialog; its widgets and the terrainInfo data stay for the next
		// show.
		this.setVisible(false);
	}

	
	
	void cancelButton_actionPerformed(ActionEvent event)
	{
		cancelButton_actionPerformed_Interaction1(event);
	}

	void cancelButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			this.setVisible(false);
		}
		catch(Exception e)
		{}

	}

	void createButton_actionPerformed(ActionEvent event)
	{
		createButton_actionPerformed_Interaction1(event);
	}

	void createButton_actionPerformed_Interaction1(ActionEvent event)
	{
		frame.setBounds(getBounds());
		try
		{
			// Names and indexes come from the same selection, so element i of each describes one
			// row.
			String [] selectedNames = terrainCList.getSelectedItems();
			int index =0;
			int[] selectedIndexes = terrainCList.getSelectedIndexes();
			
			// With nothing selected only the error dialog opens, yet terrainChanged is still set
			// after the if.
			if (selectedNames.length == 0)
			{
				AttentionDialog at = new AttentionDialog(frame,"Error","No Terrain Selected!");
				at.setVisible(true);
			}
			else
			{
				// All four fields are parsed before any terrain is touched. A bad value such as
				// "12m" throws NumberFormatException, which the catch shows in errorLabel with
				// nothing changed.
				double buildHeight = (Double.valueOf(heightField.getText())).doubleValue();
				double width = (Double.valueOf(widthField.getText())).doubleValue();
				double dmax = prop.terrainInfo.getDistance();
				double deviation = (Double.valueOf(deviationField.getText())).doubleValue();
				double buildWidth = (Double.valueOf(buildWidthField.getText())).doubleValue();							

				// Equal deviation and height pass; only a larger deviation is refused.
				if (deviation > buildHeight)
				{
					AttentionDialog at = new 
						AttentionDialog(frame,"Error","Deviation cannot be greater than building height");
					at.setVisible(true);
				}
				else
				{
					// The selected rows are about to be deleted, so the toggle label is reset to
					// match.
					selectCButton.setText("Select All");
					for (int i =0; i < selectedNames.length; ++i)
					{
						// Row of this terrain in the create list right now: with rows 2 and 5
						// selected, row 2 goes first and row 5 has become row 4.
						index = selectedIndexes[i] - i;
						// The profile is found by name, because create-list rows do not match
						// terrainInfo indexes.
						Vector childX = (Vector)prop.terrainInfo.x.elementAt(indexNo(prop.terrainInfo.names,
				selectedNames[i]));
						// The terrain's last distance sample sets the building profile length: an
						// x ending in "2.0" gives dmax 2.0, which replaces the value read from
						// terrainInfo above.
						dmax =  (Double.valueOf((String)childX.elementAt(childX.size()-1))).doubleValue();
						CreateBuilding CBuilding = new CreateBuilding(dmax,width,buildHeight,buildWidth,deviation);
						CBuilding.createX();
						CBuilding.createY();
						errorLabel.setText("New Terrain");
						// formNewY runs while the terrain's previous x is still stored; the
						// generated x is swapped in on the next line. Its returned text goes to
						// errorLabel.
						errorLabel.setText(prop.terrainInfo.formNewY(CBuilding.y,CBuilding.x,indexNo(prop.terrainInfo.names,
				selectedNames[i])));
						prop.terrainInfo.x.setElementAt(CBuilding.x,
				this.indexNo(prop.terrainInfo.names,selectedNames[i]));
						// Flag "1" keeps fillTerrainList from listing this terrain in the edit and
						// create tabs again.
						prop.terrainInfo.appended.setElementAt("1",indexNo(prop.terrainInfo.names,selectedNames[i]));
						// Edit and create lists hold the same rows, so one index removes the
						// terrain from both.
						terrainEList.delItem(index);
						terrainCList.delItem(index);
					}
				}
			}
			
			prop.terrainChanged = true;
			prop.terrainMenuItem.enable();
			// Clearing here means text left by formNewY is not shown after a normal run.
			errorLabel.setText("");
		}
		catch(Exception e)
		{
			errorLabel.setText(e.toString());
		}
	}


	/**
	 * Appends one name per azimuth, made of the base station name, "_" and the azimuth formatted
	 * by CreateBuilding.toFormattedString, with appended flag "0". It runs after fillVectorsZero
	 * has appended the matching data entries at the same positions.
	 */
	public void createTerrainNames()
	{
		// The bound adds one increment so the end azimuth is included: begin 0, increment 1, end 5
		// gives 0 through 5, six names. In single mode the increment is azimuth+1, so azimuth 30
		// gives bound 61 and one pass.
		for(double i = prop.terrainInfo.getbeginAzimuth();
				i < prop.terrainInfo.getendAzimuth()+prop.terrainInfo.getAzimuthInc();
				i = i + prop.terrainInfo.getAzimuthInc())
		{
			prop.terrainInfo.names.addElement(new String(new StringBuffer(String.valueOf(prop.bs.getName())).append("_").append(CreateBuilding.toFormattedString(i,0,2)).toString()));
			prop.terrainInfo.appended.addElement(new String("0"));
		}
	}

	public void fillAreaVector(String text,Vector area)
	{
		// Default delimiters split on spaces, tabs and line breaks, so pasted columns and rows
		// both work. Tokens are kept as Strings without parsing, and empty text adds nothing.
		StringTokenizer tokens = new StringTokenizer(text);
		while(tokens.hasMoreTokens())
		{
			area.addElement(tokens.nextToken());
		}
	}

	public void fillTerrainList(List terList)
	{
		terList.removeAll();
		// Identity check rather than equals: terrainEList and terrainCList both take the filtered
		// branch.
		if (terList == terrainList)
		{
			for(int i = 0;i < prop.terrainInfo.names.size();++i)
				terList.add((String)prop.terrainInfo.names.elementAt(i));
		}

		else
		{			
			for(int i = 0;i < prop.terrainInfo.names.size();++i)
			{
				String temp = (String)prop.terrainInfo.appended.elementAt(i);
				if(temp.equals("0")) 
					terList.add((String)prop.terrainInfo.names.elementAt(i));
			}
		}
	}

	/**
	 * Converts xread and yread into String Vectors and appends one entry per azimuth. The first x
	 * array is used for every azimuth, and each y array is read only up to that array's length.
	 */
	public void fillTerrainVectors()
	{
		Vector p = new Vector();
		Vector yt = new Vector();
		double x1[] = (double[])xread.elementAt(0);
		for(int k = 0;k < x1.length;++k)
		{
			p.addElement(String.valueOf(x1[k]));
		}

		for(int i = 0;i < xread.size();++i)
		{
			double y1[] = (double[])yread.elementAt(i);
			for(int index = 0;index < x1.length;++index)
			{
				yt.addElement(String.valueOf(y1[index]));
			}
			// The one p Vector is stored for every azimuth in x and also in buildingY.
			prop.terrainInfo.x.addElement(p);
			prop.terrainInfo.terrainY.addElement(yt);
			prop.terrainInfo.buildingY.addElement(p);
			prop.terrainInfo.y.addElement(yt);
			// A fresh Vector for the next azimuth; within one azimuth, terrainY and y still share
			// the same yt.
			yt = new Vector(0);
		}
	}

	/**
	 * Builds one flat profile, all heights "0", from distance 0 to the maximum in steps of the set
	 * increment. It then appends that profile for each azimuth.
	 */
	public void fillVectorsZero()
	{
		double temp;
		double distance = prop.terrainInfo.getDistance();
		double inc = prop.terrainInfo.getInc();
		Vector x1 = new Vector();
		Vector y1 = new Vector();
		// Steps run in metres against a bound truncated to int. Distance 2.0 km with increment 0.1
		// gives d = 0, 100, … 2000, i.e. 21 samples.
		for(double d = 0.0;d <= (int)(distance * 1000);d = d+(inc*1000))
		{

			// Each step value passes through CreateBuilding.toFormattedString, is parsed back and
			// divided by 1000 to return to kilometres.
			temp = (Double.valueOf(CreateBuilding.toFormattedString(d,0,2))).doubleValue()/1000;
			x1.addElement(String.valueOf(temp));
			y1.addElement(new String("0"));
		}

		// Same bounds as createTerrainNames; both loops must run the same number of times for
		// names and data to stay aligned.
		for(double i = prop.terrainInfo.getbeginAzimuth();
				i < prop.terrainInfo.getendAzimuth()+prop.terrainInfo.getAzimuthInc();
				i = i + prop.terrainInfo.getAzimuthInc())
		{
			// Every azimuth receives the same x1 and y1 objects, and y1 also fills terrainY, y and
			// buildingY, so an in-place change to one shows in all of them.
			prop.terrainInfo.x.addElement(x1);
			prop.terrainInfo.terrainY.addElement(y1);
			prop.terrainInfo.y.addElement(y1);
			prop.terrainInfo.buildingY.addElement(y1);
		}
	}

	/**
	 * Linear scan that returns the last index whose name equals the given one. With no match it
	 * returns 0, the same as a match at the first entry, so a caller cannot tell a miss.
	 */
	public static int indexNo(Vector names,String name)
	{
		int index=0;
		for (int i=0;i<names.size();++i)
		{
			String temp = (String) names.elementAt(i);
			if(temp.equals(name)) 
				index = i;
		}
	return index;
	}


	/**
	 * Copies the stored terrainInfo settings into the widgets and refills all three lists. In
	 * single mode only the azimuth field is refreshed and the begin, increment and end fields keep
	 * their text; in multiple mode the reverse holds.
	 */
	private void initialize()
	{
		this.fillTerrainList(terrainList);
		this.fillTerrainList(terrainEList);
		this.fillTerrainList(terrainCList);
		singleRadio.setState(prop.terrainInfo.getisSingle());
		multipleRadio.setState(!prop.terrainInfo.getisSingle());
		beginField.setEnabled(multipleRadio.getState());
		incField.setEnabled(multipleRadio.getState());
		endField.setEnabled(multipleRadio.getState());
		singleField.setEnabled(singleRadio.getState());
		maxField.setText(String.valueOf(prop.terrainInfo.getDistance()));
		incdField.setText(String.valueOf(prop.terrainInfo.getInc()));
		if(prop.terrainInfo.getisSingle())
		{
			singleField.setText(String.valueOf(prop.terrainInfo.getAzimuth()));
		}
		else
		{
			beginField.setText(String.valueOf(prop.terrainInfo.getbeginAzimuth()));
			incField.setText(String.valueOf(prop.terrainInfo.getAzimuthInc()));
			endField.setText(String.valueOf(prop.terrainInfo.getendAzimuth()));
		}
	}

	void loadButton_actionPerformed(ActionEvent event)
	{
		loadButton_actionPerformed_Interaction1(event);
	}

	void loadButton_actionPerformed_Interaction1(ActionEvent event)
	{
		frame.setBounds(getBounds());
		try
		{
			prop.terrainInfo.buildingY.addElement(new Vector());
			// Settings are stored as they parse. A bad field throws into the empty catch, leaving
			// the earlier ones set, and terrainChanged is still set after the catch.
			prop.terrainInfo.setisSingle(singleRadio.getState());

			prop.terrainInfo.setDistance((Double.valueOf(maxField.getText())).doubleValue());
			prop.terrainInfo.setInc((Double.valueOf(incdField.getText())).doubleValue());
			// With terrain, ServerProgressDialog receives this dialog and the flat-profile steps
			// below are skipped; without it, flat profiles are built here.
			if(prop.bs.getisTerrain())
			{

				if(prop.terrainInfo.getisSingle())
				{
					prop.terrainInfo.setbeginAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setendAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					// Single mode stores begin = end = azimuth and an increment of azimuth+1, so
					// the azimuth loops run exactly once for any azimuth of zero or more.
					prop.terrainInfo.setAzimuthInc(((Double.valueOf(singleField.getText())).doubleValue()+1));
				}
				else
				{
					prop.terrainInfo.setbeginAzimuth((Double.valueOf(beginField.getText())).doubleValue());
					// Multiple mode still stores the single field's value as the azimuth.
					prop.terrainInfo.setAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setendAzimuth((Double.valueOf(endField.getText())).doubleValue());
					prop.terrainInfo.setAzimuthInc((Double.valueOf(incField.getText())).doubleValue());
				}
				
				spd = new ServerProgressDialog(frame,this);
				spd.setVisible(true);

			}
			else
			{
				if(prop.terrainInfo.getisSingle())
				{
					prop.terrainInfo.setbeginAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setendAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setAzimuthInc((Double.valueOf(singleField.getText())).doubleValue()+1);
				}
				else
				{
					prop.terrainInfo.setbeginAzimuth((Double.valueOf(beginField.getText())).doubleValue());
					prop.terrainInfo.setAzimuth((Double.valueOf(singleField.getText())).doubleValue());
					prop.terrainInfo.setendAzimuth((Double.valueOf(endField.getText())).doubleValue());
					prop.terrainInfo.setAzimuthInc((Double.valueOf(incField.getText())).doubleValue());
				}
				// Order matters: data entries are appended first, then names at the same
				// positions, then the joint sort and dedupe, and the lists are rebuilt last.
				// Pressing again with an overlapping range appends names equal to existing ones,
				// and the dedupe keeps one of each adjacent pair.
				this.fillVectorsZero();
				this.createTerrainNames();
				this.modifyTerrainVectors();
				this.fillTerrainList(terrainList);
				this.fillTerrainList(terrainEList);
				this.fillTerrainList(terrainCList);
			}
		}
		catch(Exception e)
		{}
		prop.terrainChanged = true;
		prop.terrainMenuItem.enable();
	}

	/**
	 * Exchange sort by the number after the first "_" in each name, swapping names, x, y, terrainY,
	 * buildingY and appended together. A suffix that does not parse throws NumberFormatException. The dedupe
	 * that follows relies on equal names being next to each other after this sort.
	 */
	public void modifyTerrainVectors()
	{
		for(int i = 0;i<prop.terrainInfo.names.size();++i)
		{
			for(int k = i+1;k<prop.terrainInfo.names.size();++k)
			{
				String str1 = (String)prop.terrainInfo.names.elementAt(i);
				// indexOf gives -1 for a name without "_", so the index becomes 0 and the whole
				// name is parsed as the number.
				int index = (str1.indexOf("_"))+1;
				String sub1 = str1.substring(index);
				double num1 = new Double(sub1).doubleValue();
				String str2 = (String)prop.terrainInfo.names.elementAt(k);
				index = (str2.indexOf("_"))+1;
				String sub2 = str2.substring(index);
				double num2 = new Double(sub2).doubleValue();
				if(num2 < num1)
				{
					prop.terrainInfo.names.setElementAt(str2,i);
					prop.terrainInfo.names.setElementAt(str1,k);
					Vector x1 = (Vector) prop.terrainInfo.x.elementAt(i);
					Vector y1 = (Vector) prop.terrainInfo.terrainY.elementAt(i);
					Vector x2 = (Vector) prop.terrainInfo.x.elementAt(k);
					Vector y2 = (Vector) prop.terrainInfo.terrainY.elementAt(k);
					Vector y3 = (Vector) prop.terrainInfo.y.elementAt(i);
					Vector y4 = (Vector) prop.terrainInfo.y.elementAt(k);
					prop.terrainInfo.y.setElementAt(y4,i);
					prop.terrainInfo.y.setElementAt(y3,k);
					prop.terrainInfo.x.setElementAt(x2,i);
					prop.terrainInfo.x.setElementAt(x1,k);
					prop.terrainInfo.terrainY.setElementAt(y2,i);
					prop.terrainInfo.terrainY.setElementAt(y1,k);
					String append1 = (String) prop.terrainInfo.appended.elementAt(i);
					String append2 = (String) prop.terrainInfo.appended.elementAt(k);
					prop.terrainInfo.appended.setElementAt(append2,i);
					prop.terrainInfo.appended.setElementAt(append1,k);
					// buildingY is swapped too, so all six Vectors keep the same order as names.
					Vector b1 = (Vector) prop.terrainInfo.buildingY.elementAt(i);
					prop.terrainInfo.buildingY.setElementAt(prop.terrainInfo.buildingY.elementAt(k),i);
					prop.terrainInfo.buildingY.setElementAt(b1,k);
				}
			}
		}
		removeRepeation(prop.terrainInfo.names,prop.terrainInfo.x,prop.terrainInfo.terrainY,
				prop.terrainInfo.appended,prop.terrainInfo.y,prop.terrainInfo.buildingY);
	}

	/**
	 * Both interactions run in this order, and the second sets beginField from the radio state, so
	 * the first one's disable does not last.
	 */
	void multipleRadio_ItemStateChanged(ItemEvent event)
	{
		multipleRadio_ItemStateChanged_Interaction1(event);
		multipleRadio_ItemStateChanged_Interaction2(event);
	}

	void multipleRadio_ItemStateChanged_Interaction1(ItemEvent event)
	{
		try
		{
			beginField.setEnabled(false);
		}
		catch(Exception e)
		{}

	}

	/**
	 * Clicking one radio of a CheckboxGroup sends an ItemEvent only from the clicked one, so each
	 * radio's handler sets all four fields.
	 */
	void multipleRadio_ItemStateChanged_Interaction2(ItemEvent event)
	{
		try
		{
			singleField.setEnabled(!multipleRadio.getState());
			beginField.setEnabled(multipleRadio.getState());
			incField.setEnabled(multipleRadio.getState());
			endField.setEnabled(multipleRadio.getState());	
		}
		catch(Exception e)
		{}

	}

	/**
	 * Walks adjacent pairs. When two names are equal, it removes the first of the pair from all
	 * six Vectors at one index, so they stay aligned. Only neighbours are compared, so it depends
	 * on the sort in modifyTerrainVectors. Example: names a_1, a_1, a_2 become a_1, a_2.
	 */
	public void removeRepeation(Vector names,Vector xs,Vector terrainYs,Vector appendeds,Vector ys,Vector buildingYs)
	{
		int i = 0;
		while(i<names.size()-1)
		{
			String name1 = (String) names.elementAt(i);
			String name2 = (String) names.elementAt(i+1);
			if(name1.equals(name2))
			{
				names.removeElementAt(i);
				xs.removeElementAt(i);
				terrainYs.removeElementAt(i);
				appendeds.removeElementAt(i);
				ys.removeElementAt(i);
				buildingYs.removeElementAt(i);
			}
			i++;
		}
	}

	void removeTButton_actionPerformed(ActionEvent event)
	{
		removeTButton_actionPerformed_Interaction1(event);
	}

	void removeTButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			int index = 0;
			// Rows of terrainList equal terrainInfo indexes, so the selected rows index the data
			// Vectors directly.
			int[] selectedIndexes = terrainList.getSelectedIndexes();
			if (selectedIndexes.length != 0)
			{
				// Confirmation receives this dialog; isYes is read right after it closes.
				CheckDialog check = new CheckDialog(this.frame,"Remove Terrain","Selected terrain(s) will be removed",this,true);
				check.setVisible(true);

			
				if(this.isYes)
				{
					try
					{
						for (int i = 0 ; i < selectedIndexes.length ; ++i)
						
							{
							index = selectedIndexes[i] - i;//earlier removals shift the remaining indexes down
							prop.terrainInfo.x.removeElementAt(index);
							prop.terrainInfo.y.removeElementAt(index);
							prop.terrainInfo.terrainY.removeElementAt(index);
							prop.terrainInfo.appended.removeElementAt(index);
							prop.terrainInfo.buildingY.removeElementAt(index);
							// Name is read after the data removals but before names shrinks, so
							// index still points at this terrain's name.
							String terrainName = (String)prop.terrainInfo.names.elementAt(index);
							// The edit and create lists hide appended terrains, so the row is
							// found by name. The loop bound uses the create list, which holds the
							// same rows as the edit list.
							for(int k = 0;k < terrainCList.getItemCount();++k)
							{
								if(terrainName.equals(terrainEList.getItem(k)))
								{
									terrainEList.delItem(k);
									terrainCList.delItem(k);
								}
							}
							prop.terrainInfo.names.removeElementAt(index);
							
							// The same adjusted index serves terrainList because its rows mirror
							// names.
							terrainList.delItem(index);
							}
							// Deleted rows leave the toggle labels stale, so all three reset to
							// Select All.
							selectTButton.setText("Select All");
							selectEButton.setText("Select All");
							selectCButton.setText("Select All");
					}
					catch(IllegalArgumentException e)
					{
						errorLabel.setText("Problem with Terrain List");
					}
				}
			}
			// Set whether or not anything was removed.
			prop.terrainChanged = true;
			prop.terrainMenuItem.enable();
		}
		catch(Exception e)
		{}

	}

	void saveButton_actionPerformed(ActionEvent event)
	{
		frame.setBounds(getBounds());
		String [] selectedNames = terrainEList.getSelectedItems();
		int index = 0;
		int[] selectedIndexes = terrainEList.getSelectedIndexes();

		if (selectedNames.length != 0)    
		{
			// Distance and height text become String Vectors; their token counts are not compared.
			String dis = distanceArea.getText();
			String ter = buildingArea.getText(); 

			// One xe Vector object is stored as x for every selected terrain.
			Vector xe = new Vector();
			Vector ye = new Vector();
			this.fillAreaVector(dis,xe);
			this.fillAreaVector(ter,ye);
			for (int i = 0 ; i < selectedNames.length; ++i)
			{
				index = selectedIndexes[i] - i;//earlier removals shift the remaining indexes down
				// formNewY gets the pasted heights and distances plus the terrain index found by
				// name; its returned text is shown in errorLabel.
				errorLabel.setText(prop.terrainInfo.formNewY(ye,xe,
						indexNo(prop.terrainInfo.names,selectedNames[i])));
				prop.terrainInfo.x.setElementAt(xe,indexNo(prop.terrainInfo.names,selectedNames[i]));
				// Flag "1" drops this terrain from the edit and create lists on any later refill.
				prop.terrainInfo.appended.setElementAt("1",indexNo(prop.terrainInfo.names,selectedNames[i]));
				terrainEList.delItem(index);
				terrainCList.delItem(index);
			}
			try
			{
				selectEButton.setText("Select All");
			}
			catch(Exception e)
			{
				errorLabel.setText("Problem with List");
			}
			// Cleared so the next paste starts empty.
			distanceArea.setText("");
			buildingArea.setText("");
			prop.terrainChanged = true;
		}
		else
		{
			// No selection changes no data.
			AttentionDialog at = new AttentionDialog(frame,"Error","No Terrain Selected!");
			at.setVisible(true);
		}
	}

	void selectCButton_actionPerformed(ActionEvent event)
	{
		selectCButton_actionPerformed_Interaction1(event);
	}

	void selectCButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			// The button's own label holds the toggle state: "Select All" selects every row and
			// flips the label, and any other label deselects every row.
			if (selectCButton.getText().equals("Select All"))
			{
				for(int i = 0;i < terrainCList.getItemCount();++i)
					terrainCList.select(i);
				selectCButton.setText("Deselect All");
			}
			else
			{
				for(int i = 0;i < terrainCList.getItemCount();++i)
					terrainCList.deselect(i);
				selectCButton.setText("Select All");
			}
		}
		catch(Exception e)
		{}
	}

	void selectEButton_actionPerformed(ActionEvent event)
	{
		selectEButton_actionPerformed_Interaction1(event);
	}

	void selectEButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			// Same label-driven toggle as the create list, applied to the edit list.
			if (selectEButton.getText().equals("Select All"))
			{
				for(int i = 0;i < terrainEList.getItemCount();++i)
					terrainEList.select(i);
				selectEButton.setText("Deselect All");
			}
			else
			{
				for(int i = 0;i < terrainEList.getItemCount();++i)
					terrainEList.deselect(i);
				selectEButton.setText("Select All");
			}
		}
		catch(Exception e)
		{}
	}

	void selectTButton_actionPerformed(ActionEvent event)
	{
		selectTButton_actionPerformed_Interaction1(event);
	}

	void selectTButton_actionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			// Same label-driven toggle, applied to the full terrain list.
			if (selectTButton.getText().equals("Select All"))
			{
				for(int i = 0;i < terrainList.getItemCount();++i)
					terrainList.select(i);
				terrainList.select(terrainList.getItemCount()-1);
				selectTButton.setText("Deselect All");
			}
			else
			{
				for(int i = 0;i < terrainList.getItemCount();++i)
					terrainList.deselect(i);
				selectTButton.setText("Select All");
			}
		}
		catch(Exception e)
		{}
	}

	public void setVisible(boolean b) 
	{
		// Each show places the dialog at (50,50) on screen before the modal show blocks.
		if(b)
			setLocation(50,50);
		super.setVisible(b);
	}

	/**
	 * Only setter for isYes; removeTButton reads the flag after CheckDialog, which receives this
	 * dialog, returns.
	 */
	public void setisYes(boolean t)
	{
		this.isYes = t;
	}

	void singleRadio_ItemStateChanged(ItemEvent event)
	{
		singleRadio_ItemStateChanged_Interaction1(event);
	}

	void singleRadio_ItemStateChanged_Interaction1(ItemEvent event)
	{
		try
		{
			// Mirror of the multiple-radio handler, with the states taken from the single radio.
			singleField.setEnabled(singleRadio.getState());
			beginField.setEnabled(!singleRadio.getState());
			incField.setEnabled(!singleRadio.getState());
			endField.setEnabled(!singleRadio.getState());	
		}
		catch(Exception e)
		{}

	}

	void terrainCList_ActionPerformed(ActionEvent event)
	{
		terrainCList_ActionPerformed_Interaction1(event);
	}

	void terrainCList_ActionPerformed_Interaction1(ActionEvent event)
	{
		// The double-clicked row's name comes with the event, whatever else is selected. Looked up
		// by name because this list holds only terrains not yet appended. Its row numbers do not
		// match terrainInfo indexes.
		String temp = event.getActionCommand();
		int i = this.indexNo(prop.terrainInfo.names,temp);
		Vector newX = (Vector)prop.terrainInfo.x.elementAt(i);
		Vector newY = (Vector)prop.terrainInfo.y.elementAt(i);
		Vector xVectors = new Vector();
		Vector yVectors = new Vector();
		xVectors.addElement(newX);
		yVectors.addElement(newY); 
		
	
		try
		{
			// One-element Vectors of x and y, so the plot shows only the double-clicked terrain.
			plotResult plot = new plotResult(prop,"Terrain 0",xVectors,yVectors,null,"",true);
			plot.setVisible(true);
			plot.setList(temp);
			// getSelectedIndex gives a row only when exactly one row is selected.
			terrainCList.deselect(terrainCList.getSelectedIndex());
		}
		catch(Exception e)
		{}
	}

	void terrainEList_ActionPerformed(ActionEvent event)
	{
		terrainEList_ActionPerformed_Interaction1(event);
	}

	/**
	 * Same as the create-list handler: name lookup, single-terrain plot, then deselect.
	 */
	void terrainEList_ActionPerformed_Interaction1(ActionEvent event)
	{
		String temp = event.getActionCommand();
		int i = this.indexNo(prop.terrainInfo.names,temp);
		Vector newX = (Vector)prop.terrainInfo.x.elementAt(i);
		Vector newY = (Vector)prop.terrainInfo.y.elementAt(i);
		Vector xVectors = new Vector();
		Vector yVectors = new Vector();
		xVectors.addElement(newX);
		yVectors.addElement(newY); 
		
	
		try
		{
			plotResult plot = new plotResult(prop,"Terrain 0",xVectors,yVectors,null,"",true);
			plot.setVisible(true);
			plot.setList(temp);
			terrainEList.deselect(terrainEList.getSelectedIndex());
		}
		catch(Exception e)
		{}

	}

	void terrainList_ActionPerformed(ActionEvent event)
	{
		terrainList_ActionPerformed_Interaction1(event);
	}

	void terrainList_ActionPerformed_Interaction1(ActionEvent event)
	{
		
		// The double-clicked row's name comes with the event, whatever else is selected.
		int i = this.indexNo(prop.terrainInfo.names,event.getActionCommand());
		Vector newX = (Vector)prop.terrainInfo.x.elementAt(i);
		Vector newY = (Vector)prop.terrainInfo.y.elementAt(i);
		Vector xVectors = new Vector();
		Vector yVectors = new Vector();
		xVectors.addElement(newX);
		yVectors.addElement(newY); 		
	
		try
		{
			// Unlike the other list handlers, the plot's list is filled and its first row selected
			// before it is shown.
			plotResult plot = new plotResult(prop,"Terrain 0",xVectors,yVectors,null,"",true);
			plot.setList(event.getActionCommand());
			plot.terrainList.select(0);
			plot.setVisible(true);
			// i is a terrainInfo index, used as a row here because terrainList lists every name in
			// order.
			terrainList.deselect(i);
		}
		catch(Exception e)
		{}
	}

	void viewButton_actionPerformed(ActionEvent event)
	{
		viewButton_actionPerformed_Interaction1(event);
	}

	void viewButton_actionPerformed_Interaction1(ActionEvent event)
	{
		frame.setBounds(getBounds());
		boolean error = false;
		// Only an empty name list counts as nothing loaded.
		if(prop.terrainInfo.names.size() == 0)
			error = true;
		if(error)
		{
			AttentionDialog at = new AttentionDialog(frame,"Error","No Terrain Loaded!");
			at.setVisible(true);
		}
		else
		{
			try
			{
				// The whole x and y Vectors of terrainInfo are passed by reference, so the plot
				// shows every terrain.
				plotResult plot = new plotResult(prop,"Terrain 0",
						prop.terrainInfo.x,prop.terrainInfo.y,null,"",true);
				plot.setVisible(true);
			}
			catch(Exception e)
			{}
		}
	}

	/**
	 * Hides the dialog only for closing events whose source is this dialog.
	 */
	class SymWindow extends WindowAdapter
	{
		builtTerFrame aBuiltTerFrame;

		SymWindow(builtTerFrame b)
		{
			aBuiltTerFrame = b;
		}
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == aBuiltTerFrame)
				aBuiltTerFrame.builtTerFrame_WindowClosing(event);
		}
	}

	/**
	 * Compares the event source with each widget field; an event from any other source is ignored.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			
			if (object == TXButton)
				TXButton_actionPerformed(event);
			else if (object == loadButton)
				loadButton_actionPerformed(event);
			else if (object == cancelButton)
				cancelButton_actionPerformed(event);
			else if (object == removeTButton)
				removeTButton_actionPerformed(event);
			else if (object == selectTButton)
				selectTButton_actionPerformed(event);
			else if (object == selectEButton)
				selectEButton_actionPerformed(event);
			else if (object == selectCButton)
				selectCButton_actionPerformed(event);
			else if (object == viewButton)
				viewButton_actionPerformed(event);
			else if (object == createButton)
				createButton_actionPerformed(event);
			else if (object == saveButton)
				saveButton_actionPerformed(event);
			else if (object == terrainList)
				terrainList_ActionPerformed(event);
			else if (object == terrainEList)
				terrainEList_ActionPerformed(event);
			else if (object == terrainCList)
				terrainCList_ActionPerformed(event);
			
		}
	}

	/**
	 * Routes radio changes by source; only the two azimuth radios are registered.
	 */
	class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == multipleRadio)
				multipleRadio_ItemStateChanged(event);
			else if (object == singleRadio)
				singleRadio_ItemStateChanged(event);
		}
	}
}
