/*
 * Shows a window that plots, on one GraphPanelV, either terrain height profiles or up to seven
 * result series per terrain against distance, and lets the user add and remove series, rescale the
 * axes, open data windows and compute two terrain figures. The constructor builds the controls and
 * menus and fills terrainList through initData; addNotify then creates graphPanel, so addMenu,
 * which plots without a try block, only works once the frame has been made displayable. Each
 * addMenu call fills the next of seven result slots, storing formatted copies of every row's
 * series in allResults and per-row visibility flags in shownList, both indexed by terrainList row.
 * Distances and terrain heights are instead found through the terrain's position in
 * prop.terrainInfo.names. The axis bounds xmin, xmax, ymin and ymax are shared by every handler,
 * and SymAction, SymItem and SymWindow route events to the handlers by comparing the event source
 * by reference.
 */
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import symantec.itools.awt.ImageButton;

public class plotResult extends Frame {
    /**
     * One int[7] per terrainList row, or null until first written; entry k is 1 while result slot
     * k should be plotted for that row. Pre-sized to 1000 null rows so setElementAt works for any
     * row below 1000, and a null row reads as the string "null" through String.valueOf.
     */
    Vector shownList;
    Vector x = new Vector();

    Propagation prop;
    int SelectedTerrain = 0;
    /**
     * distance and terrainS hold one Vector per terrain, found by position in
     * prop.terrainInfo.names; sonuclar holds the latest result set, whose element i belongs to
     * terrainList row i.
     */
    Vector distance,sonuclar, terrainS;
    GraphPanelV graphPanel;
    List terrainList = new List(4);
    SymAction lSymAction;
    /**
     * The Vector[7] of the row that was selected during the last addMenu call; addMenu reads the
     * new slot's series from it.
     */
    Vector[] y;
    String tx;
    Vector[] Values;
    boolean isClosed, isTerrain;
    /**
     * One Vector[7] per terrainList row, null until addMenu first writes that row; slot k holds
     * result k for that terrain as strings from bic. Pre-sized to 1000 like shownList.
     */
    Vector allResults;
    /**
     * Current axis bounds handed to graphPanel.setRanges. xmin and ymin start at 0.0 and are only
     * ever doubled or halved, so they stay 0.0 and only the upper bounds move.
     */
    double xmin,xmax,ymin,ymax;
    /**
     * Per-slot run parameters stored by addMenu and passed unchanged to logFrame.
     */
    String[] TxHeight, RxHeight, TxPower,TxGain,freq,RxGain,StudyType,extra1,extra2;
    /**
     * Series name of each slot, also the key graphPanel uses for that plot; slot 0 is the
     * constructor's Type, later slots may carry a "(n)" suffix from isContains.
     */
    String[] modelNames;
    String type,averageHeight;
    /**
     * Outputs of width and findHroof, which findParameters formats after both have run.
     */
    double w,hroof;
    /**
     * Number of result slots filled so far, 0 to 7; the newest slot is inc-1.
     */
    int inc;
    /**
     * Per slot, 4/3 of the series peak, set when the slot is added and zeroed when it is removed;
     * adjustY raises ymax to the largest entry. Entry 7 is never set above 0.0.
     */
    double[] yMax;
    double[] yMin;
    /**
     * Set by the first addNotify so the insets shift and graphPanel creation happen once.
     */
    boolean fComponentsAdjusted = false;
    Label aveHeight = new Label();
    Label aveWidth = new Label();
    /**
     * Zoom buttons: each doubles or halves the x bounds, the y bounds, or both, and redraws.
     */
    ImageButton increaseboth = new ImageButton();
    ImageButton increaseHeight = new ImageButton();
    ImageButton increaseWidth = new ImageButton();
    ImageButton decreaseboth = new ImageButton();
    ImageButton decreaseHeight = new ImageButton();
    ImageButton decreaseWidth = new ImageButton();
    Label label1 = new Label();
    Checkbox checkAll = new Checkbox();
    Label viewAll = new Label();
    /**
     * Add items, one per filled slot, created by addMenu. A disabled Add item means its series is
     * on the plot for the selected row; a removal re-enables it.
     */
    MenuItem addresult0;
    MenuItem addresult1;
    MenuItem addresult2;
    MenuItem addresult3;
    MenuItem addresult4;
    MenuItem addresult5;
    MenuItem addresult6;
    /**
     * Remove items, one per slot; addResultN replaces the field with a fresh item, and
     * terrainList_ActionPerformed re-adds the current one for each flagged slot.
     */
    MenuItem removeresult0;
    MenuItem removeresult1;
    MenuItem removeresult2;
    MenuItem removeresult3;
    MenuItem removeresult4;
    MenuItem removeresult5;
    MenuItem removeresult6;
    Label label2 = new Label();
    /**
     * Each opens a dataFrame with its slot's series for the selected row.
     */
    MenuItem resultdata0;
    MenuItem resultdata1;
    MenuItem resultdata2;
    MenuItem resultdata3;
    MenuItem resultdata4;
    MenuItem resultdata5;
    MenuItem resultdata6;
    Label scalingLabel = new Label();
    /**
     * Per-slot Plot Type submenus, each holding a dotted item rTypeN0 and a line item rTypeN1.
     */
    Menu resultType0, resultType1, resultType2, resultType3, resultType4, resultType5, resultType6;
    MenuItem rType00, rType01;
    MenuItem rType10, rType11;
    MenuItem rType20, rType21;
    MenuItem rType30, rType31;
    MenuItem rType40, rType41;
    MenuItem rType50, rType51;
    MenuItem rType60, rType61;
    
    /**
     * Takes one distance and terrain Vector per terrain plus the first result set, builds the
     * fixed layout, menus and listeners, and fills terrainList. sonuclar is used here only for the
     * starting y range; its series reach allResults only when addMenu is called.
     */
    public plotResult(Propagation prop, String Type, Vector distance,Vector terrainS,  Vector sonuclar,String antennaHeight,boolean isTerrain) {
        this.prop = prop;
        shownList = new Vector();
        shownList.setSize(1000);
        Values = new Vector[7];
              
        Values[0] = null;
        Values[1] = null;
        Values[2] = null;
        Values[3] = null;
        Values[4] = null;
        Values[5] = null;
        Values[6] = null;
        isClosed=false;
        allResults = new Vector();
        allResults.setSize(1000);
        inc = 0;
        y = new Vector[7];
        modelNames = new String[7];
        yMax = new double[8];
        TxHeight = new String[7];
        RxHeight = new String[7];
        TxPower = new String[7];
        TxGain =  new String[7];
        freq =  new String[7];
        RxGain =  new String[7];
        StudyType =  new String[7];
        extra1 =  new String[7];
        extra2 =  new String[7];
        yMax[0]=0.0;
        yMax[1]=0.0;
        yMax[2]=0.0;
        yMax[3]=0.0;
        yMax[4]=0.0;
        yMax[5]=0.0;
        yMax[6]=0.0;
        yMax[7]=0.0;
        yMin = new double[8];
        this.isTerrain=isTerrain;
        tx=antennaHeight;
        // initial axis ranges taken from the first result
        if(!isTerrain) {
            Vector h=(Vector) sonuclar.elementAt(0);
            ymin = 0.0;
            // The 4/3 factor leaves headroom above the peak: a peak of 90 gives ymax 120. In
            // terrain mode the bounds stay 0.0 here, and addNotify sets them only when Type is
            // "Terrain 0".
            ymax = 4*findMax(h)/3 ;
            xmin = 0.0;
            xmax = findMax((Vector) distance.elementAt(0));
        }
        modelNames[0]=Type;
        this.distance  = distance;
        this.terrainS = terrainS;
        this.sonuclar = sonuclar;
        // With a null layout each control keeps the absolute bounds set below; addNotify later
        // shifts them all by the frame insets.
        setLayout(null);
        setBackground(new Color(212, 208, 200));
        setSize(579,420);
        setVisible(false);
        add(aveHeight);
        aveHeight.setBounds(408,336,144,24);
        add(aveWidth);
        aveWidth.setBounds(408,288,144,36);
        // Image load failures are swallowed, leaving the button without an image but still wired
        // to its handler.
        try { increaseboth.setImageURL(symantec.itools.net.RelativeURL.getURL("increaseboth.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(increaseboth);
        increaseboth.setBounds(468,216,27,22);
        try { increaseHeight.setImageURL(symantec.itools.net.RelativeURL.getURL("increaseheight.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(increaseHeight);
        increaseHeight.setBounds(432,216,27,22);
        try { increaseWidth.setImageURL(symantec.itools.net.RelativeURL.getURL("increasewidth.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(increaseWidth);
        increaseWidth.setBounds(504,216,27,22);
        try { decreaseboth.setImageURL(symantec.itools.net.RelativeURL.getURL("decreaseboth.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(decreaseboth);
        decreaseboth.setBounds(468,240,27,22);
        try { decreaseHeight.setImageURL(symantec.itools.net.RelativeURL.getURL("decreaseheight.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(decreaseHeight);
        decreaseHeight.setBounds(432,240,27,22);
        try { decreaseWidth.setImageURL(symantec.itools.net.RelativeURL.getURL("decreasewidth.gif")); } catch (MalformedURLException e) {} catch (PropertyVetoException e) {}
        add(decreaseWidth);
        decreaseWidth.setBounds(504,240,27,22);
        terrainList.setBackground(new Color(212, 208, 200));
        terrainList.setFont(new Font("Dialog", Font.BOLD, 12));
        add(terrainList);
        terrainList.setBounds(432,96,109,107);
        label1.setText("Terrain Names");
        label1.setAlignment(Label.CENTER);
        add(label1);
        label1.setFont(new Font("Dialog", Font.BOLD, 12));
        label1.setBounds(432,60,109,22);
        add(checkAll);
        checkAll.setBounds(528,24,14,16);
        viewAll.setText("View All Results");
        add(viewAll);
        viewAll.setBounds(432,24,96,26);
        label2.setText("Distance(km)");
        label2.setAlignment(Label.RIGHT);
        add(label2);
        label2.setBackground(Color.white);
        label2.setFont(new Font("Dialog", Font.BOLD, 12));
        label2.setBounds(3,400,400,18);
        scalingLabel.setText("Terrain Scaling Factor:");
        add(scalingLabel);
        scalingLabel.setBounds(408,360,168,29);
        setTitle("Plot...");
        setResizable(false);
        
        // The menu fields are declared at the end of the class, but Java runs every field
        // initializer before this constructor body, so they already exist here.
        fileMenu.setLabel("File");
        fileMenu.add(printMenuItem);
        printMenuItem.setLabel("Print");
        fileMenu.add(menuItem3);
        menuItem3.setLabel("-");
        fileMenu.add(exitMenuItem);
        exitMenuItem.setLabel("Close");
        menuBar1.add(fileMenu);
        menu1.setLabel("Add");
        resultMenu.setLabel("Result");
        menu1.add(resultMenu);
        menu1.addSeparator();
        menu1.add(addTerrain);
        addTerrain.setLabel("Terrain");
        menu1.addSeparator();
        gridMenuItem.setLabel("Grid");
        gridMenuItem.setState(false);
        menu1.add(gridMenuItem);
        menu1.addSeparator();
        menuBar1.add(menu1);
        removeMenu.setLabel("Remove");
        removeResult.setLabel("Result");
        removeMenu.add(removeResult);
        removeMenu.addSeparator();
        removeMenu.add(removeTerrain);
        removeTerrain.setLabel("Terrain");
        menuBar1.add(removeMenu);
        ViewMenu.setLabel("View");

        ViewMenu.add(terrainData);
        terrainData.setLabel("Terrain Data");
        ViewMenu.addSeparator();
        resultDataMenu.setLabel("Result Data");
        ViewMenu.add(resultDataMenu);
        ViewMenu.addSeparator();
        ViewMenu.add(logMenuItem);
        logMenuItem.setLabel("log File");
        menuBar1.add(ViewMenu);
        menu2.setLabel("Plot Type");
        menu5.setLabel("Terrain");
        menu5.add(noktatype);
        noktatype.setLabel(".......");
        menu5.add(lineType);
        lineType.setLabel("____");
        menu2.add(menu5);
        menu2.addSeparator();
        resultTypeMenu.setLabel("Results");
        menu2.add(resultTypeMenu);

        menuBar1.add(menu2);
        menu3.setLabel("Calculate");
        menu3.add(calculateTerrainItem);
        calculateTerrainItem.setLabel("Terrain Parameters");
        menuBar1.add(menu3);
        menu4.setLabel("Help");
        menu4.add(menuItem1);
        menuItem1.setLabel("Help");
        menuBar1.add(menu4);
        setMenuBar(menuBar1);
        
        // SymWindow reacts only to closing events whose source is this frame.
        SymWindow aSymWindow = new SymWindow(this);
        this.addWindowListener(aSymWindow);
        lSymAction = new SymAction();
        terrainData.addActionListener(lSymAction);
        exitMenuItem.addActionListener(lSymAction);
        calculateTerrainItem.addActionListener(lSymAction);
        noktatype.addActionListener(lSymAction);
        lineType.addActionListener(lSymAction);
        addTerrain.addActionListener(lSymAction);
        removeTerrain.addActionListener(lSymAction);
        removeResult.addActionListener(lSymAction);
        increaseboth.addActionListener(lSymAction);
        increaseWidth.addActionListener(lSymAction);
        increaseHeight.addActionListener(lSymAction);
        decreaseboth.addActionListener(lSymAction);
        decreaseWidth.addActionListener(lSymAction);
        decreaseHeight.addActionListener(lSymAction);
        // This local SymAction shadows the field; the components wired after it use this second
        // instance, which dispatches the same way because SymAction keeps no state of its own.
        SymAction lSymAction = new SymAction();
        logMenuItem.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        gridMenuItem.addItemListener(lSymItem);
        terrainList.addActionListener(lSymAction);
        checkAll.addItemListener(lSymItem);
        menuItem1.addActionListener(lSymAction);
        printMenuItem.addActionListener(lSymAction);
        // initData runs last so the list is filled and row 0 selected before addNotify and the
        // handlers call getSelectedItem and getSelectedIndex.
        initData();

    }
    
    /**
     * Sets only the title; the arrays, list contents, menu bar and listeners that the other
     * constructor builds are not set up.
     */
    public plotResult(String title) {
        setTitle(title);
    }
    
    /**
     * Routes only calculateTerrainItem; any other source is ignored.
     */
    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (object == calculateTerrainItem)
            calculateTerrainItem_ActionPerformed(event);
    }
    
    /**
     * Fills the next result slot with a result set holding one series per terrainList row, plots
     * the selected row's series and builds the slot's Add, Remove, Result Data and Plot Type
     * items. Once seven slots are filled, a call only replaces sonuclar. graphPanel must exist, so
     * the frame has to be displayable first.
     */
    public void addMenu(String name,Vector results,String TxHeight,String RxHeight,String TxPower,String TxGain,String freq,String RxGain,String StudyType,String extra1,String extra2) {
        sonuclar = results;
        if(inc<7) {
            modelNames[inc]=name;

            int i=0;
            try{
                for(;i<sonuclar.size();i++){
                    Vector[] Val = new Vector[7];

                    // A row never written reads as "null"; it gets a fresh all-null Vector[7] so
                    // each row keeps its own array and its other slots.
                    if(!(String.valueOf(allResults.elementAt(i))).equals("null")){
                        Val=(Vector[])allResults.elementAt(i);
                        // bic stores the series as strings cut to two decimals; slots already in
                        // the row are kept.
                        Val[inc]=bic((Vector)sonuclar.elementAt(i),3);
                    }
                    else{
                        Val[0]=null;
                        Val[1]=null;
                        Val[2]=null;
                        Val[3]=null;
                        Val[4]=null;
                        Val[5]=null;
                        Val[6]=null;
                        Val[inc]=bic((Vector)sonuclar.elementAt(i),3);
                    }
                    // The stored array is the same object read above, so setElementAt only matters
                    // for new rows.
                    allResults.setElementAt(Val,i);
                }
            }
            catch(Exception e){}
            // y is read by list row, while x is found by terrain name, because list rows and
            // positions in prop.terrainInfo.names can differ when initData skips terrains.
            y =(Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            // inc grows before the branches, so each branch tests inc-1 for the slot just filled.
            inc++;
            Vector x =(Vector)distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            if(inc-1==0){
            
                // Slot 0 gets no duplicate-name suffix and is followed by no adjustY, so the y
                // range stays as the constructor set it.
                yMax[0]= findMax(y[0])*4/3;
                addresult0 = new MenuItem(name);
                resultMenu.add(addresult0);
                addresult0.addActionListener(lSymAction);
                // Disabling the Add item marks the series as already plotted.
                addresult0.disable();
                graphPanel.addPlot(modelNames[0],x,y[0]);
                graphPanel.redraw();
                this.TxHeight[0]=TxHeight;
                this.RxHeight[0]=RxHeight;
                this.TxPower[0]=TxPower;
                this.TxGain[0]=TxGain;
                this.freq[0]=freq;
                this.RxGain[0]=RxGain;
                this.StudyType[0]=StudyType;
                this.extra1[0]=extra1;
                this.extra2[0]=extra2;
                removeresult0 = new MenuItem(name);
                removeResult.add(removeresult0);
                removeresult0.addActionListener(lSymAction);
                resultdata0 = new MenuItem(name);
                resultDataMenu.add(resultdata0);
                resultdata0.addActionListener(lSymAction);
                resultType0 = new Menu(modelNames[0]);
                rType00 = new MenuItem(".......");
                rType01 = new MenuItem("____");

                resultTypeMenu.add(resultType0);

                resultType0.addActionListener(lSymAction);
                resultType0.add(rType00);
                resultType0.add(rType01);
                rType00.addActionListener(lSymAction);
                rType01.addActionListener(lSymAction);
            }

            if(inc-1==1){
                yMax[1] = findMax(y[1])*4/3;
                // isContains counts earlier slots whose name starts with name: with "A" and "A(1)"
                // already present, a new "A" becomes "A(2)" in both the menus and modelNames.
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[1]=name;
                }
                addresult1 = new MenuItem(name);
                resultMenu.add(addresult1);
                addresult1.addActionListener(lSymAction);
                graphPanel.addPlot(modelNames[1],x,y[1]);
                graphPanel.redraw();
                addresult1.disable();
                removeresult1 = new MenuItem(name);
                removeResult.add(removeresult1);
                removeresult1.addActionListener(lSymAction);
                this.TxHeight[1]=TxHeight;
                this.RxHeight[1]=RxHeight;
                this.TxPower[1]=TxPower;
                this.TxGain[1]=TxGain;
                this.freq[1]=freq;
                this.RxGain[1]=RxGain;
                this.StudyType[1]=StudyType;
                this.extra1[1]=extra1;
                this.extra2[1]=extra2;
                resultdata1 = new MenuItem(name);
                resultDataMenu.add(resultdata1);
                resultdata1.addActionListener(lSymAction);
                
                resultType1 = new Menu(modelNames[1]);
                rType10 = new MenuItem(".......");
                rType11 = new MenuItem("____");
                
                resultTypeMenu.add(resultType1);
                
                resultType1.addActionListener(lSymAction);
                resultType1.add(rType10);
                resultType1.add(rType11);
                rType10.addActionListener(lSymAction);
                rType11.addActionListener(lSymAction);
            }
            // Slots 2 to 6 repeat the slot 1 steps, each with its own fields and array index.
            if(inc-1==2){
                yMax[2] = findMax(y[2])*4/3;
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[2]=name;
                }
                addresult2 = new MenuItem(name);
                resultMenu.add(addresult2);
                addresult2.addActionListener(lSymAction);
                addresult2.disable();
                graphPanel.addPlot(modelNames[2],x,y[2]);
                graphPanel.redraw();
                removeresult2 = new MenuItem(name);
                removeResult.add(removeresult2);
                removeresult2.addActionListener(lSymAction);

                this.TxHeight[2]=TxHeight;
                this.RxHeight[2]=RxHeight;
                this.TxPower[2]=TxPower;
                this.TxGain[2]=TxGain;
                this.RxGain[2]=RxGain;
                this.freq[2]=freq;
                this.StudyType[2]=StudyType;
                this.extra1[2]=extra1;
                this.extra2[2]=extra2;
                resultdata2 = new MenuItem(name);
                resultDataMenu.add(resultdata2);
                resultdata2.addActionListener(lSymAction);
                resultType2 = new Menu(modelNames[2]);
                
                resultTypeMenu.add(resultType2);
                rType20 = new MenuItem(".......");
                rType21 = new MenuItem("____");
                
                resultType2.add(rType20);
                resultType2.add(rType21);
                resultType2.addActionListener(lSymAction);
                rType20.addActionListener(lSymAction);
                rType21.addActionListener(lSymAction);
            }
            if(inc-1==3){
                yMax[3] = findMax(y[3])*4/3;
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[3]=name;
                }
                addresult3 = new MenuItem(name);
                resultMenu.add(addresult3);
                addresult3.addActionListener(lSymAction);
                addresult3.disable();
                graphPanel.addPlot(modelNames[3],x,y[3]);
                graphPanel.redraw();
                removeresult3 = new MenuItem(name);
                removeResult.add(removeresult3);
                removeresult3.addActionListener(lSymAction);

                this.TxHeight[3]=TxHeight;
                this.RxHeight[3]=RxHeight;
                this.TxPower[3]=TxPower;
                this.TxGain[3]=TxGain;
                this.freq[3]=freq;
                this.RxGain[3]=RxGain;
                this.StudyType[3]=StudyType;
                this.extra1[3]=extra1;
                this.extra2[3]=extra2;
                resultdata3 = new MenuItem(name);
                resultDataMenu.add(resultdata3);
                resultdata3.addActionListener(lSymAction);
                resultType3 = new Menu(modelNames[3]);
                
                resultTypeMenu.add(resultType3);
                rType30 = new MenuItem(".......");
                rType31 = new MenuItem("____");
                
                resultType3.add(rType30);
                resultType3.add(rType31);
                resultType3.addActionListener(lSymAction);
                rType30.addActionListener(lSymAction);
                rType31.addActionListener(lSymAction);
            }

            if(inc-1==4){
                yMax[4] = findMax(y[4])*4/3;
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[4]=name;
                }
                addresult4 = new MenuItem(name);
                resultMenu.add(addresult4);
                addresult4.addActionListener(lSymAction);
                addresult4.disable();
                graphPanel.addPlot(modelNames[4],x,y[4]);
                graphPanel.redraw();
                removeresult4 = new MenuItem(name);
                removeResult.add(removeresult4);
                removeresult4.addActionListener(lSymAction);

                this.TxHeight[4]=TxHeight;
                this.RxHeight[4]=RxHeight;
                this.TxPower[4]=TxPower;
                this.TxGain[4]=TxGain;
                this.freq[4]=freq;
                this.RxGain[4]=RxGain;
                this.StudyType[4]=StudyType;
                this.extra1[4]=extra1;
                this.extra2[4]=extra2;
                resultdata4 = new MenuItem(name);
                resultDataMenu.add(resultdata4);
                resultdata4.addActionListener(lSymAction);
                resultType4 = new Menu(modelNames[4]);
                
                resultTypeMenu.add(resultType4);
                rType40 = new MenuItem(".......");
                rType41 = new MenuItem("____");
                
                resultType4.add(rType40);
                resultType4.add(rType41);
                resultType4.addActionListener(lSymAction);
                rType40.addActionListener(lSymAction);
                rType41.addActionListener(lSymAction);
            }

            if(inc-1==5){
                yMax[5] = findMax(y[5])*4/3;
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[5]=name;
                }

                addresult5 = new MenuItem(name);
                resultMenu.add(addresult5);
                addresult5.addActionListener(lSymAction);
                addresult5.disable();
                graphPanel.addPlot(modelNames[5],x,y[5]);
                graphPanel.redraw();
                removeresult5 = new MenuItem(name);
                removeResult.add(removeresult5);
                removeresult5.addActionListener(lSymAction);
                this.TxHeight[5]=TxHeight;
                this.RxHeight[5]=RxHeight;
                this.TxPower[5]=TxPower;
                this.TxGain[5]=TxGain;
                this.freq[5]=freq;
                this.RxGain[5]=RxGain;
                this.StudyType[5]=StudyType;
                this.extra1[5]=extra1;
                this.extra2[5]=extra2;
                resultdata5 = new MenuItem(name);
                resultDataMenu.add(resultdata5);
                resultdata5.addActionListener(lSymAction);

                resultType5 = new Menu(modelNames[5]);
                rType50 = new MenuItem(".......");
                rType51 = new MenuItem("____");
                

                resultTypeMenu.add(resultType5);

                resultType5.add(rType50);
                resultType5.add(rType51);
                resultType5.addActionListener(lSymAction);
                rType50.addActionListener(lSymAction);
                rType51.addActionListener(lSymAction);
            }

            if(inc-1==6){
                yMax[6] = findMax(y[6])*4/3;
                int d =isContains((inc-1), modelNames,name);

                if(d != 0) {
                     name = name+"("+String.valueOf(d)+")";
                     modelNames[6]=name;
                }
                addresult6 = new MenuItem(name);
                resultMenu.add(addresult6);
                addresult6.addActionListener(lSymAction);
                addresult6.disable();
                graphPanel.addPlot(modelNames[6],x,y[6]);
                graphPanel.redraw();
                removeresult6 = new MenuItem(name);
                removeResult.add(removeresult6);
                removeresult6.addActionListener(lSymAction);
                this.TxHeight[6]=TxHeight;
                this.RxHeight[6]=RxHeight;
                this.TxPower[6]=TxPower;
                this.TxGain[6]=TxGain;
                this.freq[6]=freq;
                this.RxGain[6]=RxGain;
                this.StudyType[6]=StudyType;
                this.extra1[6]=extra1;
                this.extra2[6]=extra2;
                resultdata6 = new MenuItem(name);
                resultDataMenu.add(resultdata6);
                resultdata6.addActionListener(lSymAction);
                resultType6 = new Menu(modelNames[6]);
                rType60 = new MenuItem(".......");
                rType61 = new MenuItem("____");
                

                resultTypeMenu.add(resultType6);

                resultType6.add(rType60);
                resultType6.add(rType61);
                resultType6.addActionListener(lSymAction);
                rType60.addActionListener(lSymAction);
                rType61.addActionListener(lSymAction);
            }
        // Later slots raise ymax to the largest yMax entry and reset xmax for the selected
        // terrain.
        if((inc-1)!=0)
            adjustY();
        // fillShowns flags the new slot for every row, so choosing another row plots it too.
        fillShowns();
        }
    }

    /**
     * Runs when the frame becomes displayable: grows the frame by its insets and moves the
     * existing controls by the same offset, then creates graphPanel, applies the axis bounds and,
     * for a first model named "Terrain 0", plots terrainS element 0 under the selected list item's
     * name.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

        if (fComponentsAdjusted)
                return;
        // Adjust components according to the insets
        Insets insets = getInsets();
        // Example: insets of 8 left, 8 right, 30 top and 8 bottom turn the 579 by 420 size into
        // 595 by 458, so the client area keeps its designed size.
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;

        // graphPanel is added after the insets loop, so its bounds are not shifted; later
        // addNotify calls return at the flag check and keep this panel.
        graphPanel = new GraphPanelV(400,400);
        add(graphPanel);
        graphPanel.setBounds(6,45,400,400);
        graphPanel.enableTips(true);
        Vector terra=(Vector)terrainS.elementAt(0);
        Vector p= (Vector) distance.elementAt(0);

        // For this name the bounds come from terrain 0: ymax is 4/3 of its peak and xmax its
        // largest distance.
        if (modelNames[0].equals("Terrain 0")) {
            ymin = 0.0;
            ymax = 4*findMax(terra)/3;
            xmax = findMax(p);
            xmin = 0.0;
        }
        // A result window keeps the ranges the constructor took from the first result.

        graphPanel.setRanges(xmin,xmax,ymin,ymax);

        graphPanel.setBackground(Color.white);
        graphPanel.redrawAxes();
        if (modelNames[0].equals("Terrain 0")) {
            graphPanel.addPlot(terrainList.getSelectedItem(),p,terra);
            graphPanel.redraw();
        }
    }

    /**
     * Plots slot 0 again for the selected row after a removal. ymax is replaced by 4/3 of this
     * row's peak, then raised by adjustY to the largest yMax entry; yMax[0] stays 0.0 from the
     * removal. A new removeresult0 item is built from the Add item's label.
     */
    void addResult0_ActionPerformed_Interaction2(ActionEvent event) {
        Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        // allResults is indexed by list row, like shownList.
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        // fillShownsAdd runs before the try, so the row is flagged shown even when a later step
        // throws.
        fillShownsAdd(0);
        try {
            // Example: with ymax at 200 and a peak of 90, ymax first becomes 120, and adjustY
            // restores anything larger still held in yMax.
            ymax = findMax(ye[0]);
            ymax = 4 * ymax/3;
            adjustY(); 
            graphPanel.addPlot(modelNames[0], xe, ye[0]);
            graphPanel.redraw();
            String name = addresult0.getLabel();
            removeresult0 = new MenuItem(name);
            removeResult.add(removeresult0);
            removeresult0.addActionListener(lSymAction);
            addresult0.disable();
        } catch (Exception e) {}
    }
    
    /**
     * Slot 1 counterpart of the slot 0 re-add, with the same order of steps.
     */
    void addResult1_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(1);
            try {
                ymax = findMax(ye[1]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[1],xe,ye[1]);
                graphPanel.redraw();
                String name = addresult1.getLabel();
                addresult1.disable();
                removeresult1 = new MenuItem(name);
                removeResult.add(removeresult1);
                removeresult1.addActionListener(lSymAction);
            } catch (Exception e) {}
    }
    
    /**
     * Slot 2 counterpart of the slot 0 re-add.
     */
    void addResult2_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(2);
            try {
                ymax = findMax(ye[2]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[2],xe,ye[2]);
                graphPanel.redraw();
                String name = addresult2.getLabel();
                addresult2.disable();
                removeresult2 = new MenuItem(name);
                removeResult.add(removeresult2);
                removeresult2.addActionListener(lSymAction);
            } catch (Exception e) {}
    }
    
    /**
     * Slot 3 counterpart of the slot 0 re-add.
     */
    void addResult3_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(3);
            try {
                ymax = findMax(ye[3]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[3],xe,ye[3]);
                graphPanel.redraw();
                String name = addresult3.getLabel();
                addresult3.disable();
                removeresult3 = new MenuItem(name);
                removeResult.add(removeresult3);
                removeresult3.addActionListener(lSymAction);
            } catch (Exception e) {}
    }

    /**
     * Slot 4 counterpart of the slot 0 re-add.
     */
    void addResult4_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(4);
            try {
                ymax = findMax(ye[4]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[4],xe,ye[4]);
                graphPanel.redraw();
                String name = addresult4.getLabel();
                addresult4.disable();
                removeresult4 = new MenuItem(name);
                removeResult.add(removeresult4);
                removeresult4.addActionListener(lSymAction);
            } catch (Exception e) {}
    }
    
    /**
     * Slot 5 counterpart of the slot 0 re-add.
     */
    void addResult5_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(5);
            try {
                ymax = findMax(ye[5]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[5],xe,ye[5]);
                graphPanel.redraw();
                String name = addresult5.getLabel();
                addresult5.disable();
                removeresult5 = new MenuItem(name);
                removeResult.add(removeresult5);
                removeresult5.addActionListener(lSymAction);
            } catch (Exception e) {}
    }
    
    /**
     * Slot 6 counterpart of the slot 0 re-add.
     */
    void addResult6_ActionPerformed_Interaction2(ActionEvent event) {
            Vector xe = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
            Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
            fillShownsAdd(6);
            try {
                ymax = findMax(ye[6]);
                ymax = 4 * ymax  / 3;
                adjustY();
                graphPanel.addPlot(modelNames[6],xe,ye[6]);
                graphPanel.redraw();
                String name = addresult6.getLabel();
                addresult6.disable();
                removeresult6 = new MenuItem(name);
                removeResult.add(removeresult6);
                removeresult6.addActionListener(lSymAction);
            } catch (Exception e) {}
    }
    
    void addTerrain_ActionPerformed(ActionEvent event) {
        addTerrain_ActionPerformed_Interaction1(event);
    }
    
    /**
     * Plots the selected terrain scaled so its peak sits at half the current ymax, under the
     * terrain's name, and shows the factor with up to three decimals.
     */
    void addTerrain_ActionPerformed_Interaction1(ActionEvent event) {
        SelectedTerrain = builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem());
        Vector xv=(Vector) distance.elementAt(SelectedTerrain);
        Vector terrain =(Vector)terrainS.elementAt(SelectedTerrain);
        Vector scaledTerrain = new Vector();

        try {
            double ym = findMax(terrain);
            // Example: ymax 120 and a peak of 300 give (120 / 300) / 2 = 0.2, so the peak plots at
            // 60. A zero peak yields an infinite or NaN factor, since double division does not
            // throw.
            double scaling_factor = (ymax/ym) / 2;
            this.scaledVector(scaledTerrain,terrain,scaling_factor);
            // redraw runs only when addPlot returns true.
            boolean v = graphPanel.addPlot(terrainList.getSelectedItem(),xv,scaledTerrain);
            if (v)
                graphPanel.redraw();
            scalingLabel.setText("Terrain Scaling Factor:"+toFormattedString(scaling_factor, 0, 3));
        } catch (Exception e) {}
    }

    /**
     * Raises ymax to 4/3 of ym when that is larger, never lowering it, then resets xmax to the
     * selected terrain's largest distance and applies the bounds. Example: ym 90 gives 120, which
     * replaces a ymax of 100 but not one of 150.
     */
    private void adjustXY(double ym) {
        ym = 4 * ym /3;

        if(ym > ymax) 
            ymax = ym;

        xmax = findMax((Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem())));
        graphPanel.setRanges(xmin,xmax,ymin,ymax);
        graphPanel.redraw();
    }

    /**
     * Raises ymax to the largest yMax entry and resets xmax from the selected terrain. Because it
     * only raises, zeroing a slot's yMax on removal does not shrink the axis; it only stops that
     * slot from raising it later.
     */
    public void adjustY() {
        for(int i=0;i<yMax.length;i++) {
            if(yMax[i] > ymax) {
                ymax = yMax[i];
            }
        }
        xmax = findMax((Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem())));
        graphPanel.setRanges(xmin,xmax,ymin,ymax);
        graphPanel.redraw();
    }

    /**
     * Returns a new Vector of strings, each element parsed as a double and cut to two decimals by
     * toFormattedString: 12.3456 becomes "12.34" and 5.0 becomes "5". An element whose text is not
     * a number throws NumberFormatException to the caller.
     */
    public Vector bic(Vector a,int pre1) {
        String c = "";
        Vector b= new Vector();
        for(int i =0;i<a.size();i++) {
            
            c=String.valueOf(a.elementAt(i));
            c=toFormattedString(Double.valueOf(c).doubleValue(),0,2);
            b.addElement(c);
        }
        return b;
    }

    /**
     * The second interaction computes and shows the terrain width and height, swallowing any
     * exception.
     */
    void calculateTerrainItem_ActionPerformed(ActionEvent event) {
        calculateTerrainItem_ActionPerformed_Interaction1(event);
        calculateTerrainItem_ActionPerformed_Interaction2(event);
    }
    
    void calculateTerrainItem_ActionPerformed_Interaction1(ActionEvent event) {
    }
    
    void calculateTerrainItem_ActionPerformed_Interaction2(ActionEvent event) {
        try {
            findParameters();
        } catch (Exception e) {}
    }
    
    void checkAll_ItemStateChanged(ItemEvent event) {
        checkAll_ItemStateChanged_Interaction1(event);
    }
    
    /**
     * When the box becomes checked, every one of the 1000 shownList rows gets a fresh array with
     * slots 0 to inc-1 flagged. Nothing is plotted here; the flags take effect when a row is next
     * chosen in terrainList.
     */
    void checkAll_ItemStateChanged_Interaction1(ItemEvent event) {
        try {
            if (checkAll.getState()) {
                for(int i=0;i<shownList.size();i++){
                    int tempList[] = new int[7];
                    for(int k=0; k<inc; k++){
                        
                    tempList[k]=1;
                    }
                    shownList.setElementAt(tempList,i);
                }
            }

            // The box is disabled after its first change, whatever its state.
            checkAll.setEnabled(false);

        } catch (Exception e) {}
    }
    
    /**
     * Returns true when s2 is no longer than s1 and matches s1's first s2.length() characters, so
     * s2 is a prefix of s1. Example: ("A(1)", "A") is true, while ("A", "AB") is false because s2
     * is longer.
     */
    public boolean checkStrings(String s1, String s2) {
       int min;
       boolean c = true;

       min=s1.length();
       if(s2.length() <= s1.length()){
           min=s2.length();
       }
       else{
           c=false;
       }

       if(c==true){
           for(int i=0;i<min;i++) {
               if(s1.charAt(i) != s2.charAt(i)) {
                   c=false;
               }
           }
        return c;
       }

       else {
           return c;
       }
    }

    void decreaseHeight_actionPerformed(ActionEvent event) {
        decreaseHeight_actionPerformed_Interaction1(event);
    }

    /**
     * Halves both y bounds; with ymin at 0.0 only ymax changes, for example 120 to 60.
     */
    void decreaseHeight_actionPerformed_Interaction1(ActionEvent event) {
        try {
        	ymin /= 2;
            ymax /= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void decreaseWidth_actionPerformed(ActionEvent event) {
        decreaseWidth_actionPerformed_Interaction1(event);
    }
    
    /**
     * Halves both x bounds; with xmin at 0.0 only xmax changes.
     */
    void decreaseWidth_actionPerformed_Interaction1(ActionEvent event) {
        try {
            xmin /= 2;
            xmax /= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void decreaseboth_actionPerformed(ActionEvent event) {
        decreaseboth_actionPerformed_Interaction1(event);
    }
    
    /**
     * Halves all four bounds at once.
     */
    void decreaseboth_actionPerformed_Interaction1(ActionEvent event) {
        try {
            xmin /= 2;
            xmax /= 2;
            ymin /= 2;
            ymax /= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    
    void exitMenuItem_ActionPerformed(ActionEvent event) {
        exitMenuItem_ActionPerformed_Interaction1(event);
    }
    
    /**
     * Sets isClosed, re-enables prop's plotButton and resultMenuItem for a result window or its
     * terrainMenuItem in terrain mode, and hides the frame without disposing it.
     */
    void exitMenuItem_ActionPerformed_Interaction1(ActionEvent event) {

            try {
                isClosed = true;
                if(!isTerrain) {
                    prop.plotButton.setEnabled(true);
                    prop.resultMenuItem.setEnabled(true);
                }
                else {
                    prop.terrainMenuItem.setEnabled(true);
                }
                setVisible(false);
            } catch (Exception e) {}
    }
    
    void fds_ActionPerformed(ActionEvent event) {
        fds_ActionPerformed_Interaction1(event);
    }
    
    void fds_ActionPerformed_Interaction1(ActionEvent event) {
        
    }
    
    /**
     * For every terrainList row, sets the flag of the newest slot inc-1, creating a zeroed array
     * for rows not yet touched. inc must be at least 1, which addMenu ensures by incrementing
     * first.
     */
    private void fillShowns(){
        for(int i =0;i<terrainList.getItemCount();i++){
            int r[] = new int[7];
            if(!String.valueOf(shownList.elementAt(i)).equals("null")){
                r=(int[])shownList.elementAt(i);
                r[inc-1]=1;
            }
            else{
                r[0]=0;
                r[1]=0;
                r[2]=0;
                r[3]=0;
                r[4]=0;
                r[5]=0;
                r[6]=0;
                r[inc-1]=1;
            }

            shownList.setElementAt(r,i);
        }
    }

    /**
     * Sets flag e for the selected row only, creating the row's array when it is still null.
     */
    private void fillShownsAdd(int e){
        int r[] = new int[7];
        if(!String.valueOf(shownList.elementAt(terrainList.getSelectedIndex())).equals("null")){
            r=(int[])shownList.elementAt(terrainList.getSelectedIndex());
            r[e]=1;
        }
        else{
                r[0]=0;
                r[1]=0;
                r[2]=0;
                r[3]=0;
                r[4]=0;
                r[5]=0;
                r[6]=0;
                r[e]=1;
        }
        shownList.setElementAt(r,terrainList.getSelectedIndex());
    }

    /**
     * Clears flag e for the selected row; an untouched row gets an all-zero array.
     */
    private void fillShownsRe(int e){
        int r[] = new int[7];
        if(!String.valueOf(shownList.elementAt(terrainList.getSelectedIndex())).equals("null")){
            r=(int[]) shownList.elementAt(terrainList.getSelectedIndex());
            r[e]=0;
        }
        else {
                r[0]=0;
                r[1]=0;
                r[2]=0;
                r[3]=0;
                r[4]=0;
                r[5]=0;
                r[6]=0;
                r[e]=0;
        }
        shownList.setElementAt(r,terrainList.getSelectedIndex());
    }

    // internal method to average the non-zero heights from the first zero sample on
    private void findHroof(int i,Vector ter) {
        // This local inc counts averaged samples and shadows the field, so the slot count is not
        // touched.
        int inc=0;
        int j = 0;
        double sum=0.0;
        boolean rt=true;

        if(rt == true){
            // j ends at the index of the first zero among the first i samples, or at i when there
            // is none.
            for(int a=0;a<i;a++){
                if (Double.valueOf(ter.elementAt(a).toString()).doubleValue()== 0.0){
                    rt=false;
                    break;
                }
                j++;
            }
        }

        for(int k=j;k<i;k++){
            if(Double.valueOf(ter.elementAt(k).toString()).doubleValue() != 0.0){
                sum+=Double.valueOf(String.valueOf(ter.elementAt(k)));
                inc++;
            }
        }
        // Example: heights 5, 0, 10, 0, 20 with i = 5 give j = 1 and average 10 and 20 to 15. With
        // no zero, or no non-zero sample after it, this is 0.0 / 0 and hroof is NaN.
        hroof=sum/inc ;
    }

    // internal method to find largest value in the vector
    public double findMax(Vector a){
    // Starting from 0.0, an empty vector or one with only negative values gives 0.0. Elements are
    // read through their string form, so both Double values and bic's strings work.
    double max = 0.0;
    double temp = 0.0;

        for(int i=0; i < a.size(); i++){
            temp=Double.valueOf(String.valueOf(a.elementAt(i)));
            if (temp > max){
                max=temp;
            }
        }
    return max;
    }

    // internal method to find smallest value in the vector, ignoring -1 entries
    public double findMin(Vector a){
        // The start value is element 0 without the -1 test, so an empty vector throws and a
        // leading -1 stays the minimum unless a smaller value follows.
        double min = Double.valueOf(String.valueOf(a.elementAt(0)));
        double temp = 0.0;

        for(int i=0; i < a.size(); i++){
            temp=Double.valueOf(String.valueOf(a.elementAt(i)));
            if (temp != -1.0){
                if (temp < min){
                    min=temp;
                }
            }
        }
        return min;
    }

    /**
     * Reads the distance and terrain vectors by name, then shows w and hroof truncated to two
     * decimals. A NaN hroof shows as no number.
     */
    public void findParameters(){
        aveWidth.setText("");
        aveHeight.setText("");
        Vector x =(Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector ter= (Vector) terrainS.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        // width and findHroof write the fields w and hroof, which are formatted only after both
        // have run.
        width(x,ter);
        // Passing size() - 1 leaves the last sample out of the average.
        findHroof((x.size()-1),ter);

        String w1=toFormattedString(w,0,2);
        String hroof1=toFormattedString(hroof,0,2);
        aveHeight.setText("Average Height: "+hroof1);
        aveWidth.setText("Average Width : "+w1);
        
    }

    /**
     * Returns how many result slots are filled, 0 to 7.
     */
    public int getInc() {
        return inc;
    }

    void gridMenuItem_ItemStateChanged(ItemEvent event) {
        gridMenuItem_ItemStateChanged_Interaction1(event);
    }
    
    /**
     * Shows or hides grid lines to match the menu item's check state, then redraws.
     */
    void gridMenuItem_ItemStateChanged_Interaction1(ItemEvent event) {
        try {
        if (gridMenuItem.getState()) {
            graphPanel.showGrids(true);
            graphPanel.redraw();
        }
        else {
            graphPanel.showGrids(false);
            graphPanel.redraw();
        }
        } catch (Exception e) {}
    }
    
    
        
    void increaseHeight_actionPerformed(ActionEvent event) {
        increaseHeight_actionPerformed_Interaction1(event);
    }
    
    /**
     * Doubles both y bounds; with ymin at 0.0, a ymax of 120 becomes 240.
     */
    void increaseHeight_actionPerformed_Interaction1(ActionEvent event) {
        try {
            ymin *= 2;
            ymax *= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void increaseWidth_actionPerformed(ActionEvent event) {
        increaseWidth_actionPerformed_Interaction1(event);
    }
    
    /**
     * Doubles both x bounds; with xmin at 0.0 only xmax grows.
     */
    void increaseWidth_actionPerformed_Interaction1(ActionEvent event) {
        try {
            xmin *= 2;
            xmax *= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void increaseboth_actionPerformed(ActionEvent event) {
        increaseboth_actionPerformed_Interaction1(event);
    }
    
    /**
     * Doubles all four bounds at once.
     */
    void increaseboth_actionPerformed_Interaction1(ActionEvent event) {
        try {
            xmin *= 2;
            xmax *= 2;
            ymin *= 2;
            ymax *= 2;
            graphPanel.setRanges(xmin,xmax,ymin,ymax);
            graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    /**
     * Lists the names whose prop.terrainInfo.appended flag is "1", or every name in terrain mode,
     * walking distance.size() entries in names order, then selects row 0. In terrain mode it also
     * disables the result, remove, log and add-terrain menus and hides the View All controls.
     */
    public void initData() {
        for(int i=0;i<distance.size();i++) {
            String isBuild = (String) prop.terrainInfo.appended.elementAt(i);
            if (isBuild.equals("1") || isTerrain)
                terrainList.addItem((String)prop.terrainInfo.names.elementAt(i));
        }
        terrainList.select(0);
        if(isTerrain) {
            resultMenu.disable();
            resultDataMenu.disable();
            resultTypeMenu.disable();
            removeMenu.disable();
            logMenuItem.disable();
            addTerrain.disable();
            viewAll.setVisible(false);
            checkAll.setVisible(false);
        }
      }

    /**
     * Counts how many of the first sinir names have compared as a prefix, through checkStrings;
     * addMenu uses the count as the "(n)" suffix.
     */
    public int isContains(int sinir,String[] a,String compared){
       int ThereIsOne=0;
       for(int i=0;i<sinir;i++){
           if(checkStrings(a[i],compared)==true)
              ThereIsOne++;
       }
    return ThereIsOne;
    }

    void lineType_ActionPerformed(ActionEvent event) {
        lineType_ActionPerformed_Interaction1(event);
    }
    
    /**
     * The underscore item passes 0 for the series keyed "Terrain"; the dotted item passes 1.
     * redraw runs only when setPlotType returns true.
     */
    void lineType_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            if (graphPanel.setPlotType("Terrain",0))
                graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void lineTyper_ActionPerformed(ActionEvent event) {
        lineTyper_ActionPerformed_Interaction1(event);
    }
    
    void lineTyper_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            if (graphPanel.setPlotType(type,0))
                graphPanel.redraw();
        } catch (Exception e) {}
    }

    
    void logMenuItem_ActionPerformed(ActionEvent event) {
        logMenuItem_ActionPerformed_Interaction1(event);
    }
    
    /**
     * Opens a new logFrame with the slot count, the per-slot names and run parameters, and three
     * values read from prop.bs; any exception is swallowed.
     */
    void logMenuItem_ActionPerformed_Interaction1(ActionEvent event) {
        try {       
            new logFrame(inc,modelNames,TxHeight,RxHeight,TxPower,TxGain, freq, RxGain, StudyType, extra1, extra2,prop.bs.enlem,prop.bs.boylam,prop.bs.isterrain).setVisible(true);
        } catch (Exception e) {}
    }
    
    void menuItem1_ActionPerformed(ActionEvent event) {
        menuItem1_ActionPerformed_Interaction1(event);
    }
    
    /**
     * Asks prop.props to open the help page; URL and open failures are swallowed.
     */
    void menuItem1_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            prop.props.openAURL(new URL("http://docs.example/plotHelp.htm"));
        } catch (Exception e) {}
    }
    
    void noktaTyper_ActionPerformed(ActionEvent event) {
        noktaTyper_ActionPerformed_Interaction1(event);
    }
    
    void noktaTyper_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            if (graphPanel.setPlotType(type,1))
                graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    void noktatype_ActionPerformed(ActionEvent event) {
        noktatype_ActionPerformed_Interaction1(event);
    }
    
    void noktatype_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            if (graphPanel.setPlotType("Terrain",1))
                graphPanel.redraw();
        } catch (Exception e) {}
    }
    
    /**
     * Same effect as the Close menu item, through the older enable() calls; the frame is only
     * hidden.
     */
    void plotResult_WindowClosing(WindowEvent event) {
        isClosed=true;
        if(!isTerrain) {
            prop.plotButton.enable();
            prop.resultMenuItem.enable();
        }
        else {
            prop.terrainMenuItem.enable();
        }
        setVisible (false);
    }
    
    void printMenuItem_ActionPerformed(ActionEvent event) {
        printMenuItem_ActionPerformed_Interaction1(event);
    }
    
    /**
     * graphPanel is handed to prop.props before the page opens, so the page can reach the current
     * plot. The path goes into the file argument: the host may hold no "/".
     */
    void printMenuItem_ActionPerformed_Interaction1(ActionEvent event) {
        prop.props.graphPanel = graphPanel;
        try {
            URL a = new URL("http",prop.props.getCodeBase().getHost(),"/printPlot.html");
            prop.props.openAURL(a);
        } catch (Exception e) {}
    }
    
    /**
     * In this and the other rType handlers the dotted item passes 1 and the line item 0 for its
     * slot's series. None has a try block, so an exception from setPlotType reaches the event
     * dispatch thread.
     */
    void rType00_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[0],1))
            graphPanel.redraw();
    }
    
    void rType01_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[0],0))
            graphPanel.redraw();
    }
    
    void rType10_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[1],1))
            graphPanel.redraw();
    }
    
    void rType11_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[1],0))
            graphPanel.redraw();
    }
    
    void rType20_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[2],1))
            graphPanel.redraw();
    }
    
    void rType21_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[2],0))
            graphPanel.redraw();
    }
    
    void rType30_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[3],1))
            graphPanel.redraw();
    }
    
    void rType31_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[3],0))
            graphPanel.redraw();
    }
    
    void rType40_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[4],1))
            graphPanel.redraw();
    }
    
    void rType41_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[4],0))
            graphPanel.redraw();
    }
    
    void rType50_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[5],1))
            graphPanel.redraw();
    }
    
    void rType51_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[5],0))
            graphPanel.redraw();
    }
    
    void rType60_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[6],1))
            graphPanel.redraw();
    }
    
    void rType61_Action(ActionEvent event) {
        if (graphPanel.setPlotType(modelNames[6],0))
            graphPanel.redraw();
    }
    
    /**
     * Clears slot 1's flag for the selected row, removes the series, finds removeresult1 in the
     * Remove > Result menu by reference and removes it, re-enables the Add item and zeroes
     * yMax[1]. adjustY cannot shrink ymax, so the y range stays as it was.
     */
    void removeResult1_ActionPerformed_Interaction2(ActionEvent event)  {
        fillShownsRe(1);
        try {
            graphPanel.removePlot(modelNames[1]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult1)
                    aranan = i; 
            }
            removeResult.remove(aranan);
            addresult1.enable();
            yMax[1] = 0.0;
            adjustY();            
        } catch (Exception e) {}

    }
    
    /**
     * Slot 2 counterpart of the slot 1 removal.
     */
    void removeResult2_ActionPerformed_Interaction2(ActionEvent event) {
        fillShownsRe(2);
        try {
            graphPanel.removePlot(modelNames[2]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult2)
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult2.enable();
            yMax[2] = 0.0;
            adjustY();           
        } catch (Exception e) {}
    }
    
    /**
     * Slot 3 counterpart of the slot 1 removal.
     */
    void removeResult3_ActionPerformed_Interaction2(ActionEvent event) {
        fillShownsRe(3);
        try {
            graphPanel.removePlot(modelNames[3]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult3)
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult3.enable();
            yMax[3] = 0.0;
            adjustY();            
        } catch (Exception e) {}
    }
    
    /**
     * Slot 4 counterpart of the slot 1 removal.
     */
    void removeResult4_ActionPerformed_Interaction2(ActionEvent event) {
        fillShownsRe(4);
        try {
            graphPanel.removePlot(modelNames[4]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult4) 
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult4.enable();
            yMax[4] = 0.0;
            adjustY();
        } catch (Exception e) {}
    }
    
    /**
     * Slot 5 counterpart of the slot 1 removal.
     */
    void removeResult5_ActionPerformed_Interaction2(ActionEvent event) {
        fillShownsRe(5);
        try {
            graphPanel.removePlot(modelNames[5]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult5)
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult5.enable();
            yMax[5] = 0.0;
            adjustY();            
        } catch (Exception e) {}
    }
    
    /**
     * Slot 6 counterpart of the slot 1 removal.
     */
    void removeResult6_ActionPerformed_Interaction2(ActionEvent event) {
        fillShownsRe(6);
        try {
            graphPanel.removePlot(modelNames[6]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult6)
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult6.enable();
            yMax[6] = 0.0;
            adjustY();
        } catch (Exception e) {}
    }
    
    /**
     * Only the first interaction acts: it removes the plot keyed by the selected terrain's name.
     */
    void removeTerrain_ActionPerformed(ActionEvent event) {
        removeTerrain_ActionPerformed_Interaction1(event);
        removeTerrain_ActionPerformed_Interaction2(event);
        removeTerrain_ActionPerformed_Interaction3(event);
    }
    
    void removeTerrain_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            // Removes the series added by addTerrain or addNotify under the terrain's name; redraw
            // follows only a true result.
            if (graphPanel.removePlot(terrainList.getSelectedItem())) {
                graphPanel.redraw();
            }
        } catch (Exception e) {}
    }
    
    void removeTerrain_ActionPerformed_Interaction2(ActionEvent event) {
    }
    
    void removeTerrain_ActionPerformed_Interaction3(ActionEvent event) {
    }

    /**
     * Same as the other slot removals, but yMax[0] is zeroed and adjustY runs before the flag is
     * cleared and outside the try.
     */
    void removeresult0_ActionPerformed_Interaction2(ActionEvent event) {
        yMax[0] = 0.0;
        adjustY();
        fillShownsRe(0);
        try {
            graphPanel.removePlot(modelNames[0]);
            graphPanel.redraw();
            int aranan = 0;
            int sinir = removeResult.getItemCount();
            for(int i=0;i<sinir;i++) {
                if(removeResult.getItem(i)==removeresult0) 
                    aranan = i;
            }
            removeResult.remove(aranan);
            addresult0.enable();
        } catch (Exception e) {}
    }
    
    /**
     * Opens a dataFrame for slot 0 of the selected row, pairing the terrain's distances with the
     * stored strings. For a row addMenu never wrote, ye is null and the lookup of ye[0] throws
     * inside the try, where it is swallowed.
     */
    void resultData0(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[0],xx,ye[0]).setVisible(true);   
        } catch (Exception e) {}
    }
    
    /**
     * Slot 1 counterpart of resultData0.
     */
    void resultData1(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[1],xx,ye[1]).setVisible(true);
        } catch (Exception e) {}
    }
    
    /**
     * Slot 2 counterpart of resultData0.
     */
    void resultData2(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[2],xx,ye[2]).setVisible(true);
        } catch (Exception e) {}
    }
    
    /**
     * Slot 3 counterpart of resultData0.
     */
    void resultData3(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[3],xx,ye[3]).setVisible(true);
        } catch (Exception e) {}
    }
    
    /**
     * Slot 4 counterpart of resultData0.
     */
    void resultData4(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[4],xx,ye[4]).setVisible(true);
        } catch (Exception e) {} 
    }
    
    /**
     * Slot 5 counterpart of resultData0.
     */
    void resultData5(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[5],xx,ye[5]).setVisible(true);
        } catch (Exception e) {}   
    }
    
    /**
     * Slot 6 counterpart of resultData0.
     */
    void resultData6(ActionEvent event) {
        Vector xx = (Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
        Vector[] ye = (Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
        try {
            new dataFrame(terrainList.getSelectedItem(),modelNames[6],xx,ye[6]).setVisible(true);
        } catch (Exception e) {}     
    }
    
    /**
     * Appends each element of b times scale to a as a Double; a is not cleared, so callers pass an
     * empty vector to keep it aligned with the distances.
     */
    private void scaledVector(Vector a, Vector b, double scale) {
        for (int i=0;i<b.size();i++) {
            double m = Double.valueOf(String.valueOf(b.elementAt(i))).doubleValue();
            m *= scale;
            a.addElement(new Double(m));
        }
    }
    
    /**
     * Replaces the list with the single item a, which becomes row 0 and so shares allResults and
     * shownList row 0.
     */
    public void setList(String a){
        terrainList.removeAll();
        terrainList.add(a);
    }

    /**
     * Every show moves the frame to 50,50 first; hiding leaves the location alone. The
     * constructor's setVisible(false) also comes through here.
     */
    public void setVisible(boolean b){
        if(b==true)
            this.setLocation(50,50);
        super.setVisible(b);
    }
    // internal method to calculate width of the hill, roughly
    public void width(Vector xv, Vector ter){
        // Walks runs of zero heights: each pass adds the x steps across one zero run plus the step
        // onto the next non-zero sample, counts the run in inc, then skips the non-zero samples
        // that follow. Sample 0 is never tested, and a zero run reaching the end of the profile
        // still counts.
        Vector x=xv;
        Vector terrain =ter;
        int i=1;
        w=0;
        int k = 0;
        int inc=0;
        hill:
        do{
        boolean g=true;
            if(g==true) {
                for(k=i;k<x.size();k++){
                    if(Double.valueOf(terrain.elementAt(k).toString()).doubleValue() == 0.0){
                    }
                    else{
                        w=w+Double.valueOf(x.elementAt(k).toString())-Double.valueOf(x.elementAt(k-1).toString());
                        g=false;
                        break;
                    }
                    // Zero samples add their step here; the non-zero branch above adds its own
                    // step before breaking.
                    w=w+Double.valueOf(x.elementAt(k).toString())-Double.valueOf(x.elementAt(k-1).toString());
                }
            }
            i=k;
            // This local inc counts runs and shadows the field, so the slot count is not touched;
            // the do-while makes it at least 1.
            inc++;
            // skip the non-zero samples of this hill
            boolean dogru=true;
            if(dogru == true && i < (x.size())){
                do{
                    if((Double.valueOf(terrain.elementAt(i).toString()).doubleValue()) == 0.0)
                        continue hill;
                    i++;
                }while(i != (x.size()));
                dogru=false;
            }

        }while(i<(x.size()));
        // Example: x 0, 0.1, 0.2, 0.3, 0.4, 0.5 with heights 0, 0, 5, 5, 0, 5 gives two runs
        // summing to 0.4, so w = 0.4 × 1000 / 2 = 200. A profile of one sample gives 0.
        w=(w*1000)/inc;
    }

    void terrainData_ActionPerformed(ActionEvent event) {
        terrainData_ActionPerformed_Interaction1(event);
    }
    
    /**
     * Shows prop.terrainInfo.x and y for the selected terrain, not the distance and terrainS
     * vectors plotted here. There is no try, so a failed lookup reaches the event dispatch thread.
     */
    void terrainData_ActionPerformed_Interaction1(ActionEvent event) {
        SelectedTerrain = builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem());
        Vector xb = (Vector) prop.terrainInfo.x.elementAt(SelectedTerrain);
        Vector terrain = (Vector) prop.terrainInfo.y.elementAt(SelectedTerrain);
       new dataFrame(terrainList.getSelectedItem(),"Terrain Data",xb,terrain).setVisible(true);
    }
    
    void terrainList_ActionPerformed(ActionEvent event) {
        terrainList_ActionPerformed_Interaction1(event);
    }
    
    /**
     * An AWT List fires this on a double-click or Enter on an item. The width and height labels
     * are cleared because they describe the previous terrain.
     */
    void terrainList_ActionPerformed_Interaction1(ActionEvent event) {
        SelectedTerrain = terrainList.getSelectedIndex();
        aveWidth.setText("");
        aveHeight.setText("");
        if(!isTerrain) {
            try {
                // In result mode every series is cleared and the flagged slots of the new row are
                // plotted again; the y range carries over and adjustXY only raises it.
                graphPanel.removeAllPlots();
                graphPanel.redraw();
                int list[] = new int[7];
                list[0]=0;
                list[1]=0;
                list[2]=0;
                list[3]=0;
                list[4]=0;
                list[5]=0;
                list[6]=0;
                Vector xt=(Vector) distance.elementAt(builtTerFrame.indexNo(prop.terrainInfo.names,terrainList.getSelectedItem()));
                Vector yt[]=(Vector[]) allResults.elementAt(terrainList.getSelectedIndex());
                if(!String.valueOf(shownList.elementAt(terrainList.getSelectedIndex())).equals("null"))
                    list=(int[])shownList.elementAt(terrainList.getSelectedIndex());
                xmax=findMax(xt);
                graphPanel.setRanges(xmin,xmax,ymin,ymax);
                graphPanel.redraw();

                // removeResult is emptied here and refilled below with the remove items of the
                // flagged slots only.
                removeResult.removeAll();
                // Each inc case enables the Add items of slots 0 to inc-1, the ones addMenu has
                // created.
                if(inc==1)
                    addresult0.enable();
                if(inc==2){
                    addresult0.enable();
                    addresult1.enable();
                }
                if(inc==3) {
                        addresult0.enable();
                   		addresult1.enable();
                   		addresult2.enable();
                }
                if(inc==4) {
                   	addresult0.enable();
                	addresult1.enable();
                	addresult2.enable();
                	addresult3.enable();
                }
                if(inc==5) {
                	addresult0.enable();
                	addresult1.enable();
                	addresult2.enable();
                	addresult3.enable();
                        addresult4.enable();
                }
                if(inc==6) {
                        addresult0.enable();
                	addresult1.enable();
                	addresult2.enable();
                        addresult3.enable();
                        addresult4.enable();
                        addresult5.enable();
                }
                if(inc==7) {
                        addresult0.enable();
                	addresult1.enable();
                	addresult2.enable();
                        addresult3.enable();
                        addresult4.enable();
                        addresult5.enable();
                        addresult6.enable();
                }
                // Slots are replotted in index order, each raising ymax to 4/3 of its peak for
                // this row when larger.
                for(int i =0;i<7;i++){
                    if(list[i]==1){
                        if(i==0){
                            adjustXY(findMax(yt[0]));
                            graphPanel.addPlot(modelNames[0],xt,yt[0]);
                            graphPanel.redraw();
                            removeResult.add(removeresult0);
                            addresult0.disable();
                        }
                        if(i==1){
                            adjustXY(findMax(yt[1]));
                            graphPanel.addPlot(modelNames[1],xt,yt[1]);
                            graphPanel.redraw();
                            addresult1.disable();
                            removeResult.add(removeresult1);
                        }
                        if(i==2){
                            adjustXY(findMax(yt[2]));
                            graphPanel.addPlot(modelNames[2],xt,yt[2]);
                            graphPanel.redraw();
                            addresult2.disable();
                            removeResult.add(removeresult2);
                        }
                        if(i==3){
                            adjustXY(findMax(yt[3]));
                            graphPanel.addPlot(modelNames[3],xt,yt[3]);
                            graphPanel.redraw();
                            addresult3.disable();
                            removeResult.add(removeresult3);
                        }
                        if(i==4){
                            adjustXY(findMax(yt[4]));
                            graphPanel.addPlot(modelNames[4],xt,yt[4]);
                            graphPanel.redraw();
                            addresult4.disable();
                            removeResult.add(removeresult4);
                        }
                        if(i==5){
                            adjustXY(findMax(yt[5]));
                            graphPanel.addPlot(modelNames[5],xt,yt[5]);
                            graphPanel.redraw();
                            addresult5.disable();
                            removeResult.add(removeresult5);
                        }
                        if(i==6){
                            adjustXY(findMax(yt[6]));
                            graphPanel.addPlot(modelNames[6],xt,yt[6]);
                            graphPanel.redraw();
                            addresult6.disable();
                            removeResult.add(removeresult6);
                        }
                    }
                }
            } catch (Exception e) {}
        }
        else {
            // In terrain mode only one profile is plotted at a time, and distance and terrainS are
            // both read by list row. ymax is reset to the peak, then adjustXY raises it to 4/3 of
            // it, as on the first display: a peak of 90 gives 120.
            String a = terrainList.getSelectedItem();
            int g = terrainList.getSelectedIndex();
            graphPanel.removeAllPlots();
            graphPanel.redraw();
            Vector sd = (Vector) distance.elementAt(g);
            Vector t = (Vector) terrainS.elementAt(g);
            ymax = findMax(t);
            adjustXY(ymax);
            graphPanel.addPlot(a,sd,t);
            graphPanel.redraw();
        }
    }
    
    /**
     * Formats num from its Double.toString text: splits it into integer digits, fraction digits
     * and exponent, moves integer digits beyond prec1 into the fraction and the exponent, cuts the
     * fraction to prec2 digits without rounding, drops an all-zero fraction and writes a nonzero
     * exponent as "E" and its value. A prec of 0 skips that step. Examples: (12.3456, 0, 2) gives
     * "12.34", (0.999, 0, 2) "0.99", (5.0, 0, 2) "5", (1.23456E-4, 0, 2) "1.23E-4".
     */
    public static String toFormattedString(double num, int prec1, int prec2) {
        String str = String.valueOf(num);
        int idxP = 0;
        // 0 means "not found", since Double.toString never puts '.' or an exponent mark at index
        // 0.
        int idxE = 0;
        for (int i=0;i<str.length();i++) {
            char c = str.charAt(i);
            if (c == '.')
                idxP = i;
            else if (c == 'e' || c == 'E')
                idxE = i;
        }
        String part1 = "";
        String part2 = "";
        String part3 = "";
        int exp = 0;
    
        // NaN and Infinity contain neither mark, so no branch runs and all parts stay empty,
        // giving no digits at all.
        if (idxP > 0 && idxE > 0){
                part1 = str.substring(0,idxP);
                part2 = str.substring(idxP + 1,idxE);
                part3 = str.substring(idxE + 1);
                exp = Integer.valueOf(part3).intValue();
        }
        else if (idxP > 0 && idxE <= 0) {
                part1 = str.substring(0,idxP);
                part2 = str.substring(idxP + 1);
                exp = 0;
        }
        else if (idxP <= 0 && idxE > 0) {
                part1 = str.substring(0,idxE);
                part2 = "";
                part3 = str.substring(idxE + 1);
                exp = Integer.valueOf(part3).intValue();
        }
        // Example: 12345.6 with prec1 3 gives part1 "123", part2 "456" and exp 2, so the result is
        // "123.456E2".
        if (prec1 > 0 && part1.length() > prec1) {
                exp += (part1.length() - prec1);
                part2 = part1.substring(prec1) + part2;
                part1 = part1.substring(0,prec1);
        }
        if (prec2 > 0 && part2.length() > prec2) {
                // Joining the head and tail with '.' and cutting at the first '.' keeps exactly
                // the first prec2 digits.
                String tempStr = part2.substring(0,prec2) + "." + part2.substring(prec2);
                int tempIdx = tempStr.indexOf('.');
                if (tempIdx > 0)
                        part2 = tempStr.substring(0,tempIdx);
                else
                        part2 = tempStr;
        }
        // An all-zero fraction is dropped, so 5.0 gives "5" rather than "5.0".
        if (!part2.equals("")) {
                boolean isNum = false;
                for (int i=0;i<part2.length();i++)
                        if (part2.charAt(i) != '0') {
                                isNum = true;
                                break;
                        }
                if (!isNum)
                        part2 = "";
                else
                        part2 = "." + part2;
        }
        if (exp != 0)
                part3 = "E" + String.valueOf(exp);
        else
                part3 = "";

        return part1 + part2 + part3;
    }
    
    /**
     * Routes each action to its handler by comparing the source with the component fields. Slot
     * items are read from the fields at event time, so a removeresultN replaced by an add handler
     * is matched by its newest instance.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == terrainData)
            	terrainData_ActionPerformed(event);
            else if (object == exitMenuItem)
                exitMenuItem_ActionPerformed(event);
            else if (object == calculateTerrainItem)
            	calculateTerrainItem_ActionPerformed(event);
            else if (object == noktatype)
                noktatype_ActionPerformed(event);
            else if (object == lineType)
                lineType_ActionPerformed(event);
            else if (object == addTerrain)
                addTerrain_ActionPerformed(event);
            else if (object == removeTerrain)
                removeTerrain_ActionPerformed(event);
            else if (object == increaseboth)
                increaseboth_actionPerformed(event);
            else if (object == increaseWidth)
                increaseWidth_actionPerformed(event);
            else if (object == increaseHeight)
                increaseHeight_actionPerformed(event);
            else if (object == decreaseboth)
                decreaseboth_actionPerformed(event);
            else if (object == decreaseWidth)
                decreaseWidth_actionPerformed(event);
            else if (object == decreaseHeight)
                decreaseHeight_actionPerformed(event);
            else if (object == addresult0)
            	addResult0_ActionPerformed_Interaction2(event);
            else if (object == addresult1)
                addResult1_ActionPerformed_Interaction2(event);
            else if (object == addresult2)
                addResult2_ActionPerformed_Interaction2(event);
            else if (object == addresult3)
                addResult3_ActionPerformed_Interaction2(event);
            else if (object == addresult4)
                addResult4_ActionPerformed_Interaction2(event);
            else if (object == addresult5)
                addResult5_ActionPerformed_Interaction2(event);
            else if (object == addresult6)
                addResult6_ActionPerformed_Interaction2(event);
            else if (object == removeresult0)
                removeresult0_ActionPerformed_Interaction2(event);
            else if (object == removeresult1)
                removeResult1_ActionPerformed_Interaction2(event);
            else if (object == removeresult2)
                removeResult2_ActionPerformed_Interaction2(event);
            else if (object == removeresult3)
                removeResult3_ActionPerformed_Interaction2(event);
            else if (object == removeresult4)
                removeResult4_ActionPerformed_Interaction2(event);
            else if (object == removeresult5)
                removeResult5_ActionPerformed_Interaction2(event);
            else if (object == removeresult6)
                removeResult6_ActionPerformed_Interaction2(event);
            else if (object == resultdata0)
                resultData0(event);
            else if (object == resultdata1)
                resultData1(event);
            else if (object == resultdata2)
                resultData2(event);
            else if (object == resultdata3)
                resultData3(event);
            else if (object == resultdata4)
                resultData4(event);
            else if (object == resultdata5)
                resultData5(event);
            else if (object == resultdata6)
                resultData6(event);
            else if (object == rType00)
                rType00_Action(event);
            else if (object == rType01)
                rType01_Action(event);
            else if (object == rType10)
                rType10_Action(event);
            else if (object == rType11)
                rType11_Action(event);
            else if (object == rType20)
                rType20_Action(event);
            else if (object == rType21)
                rType21_Action(event);
            else if (object == rType30)
                rType30_Action(event);
            else if (object == rType31)
                rType31_Action(event);
            else if (object == rType40)
                rType40_Action(event);
            else if (object == rType41)
                rType41_Action(event);
            else if (object == rType50)
                rType50_Action(event);
            else if (object == rType51)
                rType51_Action(event);
            else if (object == rType60)
                rType60_Action(event);
            else if (object == rType61)
                rType61_Action(event);
            else if (object == logMenuItem)
                logMenuItem_ActionPerformed(event);
            else if (object == terrainList)
                terrainList_ActionPerformed(event);
            else if (object == menuItem1)
                menuItem1_ActionPerformed(event);


            else if (object == printMenuItem)
                printMenuItem_ActionPerformed(event);
        }
    }


    /**
     * Field initializers run before the constructor body, so these menus exist when the
     * constructor labels and attaches them.
     */
    MenuBar menuBar1 = new MenuBar();
    Menu fileMenu = new Menu();
    MenuItem printMenuItem = new MenuItem();

    MenuItem menuItem3 = new MenuItem();
    MenuItem exitMenuItem = new MenuItem();
    Menu menu1 = new Menu();
    Menu resultMenu = new Menu();
    MenuItem addTerrain = new MenuItem();
    CheckboxMenuItem gridMenuItem = new CheckboxMenuItem("Grid");
    Menu removeMenu = new Menu();
    Menu removeResult = new Menu();
    MenuItem removeTerrain = new MenuItem();
    Menu ViewMenu = new Menu();
    MenuItem terrainData = new MenuItem();
    Menu resultDataMenu = new Menu();
    MenuItem logMenuItem = new MenuItem();
    Menu menu2 = new Menu();
    Menu menu5 = new Menu();
    MenuItem noktatype = new MenuItem();
    MenuItem lineType = new MenuItem();
    Menu resultTypeMenu = new Menu();
    Menu menu3 = new Menu();
    MenuItem calculateTerrainItem = new MenuItem();
    Menu menu4 = new Menu();
    MenuItem menuItem1 = new MenuItem();
    
    /**
     * Static, so it reaches the frame only through the plot reference handed to its constructor.
     */
    static class SymWindow extends WindowAdapter {
        private final plotResult plot;


        SymWindow(plotResult plot) {
            this.plot = plot;
        }
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            if (object == plot)
                plot.plotResult_WindowClosing(event);
        }
    }

    /**
     * Routes item changes of the Grid menu item and the View All checkbox to their handlers.
     */
    class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == gridMenuItem)
                gridMenuItem_ItemStateChanged(event);
            else if (object == checkAll)
            	checkAll_ItemStateChanged(event);
        }
    }

}
