/*
 * Shows two parallel vectors as an X and Y text table in the read-only text area of an AWT window.
 * The four-argument constructor places the area and two buttons at absolute bounds and wires the
 * listeners. See Data fills the table through load, while Exit and the close box only hide the
 * frame. addNotify shifts the layout by the frame insets once the native peer exists, and
 * setVisible places the frame at 50,50 each time it is shown.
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
import java.util.Vector;

public class dataFrame extends Frame {

	Vector x, y;
	String baslik, titleName;
	boolean fComponentsAdjusted = false;

	TextArea dataArea = new TextArea();
	Button okButton = new Button();
	Button LoadButton = new Button();

	/**
	 * Only sets the title: no components are added and x and y stay null, so load needs the other
	 * constructor.
	 */
	public dataFrame(String baslik) {
		setTitle(baslik);
	}

	public dataFrame(String isim, String baslik, Vector x, Vector y) {
		this.titleName = isim;
		this.baslik = baslik;
		this.x = x;
		this.y = y;
		setLayout(null);
		setBackground(new Color(212, 208, 200));
		setSize(400, 333);
		setVisible(false);
		dataArea.setEditable(false);
		add(dataArea);
		dataArea.setBounds(0, 0, 396, 288);
		okButton.setLabel("Exit");
		add(okButton);
		okButton.setBackground(Color.lightGray);
		okButton.setBounds(250, 300, 36, 20);
		LoadButton.setLabel("See Data");
		add(LoadButton);
		LoadButton.setBackground(Color.lightGray);
		LoadButton.setBounds(70, 300, 76, 20);
		setTitle(isim + "  " + baslik);
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		LoadButton.addActionListener(lSymAction);
	}

	/**
	 * The size is read before the peer exists, because insets are only known afterwards. The frame
	 * then grows by the insets, and each component moves by the top-left inset so the 400 by 333
	 * content clears the borders. fComponentsAdjusted limits this to the first call.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	
	class SymWindow extends WindowAdapter {

		dataFrame adaptee;
	
		SymWindow(dataFrame adaptee) {
			this.adaptee = adaptee;
		}
	
		/**
		 * Only a close on this frame hides it; the frame is not disposed.
		 */
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == adaptee)
				adaptee.dataFrame_WindowClosing(event);
		}
	}
	
	class SymAction implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_ActionPerformed(event);
			else if (object == LoadButton)
				loadAction(event);
		}
	}

	void dataFrame_WindowClosing(WindowEvent event) {
		setVisible(false);
	}

	/**
	 * y needs at least as many elements as x. A y entry whose text is "-1" prints as an empty
	 * cell, so unscored rows show only their X value.
	 */
	void load() {
		dataArea.setText("	 please wait,  loading data...");
		String sonuc = "\t" + titleName + "  " + baslik + "\n\n" + "X" + "\t"
				+ "Y" + "\n";
		for (int i = 0; i < x.size(); i++) {
			String s1 = String.valueOf(x.elementAt(i));
			String s2 = String.valueOf(y.elementAt(i));
			if (s2.equals("-1"))
				s2 = "";
			sonuc = sonuc + s1 + "\t" + s2 + "\n";
		}
		dataArea.setText(sonuc);
	}

	void loadAction(ActionEvent event) {
		load();
	}

	void okButton_ActionPerformed(ActionEvent event) {
		okButton_ActionPerformed_Interaction1(event);
	}

	void okButton_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			setVisible(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Each showing moves the frame back to 50,50; hiding leaves the location alone.
	 */
	public void setVisible(boolean b) {
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}

}
