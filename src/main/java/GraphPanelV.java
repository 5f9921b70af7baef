import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

/**
 * Parallel arrays labelList, funcType, x, y and funcVisible share one slot index per plot. A slot
 * is free exactly when its label is null.
 */
public class GraphPanelV extends Panel implements Cloneable {
	int gridStep = 3;						// Defines the gap between dots in
											// the dotted grid lines.
	Color gridColor = Color.darkGray;		// Defines the color of the gridlines.
	boolean doubleGrid = true;				// If set, places double the number of grids
	boolean showGrids = false;				// Determines if grids will be drawn.
	/**
	 * The drawing area is 15 pixels smaller than the panel each way. The back buffer is built at
	 * w+15 by h+15, so it still covers the whole panel.
	 */
	int h = 0;								// Overall dimensions of the GraphPanelV.
	int w = 0;
	double xmin = 0.0;						// Holds important information for
	double xmax = 0.0;						// ranges and scales.
	double ymin = 0.0;
	double ymax = 0.0;
	Image im;
	boolean rangeChanged = false;
	final int MAX_FUNCTIONS = 8;
	Color colorTable[] = {Color.black, Color.blue, Color.red, Color.green,
						 Color.darkGray, Color.pink, Color.orange, Color.cyan};
	int currentColor = 0;
	int sensitivity = 400;					// Determines sensitivity of each plot.
	String labelList[] = new String[MAX_FUNCTIONS];
	int funcType[] = new int[MAX_FUNCTIONS];
	Vector x[] = new Vector[MAX_FUNCTIONS];
	Vector y[] = new Vector[MAX_FUNCTIONS];
	boolean funcVisible[] = new boolean[MAX_FUNCTIONS];
	TipCanvas canvas1 = new TipCanvas();
	boolean m_tipsEnabled = false, m_zoomEnabled = false;
	int prevX = 0, prevY = 0, xStart = 0, yStart = 0;
	boolean isDragging = false;
	GraphMessage gm = null;

	/**
	*	Constructor, handles all the inits for the object.
	*/
	public GraphPanelV(int w, int h) {
		setLayout(null);
		setSize(200,200);
		SymMouse aSymMouse = new SymMouse(this);
		addMouseListener(aSymMouse);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		addMouseMotionListener(aSymMouseMotion);

		for(int i = 0; i < labelList.length; ++i) {
			labelList[i] = null;
			funcType[i] = 0;
			funcVisible[i] = false;
			x[i] = null;
			y[i] = null;
		}

		setSize(w, h);
		this.h = h - 15;
		this.w = w - 15;
		// Taken from the full width argument, not the reduced w.
		this.sensitivity = w;
		add(canvas1);
		canvas1.setBounds(10,10,120,16);
		canvas1.setVisible(false);
	}

	/**
	*	Handles mouse click events.
	*	@param event - mouse event info
	*/
	void GraphPanel_MouseClicked(MouseEvent event) {
		if(m_tipsEnabled) {
			if(canvas1.isVisible()){
				canvas1.setVisible(false);
			}
			// making sure we only pop up tool tips on button1 click events.
			if((event.getModifiers() & event.BUTTON1_MASK) != 0)
			{
				// Pixel to data: with xmin -10, xmax 10 and w 200, a click at x 50 reads -5. The y
				// form starts from ymax because screen y grows downward.
				float x = (float)(xmin + (xmax - xmin) / w * event.getX());
				float y = (float)(ymax- (ymax - ymin) / h * event.getY());
				canvas1.setStr("("+x+","+y+")");
				canvas1.move(event.getX(), event.getY());
				canvas1.setVisible(true);
				// Shift the tip left so it ends at w instead of running past the drawing area.
				if(event.getX() + canvas1.getBounds().width > w){
					canvas1.move(w - canvas1.getBounds().width, event.getY());
				}
			}
		}	
	} //	End GraphPanel_MouseClicked

	/**
	*	Implements different actions depending on different mouse motion events.
	*	@param event - mouse event info.
	*/
	void GraphPanel_MouseMoved(MouseEvent event) {
		// Selection is press, move, press. This handler sees plain motion, not drags, so the band
		// follows the pointer between two presses.
		int xs1,ys1,xs2,ys2;
		if (m_zoomEnabled) {
			if (isDragging) {
				int x = event.getX();
				int y = event.getY();
				Graphics g = getGraphics();
				// In XOR mode, drawing the same rectangle twice restores the pixels. The first
				// drawRect erases the previous band and the second draws the new one. drawRect
				// needs a top-left corner and a non-negative size, hence the min corner and abs.
				g.setXORMode(Color.cyan);

				xs1 = xStart; ys1 = yStart;
				if (xStart > prevX) xs1 = prevX;
				if (yStart > prevY) ys1 = prevY;

				xs2 = xStart; ys2 = yStart;
				if (xStart > x) xs2 = x;
				if (yStart > y) ys2 = y;

				g.drawRect(xs1, ys1, Math.abs(xStart - prevX), Math.abs(yStart - prevY));
				g.drawRect(xs2, ys2, Math.abs(xStart - x), Math.abs(yStart - y));
				g.dispose();
					
				// Updated only after both draws, so the next event erases exactly the rectangle
				// drawn now.
				prevX = x;
				prevY = y;
			}		
		}
	} //	End GraphPanel_MouseMoved

	/**
	*	Implements different actions depending on different mouse pressed events.
	*	@param event - mouse event info.
	*/
	void GraphPanel_MousePressed(MouseEvent event) {
		int xs1,ys1;
		// Only button 2 or 3 starts or ends a zoom; button 1 is left for tips.
		if (m_zoomEnabled && ((event.getModifiers() & event.BUTTON2_MASK) != 0 ||
                         (event.getModifiers() & event.BUTTON3_MASK) != 0) ) {
			int x = event.getX();
			int y = event.getY();
			Graphics g = getGraphics();
			g.setXORMode(Color.cyan);
			if(!isDragging){
				isDragging = true;
				setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
				xStart = x; yStart = y;
				prevX = x; prevY = y;
			}	
			else {
					// Second press: erase the last band, then take the new ranges from the start
					// point and this press point.
					isDragging = false;
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					
					xs1 = xStart; ys1 = yStart;
					if (xStart > prevX) xs1 = prevX;
					if (yStart > prevY) ys1 = prevY;					

					g.drawRect(xs1, ys1, Math.abs(xStart - prevX), Math.abs(yStart - prevY));

					
					// Same pixel-to-data mapping as the tips, using the old ranges. The ranges are
					// overwritten only after all four values exist.
					double x1 = xmin + (xmax - xmin) / w * x; 
					double y1 = ymax- (ymax - ymin) / h * y;
					double x2 = xmin + (xmax - xmin) / w * xStart;
					double y2 = ymax- (ymax - ymin) / h * yStart;

					// Sorting the corners lets the box be dragged in any direction while keeping
					// min below max.
					if (x1 > x2) {
						xmin = x2; xmax = x1;
					}
					else {
						xmin = x1; xmax = x2;
					}

					if (y1 > y2) {
						ymin = y2; ymax = y1;
					}
					else {
						ymin = y1; ymax = y2;
					}

					redraw();
					if (gm != null) {
						// Listener failures are ignored so the zoom itself stands.
						try {
							gm.msgRangeChanged();
						} catch (Exception e) {
						}
					}
			}
		}
		else if (m_zoomEnabled && (event.getModifiers() & event.BUTTON2_MASK) == 0
			  && (event.getModifiers() & event.BUTTON3_MASK) == 0) {
			// A button 1 press during a zoom cancels it: the band is erased and the ranges stay.
			if (isDragging) {
				Graphics g = getGraphics();
				g.setXORMode(Color.cyan);
				isDragging = false;
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				xs1 = xStart; ys1 = yStart;
				if (xStart > prevX) xs1 = prevX;
				if (yStart > prevY) ys1 = prevY;					
				g.drawRect(xs1, ys1, Math.abs(xStart - prevX), Math.abs(yStart - prevY));
			}
		}
		else {
			// With zoom off, any press clears a leftover drag state.
			isDragging = false;
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	} //	End GraphPanel_MousePressed

	/**
	*	When this Object is added to the window.
	*/
	public void addNotify() {
		super.addNotify();
		// createImage needs the native peer, which exists only after super.addNotify. clearPanel,
		// redraw and all draw methods use im, so they depend on this having run.
		im = createImage(w+15,h+15);
		redrawAxes();
	}

	/**
	*	Associates a plot with a label in the list of plots
	*	in a graph.  Returns true if operation was successful,
	*	false if otherwise.
	*/
	public boolean addPlot(String label, Vector x, Vector y) {
		return addPlot(label,x,y,0);
	}

	/**
	*	Associates a plot with a label in the list of plots
	*	in a graph. It also allows you to display a given plot
	*	in a specific manner.  Returns true if the operation
	*	was successful, false if otherwise.
	*/
	public boolean addPlot(String label, Vector x, Vector y, int type) {
		int idx = -1;
		boolean found = false;

		// The scan runs past the first free slot so a duplicate in a later slot is still found.
		// Labels compare case-sensitively.
		for(int i = 0; i < labelList.length; ++i) {
			if(labelList[i] == null) {
				if(idx == -1) {
					idx = i;
				}
			} else if( labelList[i].equals(label) ) {
				found = true;
				break;
			}
		}

		// Returns false when the label exists or all MAX_FUNCTIONS slots are taken. The vectors
		// are kept by reference, so later changes to them show on the next redraw.
		if(idx != -1 && found == false) {
			labelList[idx] = label;
			funcType[idx] = type;
			funcVisible[idx] = true;
			this.x[idx] = x;
			this.y[idx] = y;
			return true;
		}

		return false;
	}

	/**
	*	Clears all drawings from the panel, but leave all function
	*	references intact.
	*/
	public void clearPanel() {
		getGraphics().clearRect(0, 0, getBounds().width, getBounds().height);
		im.getGraphics().clearRect(0, 0, w+15, h+15);
		repaint();
	}

	/**
	*	Creates a new panel of the same drawing size sharing this panel's data vectors.
	*/
	public GraphPanelV copy() throws CloneNotSupportedException {
		// Passes the already reduced w and h: a 400 by 300 panel yields a copy sized 385 by 285
		// with a 370 by 270 drawing area. The copy gets its own x and y arrays holding the same
		// vectors, so adding a plot to either panel leaves the other's slots alone. Labels are not
		// copied.
		GraphPanelV copyPanel = new GraphPanelV(w,h);
		copyPanel.x = this.x.clone();
		copyPanel.y = this.y.clone();
		return copyPanel;
	}

	/**
	*	Draws the axes, their tickmarks and their numbers for the given ranges,
	*	placing each axis at zero or at the panel edge when zero is outside the range.
	*	@param xmin - minimum x
	*	@param xmax - maximum x
	*	@param ymin - minimum y
	*	@param ymax - maximum y
	*/
	private void drawAxes(double xmin, double xmax, double ymin, double ymax) {
		// Every primitive goes both to the screen and to the back buffer im, so paint can restore
		// it later.
		Graphics g = getGraphics();
		Graphics g2 = im.getGraphics();
		double range = 0.0;
		int x_start = w / 2;
		int y_start = h / 2;

		/* draw the vertical axis */
		if(xmin >= 0 && xmax >= 0) {
			x_start = 0;
			g.drawLine(5, 0, 5, h);
			g2.drawLine(5, 0, 5, h);

			// set the boundary
			if((ymin >= 0 && ymax >= 0)) {
			} else {
				// The bottom arrowhead appears only when the y range reaches below zero, the top
				// one only when it reaches above zero.
				g.drawLine(5, h, 0, h - 5);
				g.drawLine(5, h, 10, h - 5);
				g2.drawLine(5, h, 0, h - 5);
				g2.drawLine(5, h, 10, h - 5);
			}

			if((ymin <= 0 && ymax <= 0)) {
			} else {		
				g.drawLine(5, 0, 0, 5);
				g.drawLine(5, 0, 10, 5);
				g2.drawLine(5, 0, 0, 5);
				g2.drawLine(5, 0, 10, 5);
			}
		} else if(xmin < 0 && xmax > 0) {
			range = xmax - xmin;
			// Axis at zero: xmin -5, xmax 15, w 200 gives -200/20 * -5 = 50 pixels from the left.
			x_start = (int)(-w / range * xmin);
			g.drawLine(x_start, 0, x_start, h);
			g2.drawLine(x_start, 0, x_start, h);

			// set the boundary
			if((ymin >= 0 && ymax >= 0)) {
			} else {
				g.drawLine(x_start, h, x_start - 5, h - 5);
				g.drawLine(x_start, h, x_start + 5, h - 5);
				g2.drawLine(x_start, h, x_start - 5, h - 5);
				g2.drawLine(x_start, h, x_start + 5, h - 5);
			}

			if((ymin <= 0 && ymax <= 0)) {
			} else {		
				g.drawLine(x_start, 0, x_start - 5, 5);
				g.drawLine(x_start, 0, x_start + 5, 5);
				g2.drawLine(x_start, 0, x_start - 5, 5);
				g2.drawLine(x_start, 0, x_start + 5, 5);
			}
		} else if(xmin <= 0 && xmax <= 0) {
			range = Math.abs(xmax - xmin);
			x_start = w;
			g.drawLine(x_start - 5, 0, x_start - 5, h);
			g2.drawLine(x_start - 5, 0, x_start - 5, h);

			// set the boundary
			if((ymin >= 0 && ymax >= 0)) {
			} else {
				g.drawLine(x_start - 5, h, x_start - 10, h - 5);
				g.drawLine(x_start - 5, h, x_start, h - 5);
				g2.drawLine(x_start - 5, h, x_start - 10, h - 5);
				g2.drawLine(x_start - 5, h, x_start, h - 5);
			}

			if((ymin <= 0 && ymax <= 0)) {
			} else {	
				g.drawLine(x_start - 5, 0, x_start - 10, 5);
				g.drawLine(x_start - 5, 0, x_start, 5);
				g2.drawLine(x_start - 5, 0, x_start - 10, 5);
				g2.drawLine(x_start - 5, 0, x_start, 5);
			}
		}

		if(ymin >= 0 && ymax >= 0) {
			y_start = h;
			g.drawLine(0, h - 5, w, h - 5);
			g2.drawLine(0, h - 5, w, h - 5);

			if((xmin >= 0 && xmax >= 0)) {
				// do nothing with boundary yet
			} else {
				g.drawLine(0, h - 5, 5, h - 10);
				g.drawLine(0, h - 5, 5, h);
				g2.drawLine(0, h - 5, 5, h - 10);
				g2.drawLine(0, h - 5, 5, h);
			}

			if((xmin <= 0 && xmax <= 0)) {
				// do nothing with boundary yet
			} else {		
				g.drawLine(w, h - 5, w - 5, h - 10);
				g.drawLine(w, h - 5, w - 5, h);
				g2.drawLine(w, h - 5, w - 5, h - 10);
				g2.drawLine(w, h - 5, w - 5, h);
			}
		} else if(ymin < 0 && ymax > 0) {
			range = ymax - ymin;
			// ymin -10, ymax 30, h 200 gives 200 - 200/40*10 = 150, a quarter up from the bottom.
			y_start = (int)(h + ((double)h / range) * ymin);
			g.drawLine(0, y_start, w, y_start);
			g2.drawLine(0, y_start, w, y_start);

			// set the boundary
			if((xmin >= 0 && xmax >= 0)) {
				// do nothing with boundary yet
			} else {
				g.drawLine(0, y_start, 5, y_start - 5);
				g.drawLine(0, y_start, 5, y_start + 5);
				g2.drawLine(0, y_start, 5, y_start - 5);
				g2.drawLine(0, y_start, 5, y_start + 5);
			}

			if((xmin <= 0 && xmax <= 0)) {
				// do nothing with boundary yet
			} else {		
				g.drawLine(w, y_start, w - 5, y_start - 5);
				g.drawLine(w, y_start, w - 5, y_start + 5);			
				g2.drawLine(w, y_start, w - 5, y_start - 5);
				g2.drawLine(w, y_start, w - 5, y_start + 5);			
			}
		} else if(ymin <= 0 && ymax <= 0) {
			range = Math.abs(ymax - ymin);
			y_start = 0;
			g.drawLine(0, 5, w, 5);
			g2.drawLine(0, 5, w, 5);

			if((xmin >= 0 && xmax >= 0)) {
			} else {
				g.drawLine(0, 5, 5, 0);
				g.drawLine(0, 5, 5, 10);
				g2.drawLine(0, 5, 5, 0);
				g2.drawLine(0, 5, 5, 10);
			}

			if((xmin <= 0 && xmax <= 0)) {
			} else {		
				g.drawLine(w, 5, w - 5, 0);
				g.drawLine(w, 5, w - 5, 10);
				g2.drawLine(w, 5, w - 5, 0);
				g2.drawLine(w, 5, w - 5, 10);
			}
		}

		double n1 = 0.0f, n2 = 0.0f, n3 = 0.0f, n4 = 0.0f, n5 = 0.0f;
		float t1 = 0.0f, t2 = 0.0f, t3 = 0.0f, t4 = 0.0f, t5 = 0.0f;
		int x_coor = 0;
		int y_coor = 0;

		// Five labels at 0, 1/4, 1/2, 3/4 and all of the range; xmin 0, xmax 10 gives 0, 2.5, 5,
		// 7.5, 10. Each is cut to two decimals, not rounded, then shown as a float, so whole
		// numbers print as "5.0".
		range = xmax - xmin;
		n1 = xmin;
		n2 = n1 + (range / 4.0);
		n3 = n1 + (range / 2.0);
		n4 = n1 + (range * 3.0 / 4.0);
		n5 = xmax;

		t1 = Float.valueOf(toFormattedString(n1, 0, 2)).floatValue();
		t2 = Float.valueOf(toFormattedString(n2, 0, 2)).floatValue();
		t3 = Float.valueOf(toFormattedString(n3, 0, 2)).floatValue();
		t4 = Float.valueOf(toFormattedString(n4, 0, 2)).floatValue();
		t5 = Float.valueOf(toFormattedString(n5, 0, 2)).floatValue();
		y_coor = y_start + 15;

		// Keep the label row off the axis. It goes under the axis inside the bottom margin when
		// the axis is at the bottom, and below the top edge when the axis is at the top. It goes
		// above the axis when the axis lies within 15 pixels of the bottom, and otherwise 15
		// pixels below it. y_start also becomes the pixel row for the ticks.
		if(y_start == h) {
			y_coor = h + 9;
			y_start = h - 5;
		} else if(y_start == 0) {
			y_start = 5;
			y_coor = 10;
		} else if(y_start < h && y_start >= h - 15) {
			y_coor = y_start - 5;
		} else if(y_start > 0 && y_start <= 15) {
			y_coor = y_start + 15;
		}

		// draw the end tickmarks on both sides
		if(x_start == 0) {
			// draw the first tickmark
			g.fillRect(4, y_start - 3, 3, 7);
			g2.fillRect(4, y_start - 3, 3, 7);
			// draw the last tickmark
			g.fillRect(w - 6, y_start - 2, 2, 5);
			g2.fillRect(w - 6, y_start - 2, 2, 5);
		} else if(x_start == w) {
			// draw the first tickmark
			g.fillRect(4, y_start - 2, 2, 5);
			g2.fillRect(4, y_start - 2, 2, 5);
			// draw the last tickmark
			g.fillRect(w - 6, y_start - 3, 3, 7);
			g2.fillRect(w - 6, y_start - 3, 3, 7);
		} else {
			// draw the first tickmark
			g.fillRect(4, y_start - 2, 2, 5);
			g2.fillRect(4, y_start - 2, 2, 5);
			// draw the last tickmark
			g.fillRect(w - 6, y_start - 2, 2, 5);
			g2.fillRect(w - 6, y_start - 2, 2, 5);
		}

		// draw the three middle tickmarks
		g.fillRect(w / 4, y_start - 3, 2, 7);
		g.fillRect(w / 2, y_start - 3, 2, 7);
		g.fillRect(w * 3 / 4, y_start - 3, 2, 7);
		g2.fillRect(w / 4, y_start - 3, 2, 7);
		g2.fillRect(w / 2, y_start - 3, 2, 7);
		g2.fillRect(w * 3 / 4, y_start - 3, 2, 7);

		// now draw all 5 numbers on x axis
		g.drawString(String.valueOf(t1), 3, y_coor);
		g.drawString(String.valueOf(t2), (w - 30) / 4, y_coor);
		g.drawString(String.valueOf(t3), (w - 30) / 2, y_coor);
		g.drawString(String.valueOf(t4), (w - 30) * 3 / 4, y_coor);
		g.drawString(String.valueOf(t5), w - 30, y_coor);
		g2.drawString(String.valueOf(t1), 3, y_coor);
		g2.drawString(String.valueOf(t2), (w - 30) / 4, y_coor);
		g2.drawString(String.valueOf(t3), (w - 30) / 2, y_coor);
		g2.drawString(String.valueOf(t4), (w - 30) * 3 / 4, y_coor);
		g2.drawString(String.valueOf(t5), w - 30, y_coor);
		
		range = ymax - ymin;
		n1 = ymin;
		n2 = n1 + (range / 4.0);
		n3 = n1 + (range / 2.0);
		n4 = n1 + (range * 3.0 / 4.0);
		n5 = ymax;

		t1 = Float.valueOf(toFormattedString(n1, 0, 2)).floatValue();
		t2 = Float.valueOf(toFormattedString(n2, 0, 2)).floatValue();
		t3 = Float.valueOf(toFormattedString(n3, 0, 2)).floatValue();
		t4 = Float.valueOf(toFormattedString(n4, 0, 2)).floatValue();
		t5 = Float.valueOf(toFormattedString(n5, 0, 2)).floatValue();

		// Same for the y labels: 7 pixels right of the axis, or pulled in to w-35 when the axis
		// sits within 25 pixels of the right edge.
		if(x_start == 0) {
			x_coor = 7;
			x_start = 5;
		} else if(x_start == w) {
			x_start = w - 5;
			x_coor = w - 35;
		} else if(x_start < w && x_start >= w - 25) {
			x_coor = w - 35;
		} else {
			x_coor = x_start + 7;
		}

		// draw the two end tick marks for the y axis
		g.fillRect(x_start - 2, 4, 5, 2);
		g2.fillRect(x_start - 2, 4, 5, 2);
		g.fillRect(x_start - 2, h - 6, 5, 2);
		g2.fillRect(x_start - 2, h - 6, 5, 2);

		// drawing the three inner tick marks on y axes
		g.fillRect(x_start - 3, h / 4, 7, 2);
		g.fillRect(x_start - 3, h / 2, 7, 2);
		g.fillRect(x_start - 3, h * 3 / 4 - 3, 7, 2);
		g2.fillRect(x_start - 3, h / 4, 7, 2);
		g2.fillRect(x_start - 3, h / 2, 7, 2);
		g2.fillRect(x_start - 3, h * 3 / 4 - 3, 7, 2);

		// draw all five numbers on y axis
		g.drawString(String.valueOf(t5), x_coor, 11);
		g.drawString(String.valueOf(t4), x_coor, h / 4 + 4);
		g.drawString(String.valueOf(t3), x_coor, h / 2 + 5);
		g.drawString(String.valueOf(t2), x_coor, h * 3 / 4 + 2);
		g.drawString(String.valueOf(t1), x_coor, h - 5);
		g2.drawString(String.valueOf(t5), x_coor, 11);
		g2.drawString(String.valueOf(t4), x_coor, h / 4 + 4);
		g2.drawString(String.valueOf(t3), x_coor, h / 2 + 5);
		g2.drawString(String.valueOf(t2), x_coor, h * 3 / 4 + 2);
		g2.drawString(String.valueOf(t1), x_coor, h - 5);
		g.dispose();
		g2.dispose();
	} //	End drawAxes

	/**
	*	Draws a horizontal or vertical dashed grid line.
	*	@param g - is used to determine which object will be drawing.
	*	@param coor - position of the line across its direction.
	*	@param isHorz - true for a horizontal line, false for a vertical one.
	*/
	private void drawDashedLine(Graphics g, int coor, boolean isHorz) {
		// Dashes and gaps are both gridStep long. gridStep must be positive, since zero or less
		// never ends the loops.
		int start = 5;

		if(isHorz) {
			while(start < w - 6) {
				// Each line is drawn at coor, over the whole drawing area.
				g.drawLine(start, coor, start + gridStep, coor);
				start += 2 * gridStep;
			}
		} else {
			while(start <= h - 5 - gridStep) {
				g.drawLine(coor, start, coor, start + gridStep);
				start += 2 * gridStep;
			}
		}
	}

	/**
	*	Draws dotted grids in the grid color, with extra lines in between
	*	when double grids are enabled.
	*/
	private void drawGrids() {
		if(!showGrids) return;

		Graphics g = getGraphics();
		Graphics g2 = im.getGraphics();
		g.setColor(gridColor);
		g2.setColor(gridColor);

		/* draw grid lines along the x axis */
		drawDashedLine(g, 5, false);
		drawDashedLine(g2, 5, false);
		drawDashedLine(g, w / 4, false);
		drawDashedLine(g2, w / 4, false);
		drawDashedLine(g, w / 2, false);
		drawDashedLine(g2, w / 2, false);
		drawDashedLine(g, w * 3 / 4 - 3, false);
		drawDashedLine(g2, w * 3 / 4 - 3, false);
		drawDashedLine(g, w - 5, false);
		drawDashedLine(g2, w - 5, false);

		/* draw grid lines along the y axis */
		drawDashedLine(g, 4, true);
		drawDashedLine(g2, 4, true);
		drawDashedLine(g, h / 4 + 3, true);
		drawDashedLine(g2, h / 4 + 3, true);
		drawDashedLine(g, h / 2, true);
		drawDashedLine(g2, h / 2, true);
		drawDashedLine(g, h * 3 / 4 - 2, true);
		drawDashedLine(g2, h * 3 / 4 - 2, true);
		drawDashedLine(g, h - 5, true);
		drawDashedLine(g2, h - 5, true);

		/* draw second half of the grids */
		if(doubleGrid) {
			/* for the x axes */
			drawDashedLine(g, w / 8 + 2, false);
			drawDashedLine(g2, w / 8 + 2, false);
			drawDashedLine(g, w * 3 / 8, false);
			drawDashedLine(g2, w * 3 / 8, false);
			drawDashedLine(g, w * 5 / 8, false);
			drawDashedLine(g2, w * 5 / 8, false);
			drawDashedLine(g, w - 6 - w / 8, false);
			drawDashedLine(g2, w - 6 - w / 8, false);

			/* for the y axes */
			drawDashedLine(g, h / 8 + 4, true);
			drawDashedLine(g2, h / 8 + 4, true);
			drawDashedLine(g, 3 * h / 8 + 1, true);
			drawDashedLine(g2, 3 * h / 8 + 1, true);
			drawDashedLine(g, h * 5 / 8 - 1, true);
			drawDashedLine(g2, h * 5 / 8 - 1, true);
			drawDashedLine(g, h - 5 - h / 8, true);
			drawDashedLine(g2, h - 5 - h / 8, true);
		}
		g.dispose();
		g2.dispose();
	} // end drawGrids

	/**
	*	Draws the labels of the visible plots in order of the collection,
	*	right-aligned, one per line, cut to 50 characters.
	*/
	private void drawLabels() {
		// Colors advance only for drawn labels, in slot order. redraw resets currentColor and
		// calls drawPlot in the same order under the same test, so each label matches its plot's
		// color.
		int ccolor = 0;
		Graphics g = getGraphics();
		Graphics g2 = im.getGraphics();
		int idx = 0;

		for(int i = 0; i < labelList.length; ++i) {
			if(funcVisible[i] == true && labelList[i] != null) {
				String str = labelList[i];
				g.setColor(colorTable[ccolor]);
				g2.setColor(colorTable[ccolor]);
				ccolor++;
				ccolor %= colorTable.length;

				char c[] = new char[str.length()];
				str.getChars(0, str.length(), c, 0);
				getToolkit();
				int labelWidth = Toolkit.getDefaultToolkit().getFontMetrics(getFont()).charsWidth(c, 0, str.length());
				int total = str.length();

				// A label over 50 characters shows its first 47 plus "...", and the width is
				// measured again for that text.
				if(total > 50) {
					total = 50;
					c[total-3] = '.';
					c[total-2] = '.';
					c[total-1] = '.';

					getToolkit();
					labelWidth = Toolkit.getDefaultToolkit().getFontMetrics(getFont()).charsWidth(c, 0, total);
				}

				// Right-aligned to w, one row every 15 pixels from baseline 15.
				g.drawChars(c, 0, total, (w - labelWidth), idx * 15 + 15);
				g2.drawChars(c, 0, total, (w - labelWidth), idx * 15 + 15);
				idx++;
			}
		}

		g.setColor(Color.black);
		g2.setColor(Color.black);
		g.dispose();
		g2.dispose();
	}

	/**
	*	Draws the actual plots in the graph according to the range and the scale.
	*	A y value of -1 marks a point that is not drawn.
	*	@param fIndex - determines the index of a given function
	*	@param type - 0 draws lines, 1 small squares, 2 plus signs
	*/
	private void drawPlot(int fIndex, int type) {
		boolean outOfBounds = false;
		boolean firstOutHigh = true;
		boolean firstOutLow = true;
		boolean lastIsError1 = false;
		boolean lastIsError2 = false;
		new Parser();
		Graphics g = getGraphics();
		Graphics g2 = im.getGraphics();
		g.setColor(Color.black);
		g2.setColor(Color.black);

		if(x[fIndex] == null || y[fIndex] == null || y[fIndex].size() == 0)
			return;

		double x_range = Math.abs(xmax - xmin);
		double y_range = Math.abs(ymax - ymin);
		double result = 0.0;
		double y_coor = 0.0;
		double x_coor = 0.0;
		double prevX = 0.0;
		double prevY = 0.0;
		int x_start = w / 2;
		int y_start = h / 2;

		/* determine the scale and where the origin is located */
		if(xmin >= 0 && xmax >= 0) {
			// Scale is (w-10)/x_range pixels per unit with a 5 pixel inset. xmin 0, xmax 10, w 210
			// gives 20 per unit, so x 0 is at pixel 5 and x 10 at 205.
			x_start = 5 - (int)(((double)(w - 10) / x_range) * xmin);
		} else if(xmin < 0 && xmax > 0) {
			x_start = (int)(-((double)(w - 10) / x_range) * xmin) + 5;
		} else if(xmin <= 0 && xmax <= 0) {
			x_start = 5 - (int)(((double)(w - 10) / x_range) * xmin);
		}

		if(ymin >= 0 && ymax >= 0) {
			y_start = h - 5 + (int)(((double)(h - 10) / y_range) * ymin);
		} else if(ymin < 0 && ymax > 0) {
			y_start = (int)(h + ((double)h / y_range) * ymin);
		} else if(ymin <= 0 && ymax <= 0) {
			y_start =  h - 5 + (int)(((double)(h - 10) / y_range) * ymin);
		}

		// re-draw the axes
		drawAxes(xmin, xmax, ymin, ymax);

		g.setColor(colorTable[currentColor]);
		g2.setColor(colorTable[currentColor]);
		// Each plot takes the next color; redraw resets this to 0 so colors follow slot order.
		currentColor = (currentColor + 1) % colorTable.length;
		// y_start has to subtract because this is the one the origin
		// register the inital value of x and y
		prevY = y_start - (((double)(h - 10) / y_range) * Double.valueOf( y[fIndex].elementAt(0).toString() ).doubleValue() );
		prevX = x_start + (((double)(w - 10) / x_range) * xmin );
		// y must hold at least as many elements as x, and each element's toString must parse as a
		// double.
		for(int i = 0; i < x[fIndex].size(); ++i) {
			double xv = Double.valueOf( x[fIndex].elementAt(i).toString() ).doubleValue();
			double yv = Double.valueOf( y[fIndex].elementAt(i).toString() ).doubleValue();
			
			// lastIsError2 flags the current point as a gap, lastIsError1 the one before.
			if (yv == -1.0) {
				lastIsError1 = lastIsError2;
				lastIsError2 = true;
			} else {
				lastIsError1 = lastIsError2;
				lastIsError2 = false;
			}

			y_coor =  y_start - (((double)(h - 10) / y_range) * yv);
			x_coor = x_start + (((double)(w - 10) / x_range) * xv);

			// At the first point and next to a gap the start point jumps to the current point, so
			// no line comes from the left edge or crosses the gap. The first valid point after one
			// draws as a zero-length line.
			if (i == 0 || lastIsError2 || lastIsError1) {
				prevX = x_coor;
				prevY = y_coor;
			}

			// Gap points are never drawn. Types other than 0, 1 and 2 draw nothing.
			if (!lastIsError2) {
				if(type == 0 && outOfBounds == false) {
					g.drawLine((int)prevX, (int)prevY, (int)x_coor, (int)y_coor);
					g2.drawLine((int)prevX, (int)prevY, (int)x_coor, (int)y_coor);
				} else if(type == 2 && outOfBounds == false) {
					g.drawString("+", (int)x_coor, (int)y_coor);
					g2.drawString("+", (int)x_coor, (int)y_coor);
				} else if(type == 1 && outOfBounds == false) {
					g.drawRect((int)x_coor, (int)y_coor, 1, 1);
					g2.drawRect((int)x_coor, (int)y_coor, 1, 1);
				} else if(type == 0 && outOfBounds == true) {
					if(firstOutHigh && result > ymax ) {
						firstOutHigh = false;
						g.drawLine((int)prevX, (int)prevY, (int)x_coor, 5);
						g2.drawLine((int)prevX, (int)prevY, (int)x_coor, 5);
					} else if(firstOutLow && result < ymin ) {
						firstOutLow = false;
						g.drawLine((int)prevX, (int)prevY, (int)x_coor, h-5);
						g2.drawLine((int)prevX, (int)prevY, (int)x_coor, h-5);
					}
				}
			}

			prevX = x_coor;
			prevY = y_coor;
		}
		g.dispose();
		g2.dispose();
	} // end drawPlot

	void enableTips(boolean b) {
		m_tipsEnabled = b;
	}

	void enableZoom(boolean b) {
		m_zoomEnabled = b;
	}

	/**
	*	Paint method of an object.  Draws the back buffer onto the panel.
	*	@param g - graphics object
	*/
	public void paint(Graphics g) {
		super.paint(g);

		// The back buffer holds everything drawn, so the panel is restored from it alone.
		g.drawImage(im, 0, 0, this);
	}

	/**
	*	Re-draws the entire panel: axes, grids, labels and all visible plots.
	*	Is useful when the user changes ranges or drawing types of any
	*	function within the panel.
	*/
	public void redraw() {
		// re-draw the axes
		clearPanel();
		// redrawAxes clears once more, then draws axes, grids and labels before the plots.
		redrawAxes();
		currentColor = 0;

		for(int i = 0; i < labelList.length; ++i) {
			if(funcVisible[i] == true && labelList[i] != null) {
				drawPlot(i, funcType[i]);
			}
		}
	}

	/**
	*	Redraws the three components for the Graph Panel:  axes, labels, and grids.
	*	Only redraws those that are specified in the graph panel.
	*	Has nothing to do with drawPlot()
	*/
	void redrawAxes() {
		clearPanel();
		drawAxes(xmin, xmax, ymin, ymax);
		drawGrids();
		drawLabels();
	}

	/**
	*	Clears all plots in collection.
	*/
	public boolean removeAllPlots() {
		for(int i = 0; i < labelList.length; ++i) {
			labelList[i] = null;
			funcType[i] = 0;
			// Visible flags become true here, and the method always returns false.
			funcVisible[i] = true;
			x[i] = null;
			y[i] = null;
		}
		return false;
	}

	/**
	*	Gets rid of the label for the plot and cleans up its references and
	*	variables which it consist of.  Returns true if the label and it's
	*	associations were removed.  False if otherwise.
	*/
	public boolean removePlot(String label) {
		for(int i = 0; i < labelList.length; ++i) {
			if( labelList[i] != null && labelList[i].equals(label) ) {
				// funcType and funcVisible stay; addPlot overwrites them when the slot is reused.
				labelList[i] = null;
				x[i] = null;
				y[i] = null;
				return true;
			}
		}
		return false;
	}

	/**
	*	Sets the double grids status to the specific boolean passed to this method.
	*	Double grids is the status of the panel of whether or not it will display
	*	two or single grids for the panel.
	*	@param b - boolean value to set double grids.
	*/
	public void setDoubleGrid(boolean b) {
		doubleGrid = b;
	}


	void setGraphMessage(GraphMessage gm) {
		this.gm = gm;
	}

	/**
	*	Sets the color used for the grids of the panel.
	*/
	public void setGridColor(Color c) {
		gridColor = c;
	}

	/**
	*	Changes the step value in which the step value determines how big or
	*	how small the steps between each dot in a dotted line.
	*/
	public void setGridStep(int step) {
		gridStep = step;
	}

	/**
	*	Changes the plot type for a given function
	*/
	public boolean setPlotType(String label, int type) {
		for(int i = 0; i < labelList.length; ++i) {
			// Unlike addPlot and removePlot, this matches case-insensitively; the first match
			// wins.
			if( labelList[i] != null && labelList[i].equalsIgnoreCase(label) ) {
				funcType[i] = type;
				return true;
			}
		}
		return false;
	}

	/**
	*	Sets the panel's current xmin, xmax, ymin and ymax ranges and allows
	*	for changes in the scales and overall appearance and accuracy of the
	*	graphs themselves.
	*	@param xmin - minimum x
	*	@param xmax - maximum x
	*	@param ymin - minimum y
	*	@param ymax - maximum y
	*/
	public void setRanges(double xmin, double xmax, double ymin, double ymax) {
		// Nothing is redrawn here; call redraw. Equal bounds make later scale factors divide by
		// zero, which for doubles gives infinity or NaN, not an exception.
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	/**
	*	Sets the sensitivity of the graph panel with the specified sens.
	*	The sensitivity of the graph panel has to do with the accuracy
	*	of how smooth the plots are drawn out.
	*/
	public void setSensitivity(int sens) {
		sensitivity = sens;
	}

	/**
	*	Shows or hides the plot with the given label.  Returns true if
	*	the label was found, false if otherwise.
	*/
	public boolean setVisible(String label, boolean visible) {
		for(int i = 0; i < labelList.length; ++i) {
			if( labelList[i] != null && labelList[i].equals(label) ) {
				funcVisible[i] = visible;
				return true;
			}
		}
		return false;
	}

	/**
	*	Sets the display of showing grids if necessary.  If not then the
	*	grids will not be displayed.
	*/
	public void showGrids(boolean b) {
		showGrids = b;
	}

	/**
	*	Formats a number keeping at most prec1 digits left of the dot (the rest
	*	moves into the exponent) and at most prec2 digits right of the dot.
	*	A precision of 0 or less means no limit.
	*/
	public static String toFormattedString(double num, int prec1, int prec2) {
		// Splits String.valueOf at '.' and 'E'. Examples with prec2 2: 123.456789 gives "123.45"
		// (cut, not rounded). 1.0E10 gives "1E10", because the all-zero fraction is dropped. 0.001
		// gives "0".
		String str = String.valueOf(num);
		int idxP = 0, idxE = 0;
		String part1 = "", part2 = "", part3 = "";
		int exp = 0;

		// find locs of "." and "E"
		for(int i = 0; i < str.length(); ++i) {
			char c = str.charAt(i);
			if(c == '.') {
				idxP = i;
			} else if(c == 'e' || c == 'E') {
				idxE = i;
			}
		}

		if(idxP > 0 && idxE > 0) {
			part1 = str.substring(0, idxP);
			part2 = str.substring(idxP+1, idxE);
			part3 = str.substring(idxE+1);
			exp = Integer.valueOf(part3).intValue();
		} else if(idxP > 0 && idxE <= 0) {
			part1 = str.substring(0, idxP);
			part2 = str.substring(idxP+1);
			exp = 0;
		} else if(idxP <= 0 && idxE > 0) {
			part1 = str.substring(0, idxE);
			part2 = "";
			part3 = str.substring(idxE+1);
			exp = Integer.valueOf(part3).intValue();
		}

		// check to see whether part1 has too many digits
		if(prec1 > 0 && part1.length() > prec1) {
			exp += part1.length() - prec1;
			part2 = part1.substring(prec1) + part2;
			part1 = part1.substring(0, prec1);
		}

		// cut part2 to a maximum number only
		if(prec2 > 0 && part2.length() > prec2) {
			// The dot always sits at index prec2, so this keeps the first prec2 digits.
			String tempStr = part2.substring(0, prec2) + "." + part2.substring(prec2);
			int tempIdx = tempStr.indexOf('.');
			if(tempIdx > 0) {
				part2 = tempStr.substring(0, tempIdx);
			} else {
				part2 = tempStr;
			}
		}

		// need to remove the decimal point if it doesn't have anything in it
		if(!part2.equals("")) {
			boolean isNum = false;
			for(int i = 0; i < part2.length(); ++i) {
				if(part2.charAt(i) != '0') {
					isNum = true;
					break;
				}
			}

			if(!isNum) {
				part2 = "";
			} else {
				part2 = "." + part2;
			}
		}

		if(exp != 0) {
			part3 = "E" + String.valueOf(exp);
		} else {
			part3 = "";
		}

		return part1 + part2 + part3;
	}

	/**
	* 	Paints without clearing the background first.
	*/
	public void update(Graphics g) {
		// The image covers the whole panel, so clearing the background first is not needed.
		paint(g);
	}

	static class SymMouseMotion extends MouseMotionAdapter {
		private final GraphPanelV panel;

		SymMouseMotion(GraphPanelV panel) {
			this.panel = panel;
		}

		public void mouseMoved(MouseEvent event) {
			// Only events whose source is the panel itself are forwarded.
			Object object = event.getSource();
			if (object == panel)
				panel.GraphPanel_MouseMoved(event);
		}
	}

	static class SymMouse extends MouseAdapter {
		private final GraphPanelV panel;

		SymMouse(GraphPanelV panel) {
			this.panel = panel;
		}

		public void mouseClicked(MouseEvent event) {
			Object object = event.getSource();
			if (object == panel)
				panel.GraphPanel_MouseClicked(event);	 
		}

		public void mousePressed(MouseEvent event) {
			Object object = event.getSource();
			if (object == panel)
				panel.GraphPanel_MousePressed(event);	 
		}
	}
}
