/*
 * Shows a modal progress dialog that fetches terrain profiles from a server over a socket and
 * hands them to the builtTerFrame it was given. Opening the window starts a worker thread whose
 * run calls goToServer, which exchanges serialized objects with the server in a fixed order while
 * updating the message field and progress bar. On success, if the dialog is still visible, the
 * received vectors are stored in the frame and its terrain lists are rebuilt. On failure the Retry
 * button is enabled and starts a new worker. Cancel and window closing stop the worker and hide
 * the dialog.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Vector;

import symantec.itools.awt.util.ProgressBar;

public class ServerProgressDialog extends Dialog implements Runnable {
    builtTerFrame btf;
    /**
     * Worker thread that runs goToServer. It is replaced each time the window opens or Retry is
     * pressed, and it is set before start, so run's null check passes.
     */
    Thread serverThread = null;
    /**
     * Set once addNotify has shifted the components by the insets, so a later peer creation does
     * not shift them a second time.
     */
    boolean fComponentsAdjusted = false;
    TextField msgField = new TextField();
    ProgressBar progressBar = new ProgressBar();
    Button CancelButton = new Button();
    Button retryButton = new Button();

    public ServerProgressDialog( Frame parent, builtTerFrame btf) {
        // Modal, so the parent frame is blocked while the transfer runs.
        super(parent, true);
        
        this.btf = btf; //instance of the main Frame
        
        // With no layout manager, each child keeps the absolute bounds set below, which addNotify
        // later offsets by the insets.
        setLayout(null);
        setBackground(new Color(212, 208, 200));
        setSize(346, 142);
        setVisible(false);
        
        msgField.setEnabled(false);
        add(msgField);
        msgField.setBackground(new Color(212, 208, 200));
        msgField.setForeground(Color.black);
        msgField.setFont(new Font("Dialog", Font.BOLD, 12));
        msgField.setBounds(24, 12, 308, 21);
        
        // The ProgressBar setters declare PropertyVetoException, and a vetoed setting is simply
        // skipped.
        try {
            progressBar.setBevelStyle(0);
        } catch (PropertyVetoException e) {
        }
        
        try {
            progressBar.setDrawBoxes(true);
        } catch (PropertyVetoException e) {
        }
        
        try {
            progressBar.setBoxWidth(6);
        } catch (PropertyVetoException e) {
        }
        add(progressBar);
        progressBar.setFont(new Font("Dialog", Font.BOLD, 12));
        progressBar.setBounds(24, 60, 303, 20);
        
        CancelButton.setLabel("Cancel");
        add(CancelButton);
        CancelButton.setBackground(Color.lightGray);
        CancelButton.setBounds(228, 108, 60, 20);
        
        retryButton.setLabel("Retry");
        // Retry stays disabled until goToServer fails or its result is dropped.
        retryButton.setEnabled(false);
        add(retryButton);
        retryButton.setBackground(Color.lightGray);
        retryButton.setBounds(84, 108, 60, 20);
        setTitle("Receive Terrain Information");
        SymWindow aSymWindow = new SymWindow(this );
        addWindowListener(aSymWindow);
        SymAction lSymAction = new SymAction();
        CancelButton.addActionListener(lSymAction);
        retryButton.addActionListener(lSymAction);
    }

    static class SymWindow extends WindowAdapter {
        private final ServerProgressDialog dialog;
        
        SymWindow(ServerProgressDialog adaptee) {
            this.dialog = adaptee;
        }
        
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            
            // Only events whose source is this dialog are forwarded.
            if (object == dialog){
            	dialog.ServerProgressDialog_WindowClosing(event);
        	}  
        }
        
        public void windowOpened(WindowEvent event) {
	    Object object = event.getSource();
            
            if (object == dialog){
            	dialog.ServerProgressDialog_WindowOpened(event);
        	}
        
        }
    }

    

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            
            if (object == CancelButton){
            	CancelButton_ActionPerformed(event);       
       		}
            else if (object == retryButton){
            	retryButton_ActionPerformed(event);            
            }
        }
    }

    void CancelButton_ActionPerformed(ActionEvent event) {
        CancelButton_ActionPerformed_Interaction1(event);
    }

    /**
     * Hides the dialog even where the runtime cannot stop a thread; the worker then runs on, and
     * hands on no result once the dialog is hidden.
     */
    void CancelButton_ActionPerformed_Interaction1(ActionEvent event) {
        try {
            serverThread.stop();
        } catch (Exception e) {
        }
        setVisible(false);
    }

    /**
     * Works the same way as Cancel: once the dialog is hidden, goToServer's isVisible check keeps
     * a still-running worker from passing on its result.
     */
    void ServerProgressDialog_WindowClosing(WindowEvent event) {
        try {
            serverThread.stop();        
        } catch (Exception e) {
        }
        setVisible(false);
    }

    void ServerProgressDialog_WindowOpened(WindowEvent event) {
        ServerProgressDialog_WindowOpened_Interaction1(event);
    }

    void ServerProgressDialog_WindowOpened_Interaction1(WindowEvent event) {
        try {
            // Opening the window is what starts the transfer, with run then calling goToServer on
            // this new thread.
            serverThread = new Thread(this);
            serverThread.start();
        } catch (Exception e) {
        }
    }

    /**
     * The design sizes exclude the window decorations, so once the peer exists and the insets are
     * known, the dialog is grown by them and each child is shifted. For example, insets left 4 and
     * top 23 move msgField from (24, 12) to (28, 35) and raise the height from 142 to 165 plus the
     * bottom inset.
     */
    public void addNotify() {
        Dimension d = getSize();
        
        super.addNotify();
        
        if (fComponentsAdjusted){
        	return;
        }
        
        Insets insets = getInsets();
        
        setSize(insets.left + insets.right + d.width,
        insets.top + insets.bottom + d.height);
        Component[] components = getComponents();
        
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    /**
     * Runs on the worker thread. The objects written and read here must match the server's order
     * exactly: the request, a connection reply, seven query values, two status strings, the
     * distance Vector with its marker, then the height Vector with its marker.
     */
    public void goToServer() {
        retryButton.setEnabled(false);
	Vector xread = new Vector();
        Vector yread = new Vector();
        // Used once below to repaint the progress bar before the exchange starts.
        Graphics g = getGraphics();
        Socket s = null;
        String msg = "";
        boolean isSuccesful = false;
        msgField.setText("Connecting to Server...");
               
        try {      
            // The host comes from the terrain.server system property, or a built-in default, on
            // port 5001. Any connect failure leaves isSuccesful false.
            s = new Socket(System.getProperty("terrain.server", "203.0.113.10"), 5001);            
            isSuccesful = true;
        } catch (Exception e) {
        }
        
        ObjectOutputStream outToServer = null;
        ObjectInputStream in = null;
        
        if (isSuccesful) {
            // Reset so that any exception during the exchange leaves the transfer marked as
            // failed.
            isSuccesful = false;
            
            try {
                progressBar.setShowProgress(false);             
                progressBar.setValue(0);
                progressBar.paint(g);
                outToServer = new ObjectOutputStream( s.getOutputStream());
                outToServer.writeObject("Load It");
                in = new ObjectInputStream(s.getInputStream());
                // The filter patterns allow java.lang classes and java.util.Vector, and the
                // trailing !* rejects other classes.
                in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.Vector;!*"));
                
                //gelen msg Connection OK mi?
                msg = (String) in.readObject();
                
                // A reply other than ConnectionOK only changes the message, and the exchange
                // continues. A null reply throws here and lands in the catch below.
                if (msg.equals("ConnectionOK")) {
                    msgField.setText("Connected to Server");
                    progressBar.setValue(5);
                } else {
                    msgField.setText("Connection Failed"); 
                }
                
                // The first two values are written as held in btf.prop.bs, and the next five are
                // boxed as Double.
                outToServer.writeObject(btf.prop.bs.enlem);
                outToServer.writeObject(btf.prop.bs.boylam);
                outToServer.writeObject(new Double(btf.prop.terrainInfo.getDistance()));
                outToServer.writeObject(new Double(btf.prop.terrainInfo.getInc()));
                
                progressBar.setValue(15);
                
		outToServer.writeObject(new Double(btf.prop.terrainInfo.getbeginAzimuth()));
                outToServer.writeObject(new Double(btf.prop.terrainInfo.getAzimuthInc()));
                outToServer.writeObject(new Double(btf.prop.terrainInfo.getendAzimuth()));
                
		msg = (String) in.readObject();
                
		// The status strings only drive the message and progress value. A different string is
		// ignored and the reads go on.
		if (msg.equals("DataGet")) {
                    msgField.setText("Server is Calculating Terrain info...");
                    progressBar.setValue(35);
                }

                msg = (String) in.readObject();
                
                if (msg.equals("dataRead")) {
                    msgField.setText("Terrain Data Prepared");
                    progressBar.setValue(78);
                }
                
                msgField.setText("Receiving distance information");
                // builtTerFrame.fillTerrainVectors casts each element to double[], one per
                // azimuth, so the server sends Vectors of double[].
                xread = (Vector) in.readObject();
                
                //gelen msg XSend mi?
                msg = (String) in.readObject();
                
                if (msg.equals("XSend")) {
                    msgField.setText("Distance Information Received");
                }
                
                msgField.setText("Receiving Height Information");
                yread = (Vector) in.readObject();
                
                //gelen msg YSend mi?
                msg = (String) in.readObject();
                
                if (msg.equals("YSend")) {
                    msgField.setText("Height Information Received");
                    progressBar.setValue(100);
                }

		// Reached only when every read succeeded, whatever the status strings said.
		s.close();
                isSuccesful = true;
            } catch (Exception e) {
                msgField.setText("Connection Failed!");
            }
        } else {
            msgField.setText("Connection couldn't be established");            
        }
        
        // A hidden dialog means Cancel or close was used, so the data is dropped and Retry is
        // enabled instead. Otherwise xread and yread are stored before the frame's vectors and
        // lists are rebuilt in this order.
        if (isSuccesful && isVisible()) {
            btf.xread = xread;
            btf.yread = yread;
            btf.fillTerrainVectors();
   	    btf.createTerrainNames();
            btf.modifyTerrainVectors();
            btf.fillTerrainList(btf.terrainList);
            btf.fillTerrainList(btf.terrainEList);
            btf.fillTerrainList(btf.terrainCList);
            setVisible(false);
            // Ends the worker, which is the thread running this method.
            serverThread.stop();
        }
        else{
            retryButton.setEnabled(true);
        }
    }

    void retryButton_ActionPerformed(ActionEvent event) {
        retryButton_ActionPerformed_Interaction1(event);
    }

    /**
     * Each retry starts a fresh thread running goToServer, which disables Retry again at its
     * start.
     */
    void retryButton_ActionPerformed_Interaction1(ActionEvent event) {
        try {            
            serverThread = new Thread(this );
            serverThread.start();
        } catch (Exception e) {
        }
    }

    public void run() {
        if (serverThread != null){
            goToServer();
	}
    }

    /**
     * Centers the dialog on the parent before showing it. For example, a parent at (0, 0) sized
     * 800x600 and this 346x142 dialog give the location (227, 229).
     */
    public void setVisible(boolean b) {
        if (b) {
            Rectangle bounds = getParent().getBounds();
            Rectangle abounds = getBounds();
            
            setLocation(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
        }
        
        super.setVisible(b);
    }

    public void stop() {
        // Throws NullPointerException if the window was never opened, since serverThread is then
        // still null.
        serverThread.stop();
    }	
}
