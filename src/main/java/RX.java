/*
 * Modal dialog for editing receiver settings held in a String array that it shares by reference
 * with its Propagation owner. When the window first opens, initData copies Receiver entries into
 * the fields. OK writes the edited text back, derives the converted gain and assigns the array to
 * the owner's Rx, while Cancel and the close box only hide the dialog. Components are placed
 * absolutely and shifted by the frame insets once, in addNotify.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class RX extends Dialog
{
	/**
	 * Set after the first addNotify so that later peer re-creation does not resize or shift
	 * components a second time.
	 */
	boolean fComponentsAdjusted = false;
	
	BorderPanel MainPanel = new BorderPanel();
	BorderPanel topPanel = new BorderPanel();
	Label heightLabel = new Label();
	TextField heightField = new TextField();
	Label gainLabel = new Label();
	TextField gainField = new TextField();
	Choice gainChoice = new Choice();
	Label maxLabel = new Label();
	TextField maxField = new TextField();
	Label sensitivityLabel = new Label();
	TextField sensitivityField = new TextField();
	Label typeLabel = new Label();
	Choice typeChoice = new Choice();
	Button okButton = new Button();
	Button cancelButton = new Button();
	Label optionalLabel = new Label();
	Label meterLabel = new Label();
	Label label8 = new Label();
	Label label9 = new Label();
	Propagation prop;
	
	String height, gain;
	/**
	 * Receiver layout: [0] height, [1] gain as typed, [2] gain unit index as text, [3] gain after
	 * unit handling; at least four entries are needed since OK writes index 3.
	 */
	String[] Receiver;
	
	public RX(Propagation p, String[] y)
	{
		// true makes the dialog modal over the Propagation owner.
		super(p, true);
		prop = p;
		Receiver = y;
		setLayout(null);
		setFont(new Font("Serif",Font.PLAIN, 12));
		setSize(276, 323);
		// Goes through the overridden setVisible; with false it only hides.
		setVisible(false);
		//{{INIT_CONTROLS
		try
		{ MainPanel.setBorderColor(new Color(212,208,200)); } 
		catch (PropertyVetoException ex)
		{ }
		try
		{ MainPanel.setBevelStyle(3); } 
		catch (PropertyVetoException ex)
		{ }
		MainPanel.setLayout(null);
		add(MainPanel);
		MainPanel.setBackground(new Color(212,208,200));
		MainPanel.setBounds(0,0,276,324);
		try
		{ topPanel.setBevelStyle(1); } 
		catch (PropertyVetoException ex)
		{ }
		try
		{ topPanel.setLabel("Receiver Parameters"); } 
		catch (PropertyVetoException ex)
		{ }
		try
		{ topPanel.setPaddingTop(6); } 
		catch (PropertyVetoException ex)
		{ }
		try
		{ topPanel.setIPadSides(6); } 
		catch (PropertyVetoException ex)
		{ }
		topPanel.setLayout(null);
		MainPanel.add(topPanel);
		topPanel.setBackground(new Color(212,208,200));
		topPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		topPanel.setBounds(2,0,252,300);
		heightLabel.setText("Receiver Height  :");
		topPanel.add(heightLabel);
		heightLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		heightLabel.setBounds(2,9,96,28);
		// Shown until initData replaces it with Receiver[0] on first opening.
		heightField.setText("1.5");
		topPanel.add(heightField);
		heightField.setFont(new Font("Dialog", Font.BOLD, 12));
		heightField.setBounds(122,9,40,20);
		gainLabel.setText("Antenna Gain:");
		topPanel.add(gainLabel);
		gainLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		gainLabel.setBounds(2,48,84,24);
		gainField.setText("3.0");
		topPanel.add(gainField);
		gainField.setFont(new Font("Dialog", Font.BOLD, 12));
		gainField.setBounds(122,45,40,20);
		// Index 0 is dBd and 1 is dBi; the index round-trips through Receiver[2] as text.
		gainChoice.addItem("dBd");
		gainChoice.addItem("dBi");
		try
		{ gainChoice.select(0); } 
		catch (IllegalArgumentException ex)
		{ }
		gainChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
		topPanel.add(gainChoice);
		gainChoice.setBounds(170,45,48,19);
		maxLabel.setText("Maximum ERPd : *");
		topPanel.add(maxLabel);
		maxLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		maxLabel.setBounds(2,81,108,30);
		topPanel.add(maxField);
		maxField.setFont(new Font("Dialog", Font.BOLD, 12));
		maxField.setBounds(122,81,40,20);
		sensitivityLabel.setText("Sensitivity  :*");
		topPanel.add(sensitivityLabel);
		sensitivityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		sensitivityLabel.setBounds(2,120,108,26);
		topPanel.add(sensitivityField);
		sensitivityField.setFont(new Font("Dialog", Font.BOLD, 12));
		sensitivityField.setBounds(122,117,40,20);
		typeLabel.setText("RX Type :*");
		topPanel.add(typeLabel);
		typeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		typeLabel.setBounds(2,156,72,24);
		typeChoice.addItem("Omni");
		typeChoice.addItem("Directive");
		try
		{ typeChoice.select(0); } 
		catch (IllegalArgumentException ex)
		{ }
		typeChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
		topPanel.add(typeChoice);
		typeChoice.setBounds(122,153,60,19);
		okButton.setLabel("OK");
		topPanel.add(okButton);
		okButton.setFont(new Font("Dialog", Font.BOLD, 12));
		okButton.setBounds(50,201,45,20);
		cancelButton.setLabel("Cancel");
		topPanel.add(cancelButton);
		cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		cancelButton.setBounds(146,201,45,20);
		optionalLabel.setText("* Optional");
		topPanel.add(optionalLabel);
		optionalLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		optionalLabel.setBounds(2,237,72,17);
		meterLabel.setText("m");
		topPanel.add(meterLabel);
		meterLabel.setBounds(170,9,26,19);
		label8.setText("dBW");
		topPanel.add(label8);
		label8.setBounds(170,81,38,21);
		label9.setText("dBmW");
		topPanel.add(label9);
		label9.setBounds(170,117,48,23);
		setTitle("RX Antenna Parameters");
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		//}}
	}
	
	static class SymWindow extends WindowAdapter
	{
		private final RX rx;

		SymWindow(RX rx)
		{
			this.rx = rx;
		}

		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			// The source check ignores events from any other window the adapter might be attached
			// to.
			if (object == rx)
				rx.RX_WindowClosing(event);
		}

		public void windowOpened(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == rx)
				rx.RX_WindowOpened(event);
		}
	}

	void RX_WindowClosing(WindowEvent event)
	{
		// Only hides; the dialog is not disposed and Receiver is left untouched.
		this.setVisible(false);
	}

	void RX_WindowOpened(WindowEvent event)
	{
		RX_WindowOpened_Interaction1(event);
	}

	void RX_WindowOpened_Interaction1(WindowEvent event)
	{
		// AWT delivers windowOpened only the first time the window is shown, so fields are loaded
		// from Receiver once, not on every reopening.
		initData();
	}

	public void addNotify()
	{
		// The size is read before super.addNotify because insets are only known once the peer
		// exists, and growing by the insets keeps the 276x323 content area. Example: insets of 30
		// on top and 4 elsewhere give 284x357, and every component moves by (4,30).
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == okButton)
				okButton_ActionPerformed(event);
			else if (object == cancelButton)
				cancelButton_ActionPerformed(event);
		}
	}

	void cancelButton_ActionPerformed(ActionEvent event)
	{
		cancelButton_ActionPerformed_Interaction1(event);
	}

	void cancelButton_ActionPerformed_Interaction1(ActionEvent event)
	{
		try
		{
			// Cancel leaves Receiver untouched.
			this.setVisible(false);
		} 
		catch (Exception e)
		{
		}
	}
	
	public void initData()
	{
		height = Receiver[0];
		gain = Receiver[1];
		heightField.setText(height);
		gainField.setText(gain);
		// Receiver[2] must parse as an int that is a valid index, 0 or 1, or this throws.
		gainChoice.select(Integer.valueOf(Receiver[2]).intValue());
	}
	void okButton_ActionPerformed(ActionEvent event)
	{
		okButton_ActionPerformed_Interaction1(event);
	}
	void okButton_ActionPerformed_Interaction1(ActionEvent event) 
	{
		Receiver[0] = heightField.getText();
		Receiver[1] = gainField.getText();
		// Index 3 starts as the typed gain, so dBd leaves it unchanged.
		Receiver[3] = Receiver[1];
		Receiver[2] = "0";
		int a = gainChoice.getSelectedIndex();
		if (a == 1)
		{
			Receiver[2] = String.valueOf(a);
			// dBi adds 2.17 to the typed gain, e.g. "3.0" becomes about 5.17. Non-numeric text
			// throws here, after indexes 0 to 3 have already been overwritten and before the
			// owner's Rx is assigned.
			double newc = (Double.valueOf(Receiver[1])).doubleValue() + 2.17;
			Receiver[3] = String.valueOf(newc);
		}  
		prop.Rx = Receiver;
		try
		{
			this.setVisible(false);
		} catch (Exception e)
		{
		}
	}
	public void setVisible(boolean b) 
	{
		// Every showing first moves the dialog to (50,50).
		if (b)
			this.setLocation(50, 50);
		super.setVisible(b);
	}

}
