/*
 * Modal AWT dialog that edits the transmitter settings held in the BaseStation taken from a
 * Propagation window, optionally with degree-minute-second coordinates. The constructor lays out
 * every widget by absolute bounds and attaches three listener classes. When the window first
 * opens, initData copies the station's values into the fields. The terrain checkbox enables or
 * disables the coordinate widgets. OK validates the text, may ask through a CheckDialog before
 * clearing stored terrain data, then writes back with addNewStation and addCoordinates and hides
 * the dialog. Cancel and the close box only hide it, and the hidden frame acts as the parent of
 * every message dialog.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Modal dialog owned by the Propagation window; one instance keeps its widget state between shows.
 */
public class Transmitter extends Dialog
{

    /**
     * propa must be non-null because its bs field is read at once; btf is only dereferenced when
     * OK finds a changed name while terrain names exist, and its lists are touched only when
     * isTerFrame is true.
     */
    public Transmitter(Propagation propa, boolean isTerFrame, builtTerFrame btf)
    {
        super(propa, true);
        // Never shown here; it only parents the AttentionDialog and CheckDialog popups, and its
        // bounds are copied from this dialog so those popups open over it.
        frame = new Frame();
        mainPanel = new BorderPanel();
        nameLabel = new Label();
        nameField = new TextField();
        terrainPanel = new BorderPanel();
        eField = new TextField();
        eMinField = new TextField();
        eSecField = new TextField();
        bField = new TextField();
        bMinField = new TextField();
        bSecField = new TextField();
        choice1 = new Choice();
        choice2 = new Choice();
        label8 = new Label();
        label9 = new Label();
        terrainCheck = new Checkbox();
        parametersPanel = new BorderPanel();
        label3 = new Label();
        heightField = new TextField();
        label4 = new Label();
        powerField = new TextField();
        powerChoice = new Choice();
        label5 = new Label();
        gainField = new TextField();
        gainChoice = new Choice();
        label6 = new Label();
        freq = new TextField();
        label10 = new Label();
        choice3 = new Choice();
        label11 = new Label();
        choice4 = new Choice();
        Ok = new Button();
        Cancel = new Button();
        label7 = new Label();
        prop = propa;
        // The station is captured once, so every later edit goes to this same object, which OK
        // stores back into prop.bs.
        bs = prop.bs;
        this.btf = btf;
        this.isTerFrame = isTerFrame;
        // With no layout manager each child keeps the exact bounds set below, and addNotify later
        // shifts them all by the window insets.
        setLayout(null);
        setBackground(new Color(212, 208, 200));
        // The size is the content area only; addNotify adds the insets on top of it.
        setSize(334, 297);
        setVisible(false);
        try
        {
            // The BorderPanel setters declare PropertyVetoException; ignoring it just leaves that
            // panel's default look.
            mainPanel.setBevelStyle(3);
        }
        catch(PropertyVetoException e) { }
        mainPanel.setLayout(null);
        add(mainPanel);
        mainPanel.setBackground(new Color(212, 208, 200));
        mainPanel.setFont(new Font("Dialog", Font.BOLD, 12));
        mainPanel.setBounds(0, 0, 372, 432);
        nameLabel.setText("Transmitter Name:");
        mainPanel.add(nameLabel);
        nameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        nameLabel.setBounds(8, 0, 120, 21);
        mainPanel.add(nameField);
        nameField.setBounds(134, 0, 72, 20);
        try
        {
            terrainPanel.setBevelStyle(0);
        }
        catch(PropertyVetoException e) { }
        try
        {
            terrainPanel.setLabel("TX Coordinates");
        }
        catch(PropertyVetoException e) { }
        try
        {
            terrainPanel.setAlignStyle(0);
        }
        catch(PropertyVetoException e) { }
        terrainPanel.setLayout(null);
        mainPanel.add(terrainPanel);
        terrainPanel.setBounds(2, 24, 312, 132);
        // The coordinate panel starts hidden, and the parameter panel at y 36 takes the space
        // under the name row; the coordinate fields still exist and are read by OK.
        terrainPanel.setVisible(false);
        // The defaults stay disabled until the checkbox is ticked or initData finds a station with
        // terrain.
        eField.setText("38");
        eField.setEnabled(false);
        terrainPanel.add(eField);
        eField.setBounds(74, 36, 36, 21);
        eMinField.setText("10");
        eMinField.setEnabled(false);
        terrainPanel.add(eMinField);
        eMinField.setBounds(122, 36, 36, 21);
        eSecField.setText("0.0");
        eSecField.setEnabled(false);
        terrainPanel.add(eSecField);
        eSecField.setBounds(170, 36, 36, 21);
        bField.setText("28");
        bField.setEnabled(false);
        terrainPanel.add(bField);
        bField.setBounds(74, 60, 36, 21);
        bMinField.setText("8");
        bMinField.setEnabled(false);
        terrainPanel.add(bMinField);
        bMinField.setBounds(122, 60, 36, 21);
        bSecField.setText("1.2");
        bSecField.setEnabled(false);
        terrainPanel.add(bSecField);
        bSecField.setBounds(170, 60, 36, 21);
        choice1.addItem("North");
        try
        {
            // select(0) throws IllegalArgumentException only for an index out of range, which
            // cannot happen after one addItem.
            choice1.select(0);
        }
        catch(IllegalArgumentException e) { }
        choice1.setEnabled(false);
        choice1.setFont(new Font("Dialog", Font.PLAIN, 10));
        terrainPanel.add(choice1);
        choice1.setBounds(218, 35, 60, 19);
        choice2.addItem("East");
        try
        {
            choice2.select(0);
        }
        catch(IllegalArgumentException e) { }
        choice2.setEnabled(false);
        choice2.setFont(new Font("Dialog", Font.PLAIN, 10));
        terrainPanel.add(choice2);
        choice2.setBounds(218, 60, 60, 19);
        label8.setText("Latitude:");
        terrainPanel.add(label8);
        label8.setFont(new Font("Dialog", Font.PLAIN, 12));
        label8.setBounds(2, 36, 62, 23);
        label9.setText("Longtidute:");
        terrainPanel.add(label9);
        label9.setFont(new Font("Dialog", Font.PLAIN, 12));
        label9.setBounds(2, 60, 60, 28);
        terrainCheck.setLabel("Include Terrain");
        terrainPanel.add(terrainCheck);
        terrainCheck.setFont(new Font("Dialog", Font.BOLD, 12));
        terrainCheck.setBounds(2, 10, 144, 16);
        try
        {
            parametersPanel.setBevelStyle(0);
        }
        catch(PropertyVetoException e) { }
        try
        {
            parametersPanel.setLabel("Antenna Parameters");
        }
        catch(PropertyVetoException e) { }
        try
        {
            parametersPanel.setAlignStyle(0);
        }
        catch(PropertyVetoException e) { }
        parametersPanel.setLayout(null);
        mainPanel.add(parametersPanel);
        parametersPanel.setBounds(2, 36, 312, 240);
        label3.setText("Antenna Height (m) :");
        parametersPanel.add(label3);
        label3.setFont(new Font("Dialog", Font.PLAIN, 12));
        label3.setBounds(2, 0, 120, 24);
        parametersPanel.add(heightField);
        heightField.setBounds(122, 0, 48, 20);
        label4.setText("Antenna Power:");
        parametersPanel.add(label4);
        label4.setFont(new Font("Dialog", Font.PLAIN, 12));
        label4.setBounds(2, 24, 84, 24);
        parametersPanel.add(powerField);
        powerField.setBounds(122, 24, 48, 20);
        // The item order fixes the stored index: dBW is 0, dBm is 1, W is 2. OK saves this index
        // as a string and initData restores it with select, so reordering would change the meaning
        // of saved stations.
        powerChoice.addItem("dBW");
        powerChoice.addItem("dBm");
        powerChoice.addItem("W");
        try
        {
            powerChoice.select(0);
        }
        catch(IllegalArgumentException e) { }
        powerChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
        parametersPanel.add(powerChoice);
        powerChoice.setBounds(182, 20, 48, 19);
        label5.setText("Antenna Gain:");
        parametersPanel.add(label5);
        label5.setFont(new Font("Dialog", Font.PLAIN, 12));
        label5.setBounds(2, 48, 84, 24);
        parametersPanel.add(gainField);
        gainField.setBounds(122, 48, 48, 21);
        // Same index rule as the power units: dBd is 0 and dBi is 1.
        gainChoice.addItem("dBd");
        gainChoice.addItem("dBi");
        try
        {
            gainChoice.select(0);
        }
        catch(IllegalArgumentException e) { }
        gainChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
        parametersPanel.add(gainChoice);
        gainChoice.setBounds(182, 48, 48, 19);
        label6.setText("Frequency (MHz) :");
        parametersPanel.add(label6);
        label6.setFont(new Font("Dialog", Font.PLAIN, 12));
        label6.setBounds(2, 72, 96, 24);
        parametersPanel.add(freq);
        freq.setBounds(122, 72, 48, 20);
        label10.setText("Antenna Type*:");
        parametersPanel.add(label10);
        label10.setFont(new Font("Dialog", Font.PLAIN, 12));
        label10.setBounds(2, 96, 84, 24);
        choice3.addItem("Omni");
        choice3.addItem("Directive");
        try
        {
            choice3.select(0);
        }
        catch(IllegalArgumentException e) { }
        choice3.setFont(new Font("Dialog", Font.PLAIN, 10));
        parametersPanel.add(choice3);
        choice3.setBounds(122, 96, 72, 19);
        label11.setText("Polarization*:");
        parametersPanel.add(label11);
        label11.setFont(new Font("Dialog", Font.PLAIN, 12));
        label11.setBounds(2, 120, 77, 24);
        choice4.addItem("Vertical");
        choice4.addItem("Horizontal");
        try
        {
            choice4.select(0);
        }
        catch(IllegalArgumentException e) { }
        choice4.setFont(new Font("Dialog", Font.PLAIN, 10));
        parametersPanel.add(choice4);
        choice4.setBounds(122, 120, 72, 19);
        Ok.setLabel("OK");
        parametersPanel.add(Ok);
        Ok.setBounds(62, 160, 45, 20);
        Cancel.setLabel("Cancel");
        parametersPanel.add(Cancel);
        Cancel.setFont(new Font("Dialog", Font.PLAIN, 12));
        Cancel.setBounds(182, 160, 45, 20);
        label7.setText("* Optional");
        parametersPanel.add(label7);
        label7.setFont(new Font("Dialog", Font.PLAIN, 12));
        label7.setBounds(2, 184, 146, 14);
        setTitle("TX Parameters");
        setResizable(false);
        // SymWindow is static, so it needs this dialog passed in explicitly; the other two
        // listeners are inner classes and reach the buttons and checkbox directly.
        SymWindow symwindow = new SymWindow(this);
        addWindowListener(symwindow);
        SymAction symaction = new SymAction();
        Ok.addActionListener(symaction);
        Cancel.addActionListener(symaction);
        SymItem symitem = new SymItem();
        // Only the checkbox is observed, because the enabled state of the coordinate widgets
        // depends on it.
        terrainCheck.addItemListener(symitem);
    }

    /**
     * Routes the Cancel button to its handler.
     */
    void Cancel_ActionPerformed(ActionEvent event)
    {
        Cancel_ActionPerformed_Interaction1(event);
    }

    /**
     * Hides without writing anything, so the station keeps its old values while the fields keep
     * the typed text.
     */
    void Cancel_ActionPerformed_Interaction1(ActionEvent event)
    {
        try
        {
            setVisible(false);
        }
        catch(Exception e) { }
    }

    /**
     * Routes the OK button to the save handler.
     */
    void Ok_ActionPerformed(ActionEvent event)
    {
        Ok_ActionPerformed_Interaction1(event);
    }

    /**
     * Checks run as else-if chains, so at most one message shows per chain. The station is written
     * only if no check failed, and the dialog stays open after any error.
     */
    void Ok_ActionPerformed_Interaction1(ActionEvent event)
    {
        // Moves the hidden parent frame to this dialog's current bounds so the error popups appear
        // in the right place.
        frame.setBounds(getBounds());
        boolean isTerrain = terrainCheck.getState();
        boolean error = false;
        String name = nameField.getText();
        String power = powerField.getText();
        String gain = gainField.getText();
        String frequency = freq.getText();
        String height = heightField.getText();
        name = name.trim();
        power = power.trim();
        gain = gain.trim();
        frequency = frequency.trim();
        height = height.trim();
        // Coordinate checks run only when the checkbox is ticked; otherwise the six coordinate
        // fields are ignored.
        if(isTerrain)
        {
            // Each field first passes the text check, so the Double.valueOf calls in the final
            // branch cannot throw NumberFormatException.
            if(!isNumberFormat(eField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Latitude must be between 34-42 for Turkey")).setVisible(true);
                error = true;
            } else
            if(!isNumberFormat(bField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Latitude must be between 34-42 for Turkey")).setVisible(true);
                error = true;
            } else
            if(!isNumberFormat(bMinField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Longtitude Minute must be integer number between 0-59")).setVisible(true);
                error = true;
            } else
            if(!isNumberFormat(eMinField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Latitude and Longtitude Minute must be between 0-59")).setVisible(true);
                error = true;
            } else
            if(!isNumberFormat(eSecField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Latitude Seconds must be number between 0-60")).setVisible(true);
                error = true;
            } else
            if(!isNumberFormat(bSecField.getText()))
            {
                (new AttentionDialog(frame, "Error", "Latitude Seconds must be number between 0-60")).setVisible(true);
                error = true;
            } else
            {
                double latitude = Double.valueOf(eField.getText()).doubleValue();
                double longitude = Double.valueOf(bField.getText()).doubleValue();
                double latitudeMin = Double.valueOf(eMinField.getText()).doubleValue();
                double latitudeSec = Double.valueOf(eSecField.getText()).doubleValue();
                double longitudeMin = Double.valueOf(bMinField.getText()).doubleValue();
                double longitudeSec = Double.valueOf(bSecField.getText()).doubleValue();
                // Degrees must be whole numbers in range. For example, latitude 38 passes, 33
                // fails the range test, and 38.5 fails because 38.5 minus 38 leaves 0.5.
                if(latitude < 34D || latitude > 42D)
                {
                    (new AttentionDialog(frame, "Error", "Latitude must be between 34-42 for Turkey")).setVisible(true);
                    error = true;
                } else
                if(latitude - (int)latitude > 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Latitude must be integer number between 34-42")).setVisible(true);
                    error = true;
                } else
                if(longitude < 26D || longitude > 44D)
                {
                    (new AttentionDialog(frame, "Error", "Longtitude must be between 26-44 for Turkey")).setVisible(true);
                    error = true;
                } else
                if(longitude - (int)longitude > 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Longtitude must be integer number between 26-44")).setVisible(true);
                    error = true;
                } else
                if(latitudeMin > 59D || longitudeMin > 59D || latitudeMin < 0.0D || longitudeMin < 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Latitude and Longtitude Minute must be between 0-59")).setVisible(true);
                    error = true;
                } else
                if(longitudeMin - (int)longitudeMin > 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Longtitude Minute must be integer number between 0-59")).setVisible(true);
                    error = true;
                } else
                if(latitudeMin - (int)latitudeMin > 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Latitude Minute must be integer number between 0-59")).setVisible(true);
                    error = true;
                } else
                if(longitudeSec > 60D || longitudeSec < 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Longtitude Seconds must be number between 0-60")).setVisible(true);
                    error = true;
                } else
                if(latitudeSec > 60D || latitudeSec < 0.0D)
                {
                    (new AttentionDialog(frame, "Error", "Latitude Seconds must be number between 0-60")).setVisible(true);
                    error = true;
                }
            }
        }
        // This chain runs even when a coordinate error was already found, so one click can produce
        // two messages.
        if(!isNumberFormat(height))
        {
            (new AttentionDialog(frame, "Error", "Height must be a nonnegative number")).setVisible(true);
            error = true;
        } else
        if(!isNumberFormat(power))
        {
            (new AttentionDialog(frame, "Error", "Power must be a number")).setVisible(true);
            error = true;
        } else
        if(!isNumberFormat(gain) || Double.valueOf(gain).doubleValue() < 0.0D)
        {
            (new AttentionDialog(frame, "Error", "Gain must be a nonnegative number")).setVisible(true);
            error = true;
        } else
        if(!isNumberFormat(frequency) || Double.valueOf(frequency).doubleValue() < 0.0D)
        {
            (new AttentionDialog(frame, "Error", "Frequency must be a nonnegative number")).setVisible(true);
            error = true;
        }
        // The unit indexes are read even on error, but they are used only when saving.
        int powerIndex = powerChoice.getSelectedIndex();
        int gainIndex = gainChoice.getSelectedIndex();
        // The name comparison ignores case. The confirmation is asked only when the name differs
        // and terrain names are already stored; otherwise the save happens directly.
        if(!error)
            if(!name.equalsIgnoreCase(bs.getName()) && (prop.terrainInfo.names.size() != 0 ? true : false))
            {
                (new CheckDialog(frame, "Name Changed!", "All terrain information for the  " + bs.getName() + "  will be removed", btf, true)).setVisible(true);
                // If the answer is no, nothing is saved and the dialog stays open with the new
                // name still typed.
                if(btf.isYes)
                {
                    // Stored terrain data is cleared before the station is rewritten; the terrain
                    // frame's three lists are emptied only when this dialog was opened for it.
                    prop.terrainInfo.clearAll();
                    if(isTerFrame)
                    {
                        btf.terrainCList.removeAll();
                        btf.terrainList.removeAll();
                        btf.terrainEList.removeAll();
                    }
                    // Unit choices are saved as index strings. For example, power 30 with dBm
                    // selected passes 30.0 and "1". The numbers are parsed again here from the
                    // already validated, trimmed text.
                    bs.addNewStation(name, Double.valueOf(power), Double.valueOf(frequency), Double.valueOf(gain), Double.valueOf(height), String.valueOf(gainIndex), String.valueOf(powerIndex), terrainCheck.getState());
                    // Coordinates are saved as the raw field text, without trimming, and only when
                    // terrain is ticked.
                    if(isTerrain)
                        bs.addCoordinates(eField.getText(), eMinField.getText(), eSecField.getText(), bField.getText(), bMinField.getText(), bSecField.getText());
                    // This stores back the same object captured in the constructor, so prop keeps
                    // pointing at the edited station.
                    prop.bs = bs;
                    try
                    {
                        setVisible(false);
                    }
                    catch(Exception e) { }
                }
            } else
            {
                // Same save path as the confirmed branch, used when there is no name clash with
                // stored terrain data.
                bs.addNewStation(name, Double.valueOf(power), Double.valueOf(frequency), Double.valueOf(gain), Double.valueOf(height), String.valueOf(gainIndex), String.valueOf(powerIndex), terrainCheck.getState());
                if(isTerrain)
                    bs.addCoordinates(eField.getText(), eMinField.getText(), eSecField.getText(), bField.getText(), bMinField.getText(), bSecField.getText());
                prop.bs = bs;
                try
                {
                    setVisible(false);
                }
                catch(Exception e) { }
            }
    }

    /**
     * Closing from the title bar discards edits just as Cancel does.
     */
    void Transmitter_WindowClosing(WindowEvent event)
    {
        setVisible(false);
    }

    void Transmitter_WindowOpened(WindowEvent event)
    {
        Transmitter_WindowOpened_Interaction1(event);
    }

    /**
     * AWT fires windowOpened only the first time a window is shown, so the station values are
     * loaded into the fields once per dialog instance.
     */
    void Transmitter_WindowOpened_Interaction1(WindowEvent event)
    {
        initData();
    }

    public void addNotify()
    {
        // The size must be read before super.addNotify creates the peer, because the insets are
        // only known after that.
        Dimension dimension = getSize();
        super.addNotify();
        // addNotify can run again if the peer is recreated, and the flag stops the size and the
        // children from being shifted twice.
        if(fComponentsAdjusted)
            return;
        // Grow the dialog by its insets and shift the children so they are not hidden by the border
        Insets insets = getInsets();
        // For example, insets of 4 left, 4 right, 30 top and 4 bottom turn 334 by 297 into 342 by
        // 331, and every child moves 4 right and 30 down.
        setSize(insets.left + insets.right + dimension.width, insets.top + insets.bottom + dimension.height);
        Component components[] = getComponents();
        for(int i = 0; i < components.length; i++)
        {
            Point point = components[i].getLocation();
            point.translate(insets.left, insets.top);
            components[i].setLocation(point);
        }

        fComponentsAdjusted = true;
        // Keeps the parent frame of the popups aligned with the dialog's new size.
        frame.setBounds(getBounds());
    }

    /**
     * Copies the station into the widgets; every value is turned into text with String.valueOf.
     */
    public void initData()
    {
        // The coordinate widgets are enabled by hand because a programmatic setState on a Checkbox
        // fires no ItemEvent, so the toggle handler would not run.
        if(bs.getisTerrain())
        {
            choice1.setEnabled(true);
            choice2.setEnabled(true);
            eField.setEnabled(true);
            eMinField.setEnabled(true);
            eSecField.setEnabled(true);
            terrainCheck.setState(true);
            eField.setText(bs.enlem[0]);
            eMinField.setText(bs.enlem[1]);
            eSecField.setText(bs.enlem[2]);
            bField.setEnabled(true);
            bMinField.setEnabled(true);
            bSecField.setEnabled(true);
            bField.setText(bs.boylam[0]);
            bMinField.setText(bs.boylam[1]);
            bSecField.setText(bs.boylam[2]);
        }
        // The stored type strings must parse as integers and fall within the item range; otherwise
        // Integer.valueOf or select throws, and nothing here catches it.
        powerChoice.select(Integer.valueOf(bs.getpowerType()).intValue());
        gainChoice.select(Integer.valueOf(bs.getgainType()).intValue());
        nameField.setText(bs.getName());
        heightField.setText(String.valueOf(bs.getHeight()));
        powerField.setText(String.valueOf(bs.getPower()));
        gainField.setText(String.valueOf(bs.getGain()));
        freq.setText(String.valueOf(bs.getfreq()));
    }

    // True when the text consists only of digits and dots and reads as one number
    public boolean isNumberFormat(String text)
    {
        // A null argument throws at text.length().
        boolean isNumber = true;
        if(isNumber)
        {
            for(int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                // Signs, exponents and spaces fail the scan, so "-5" and "1e3" are rejected even
                // though Double.valueOf accepts them.
                if(c > '9' || c < '0')
                {
                    if(c != '.')
                    {
                        isNumber = false;
                        break;
                    }
                }
            }
            // The scan alone accepts texts such as "1.2.3" or "."; the parse attempt rejects
            // those.
            try { Double.valueOf(text); } catch(NumberFormatException e) { isNumber = false; }
        }
        return isNumber;
    }

    /**
     * Every show, including the first, puts the dialog at screen position 50, 50; hiding goes
     * straight to the superclass.
     */
    public void setVisible(boolean visible)
    {
        if(visible)
            setLocation(50, 50);
        super.setVisible(visible);
    }

    void terrainCheck_ItemStateChanged(ItemEvent event)
    {
        terrainCheck_ItemStateChanged_Interaction1(event);
    }

    /**
     * All six coordinate fields and both hemisphere choices follow the checkbox together, so they
     * are never partly enabled.
     */
    void terrainCheck_ItemStateChanged_Interaction1(ItemEvent event)
    {
        try
        {
            eField.setEnabled(terrainCheck.getState());
            eMinField.setEnabled(terrainCheck.getState());
            eSecField.setEnabled(terrainCheck.getState());
            bField.setEnabled(terrainCheck.getState());
            bMinField.setEnabled(terrainCheck.getState());
            bSecField.setEnabled(terrainCheck.getState());
            choice1.setEnabled(terrainCheck.getState());
            choice2.setEnabled(terrainCheck.getState());
        }
        catch(Exception e) { }
    }

    /**
     * Hidden parent for the popup dialogs, sized to match this dialog.
     */
    Frame frame;
    /**
     * Owner window; its bs and terrainInfo are read and written by the OK handler.
     */
    Propagation prop;
    /**
     * The station being edited, shared by reference with prop.bs.
     */
    BaseStation bs;
    /**
     * When true, OK also empties btf's three terrain lists after the confirmation.
     */
    boolean isTerFrame;
    builtTerFrame btf;
    /**
     * Starts false and is set by the first addNotify, so the inset adjustment happens only once.
     */
    boolean fComponentsAdjusted;
    BorderPanel mainPanel;
    Label nameLabel;
    TextField nameField;
    BorderPanel terrainPanel;
    TextField eField;
    TextField eMinField;
    TextField eSecField;
    TextField bField;
    TextField bMinField;
    TextField bSecField;
    Choice choice1;
    Choice choice2;
    Label label8;
    Label label9;
    Checkbox terrainCheck;
    BorderPanel parametersPanel;
    Label label3;
    TextField heightField;
    Label label4;
    TextField powerField;
    Choice powerChoice;
    Label label5;
    TextField gainField;
    Choice gainChoice;
    Label label6;
    TextField freq;
    Label label10;
    Choice choice3;
    Label label11;
    Choice choice4;
    Button Ok;
    Button Cancel;
    Label label7;

    /**
     * Forwards close and first-open events, but only those whose source is the dialog it was
     * given.
     */
    static class SymWindow extends WindowAdapter
    {

        public void windowClosing(WindowEvent event)
        {
            Object obj = event.getSource();
            if(obj == transmitter)
                transmitter.Transmitter_WindowClosing(event);
        }

        public void windowOpened(WindowEvent event)
        {
            Object obj = event.getSource();
            if(obj == transmitter)
                transmitter.Transmitter_WindowOpened(event);
        }

        Transmitter transmitter;

        SymWindow(Transmitter transmitter)
        {
            this.transmitter = transmitter;
        }
    }


    /**
     * One listener serves both buttons and dispatches by the event source.
     */
    class SymAction
        implements ActionListener
    {

        public void actionPerformed(ActionEvent event)
        {
            Object obj = event.getSource();
            if(obj == Ok)
                Ok_ActionPerformed(event);
            else
            if(obj == Cancel)
                Cancel_ActionPerformed(event);
        }

        SymAction()
        {
        }
    }


    /**
     * Forwards state changes of the terrain checkbox to the toggle handler.
     */
    class SymItem
        implements ItemListener
    {

        public void itemStateChanged(ItemEvent event)
        {
            Object obj = event.getSource();
            if(obj == terrainCheck)
                terrainCheck_ItemStateChanged(event);
        }

        SymItem()
        {
        }
    }

}
