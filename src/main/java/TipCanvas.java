/*
 * Draws a light yellow box with a border around one line of text, and hides itself when clicked.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Toolkit;

public class TipCanvas extends Canvas {
    String str;
    int h;

    public boolean mouseDown(Event evt, int x, int y) {
        setVisible(false);
        return false;
    }

    public void paint(Graphics g) {
        g.setColor(Color.black);
        char c[] = new char[str.length()];
        for(int i=0; i<str.length(); i++){
            c[i] = str.charAt(i);
        }
        int w = Toolkit.getDefaultToolkit().getFontMetrics(g.getFont()).charsWidth(c,0,str.length());
        // The width follows the text plus 7 pixels of margin, while the height h is read in show,
        // so show must run before paint.
        setSize(w + 7,h);
        g.drawRect(0,0,getBounds().width - 1, getBounds().height - 1);
        g.drawString(str, 3, 12);
    }

    public void setStr(String text) {
        str = text;
    }

    public void show() {
        super.show();
        Color c = new Color(255, 255, 128);
        setBackground(c);
        Dimension d = getSize();
        h = d.height;
    }
    
    /**
     * Skips the default background clear before painting.
     */
    public void update(Graphics g) { paint(g); }
}
