/*
 * Holds the settings and per-azimuth profiles of a terrain scan, and resamples one terrain profile
 * onto new distance points with building heights added on top. Profiles are Vectors of Vectors,
 * with one inner Vector per index n whose elements are numeric Strings parsed as doubles when
 * used. The scan fields start at, and clearAll restores, the same defaults: distance 2, step 0.1,
 * and azimuth 0 to 5 in steps of 1.
 */
import java.util.Vector;

public class Terrain {
    /**
     * formNewY reads x and terrainY at index n and replaces y and buildingY there, so each of
     * these must already hold an element n.
     */
    Vector x = new Vector();
    Vector y = new Vector();
    Vector names = new Vector();
    Vector appended = new Vector();
    Vector terrainY = new Vector();
    Vector buildingY = new Vector();
    
    /**
     * Static, so the flag is shared by every Terrain instance. clearAll resets neither it nor
     * isterrain.
     */
    static boolean isNameChanged;
    double distance;
    double inc;
    double beginazimuth;
    double azimuthinc;
    double endazimuth;
    double azimuth;
    boolean isterrain;
    boolean isSingle = true;
    
    Terrain() {
        distance = 2;
        inc = 0.1;
        azimuth = 0.0;
	beginazimuth = 0.0;
	endazimuth = 5.0;
	azimuthinc = 1.0;
    }
    	
    public void clearAll() {
        terrainY.removeAllElements();
        buildingY.removeAllElements();
        appended.removeAllElements();
        x.removeAllElements();
        y.removeAllElements();
        names.removeAllElements();
        isSingle = true;
        distance = 2;
        inc = 0.1;
        azimuth = 0.0;
	beginazimuth = 0.0;
	endazimuth = 5.0;
	azimuthinc = 1.0;
    }
    
    /**
     * Interpolates terrainY[n] linearly at each newX distance, adds the matching BY value, and
     * stores the sums as y[n] with BY as buildingY[n]. Any exception is swallowed, and msg then
     * names the last stage reached, for example A1 when newX has fewer than two points.
     */
    public String formNewY(Vector BY, Vector newX, int n) {
        String msg = "A1";
        
        try{
            Vector xi = (Vector)x.elementAt(n);
            Vector yi = (Vector)terrainY.elementAt(n);
            Vector newpreY = new Vector();
            Vector newY = new Vector();
            double p1, p2, d, newp1, newp2, x1, h1, h2, newH, base, pre;
            int k = 0;
            
            // Covers every new point except the last, which uses the final original segment
            // instead. k starts at the first segment, so the first new point is measured from
            // xi[0].
            for (int i = 0; i < newX.size()-1; i++) {
                p1 = (Double.valueOf((String)xi.elementAt(k))).doubleValue();
                p2 = (Double.valueOf((String)xi.elementAt(k + 1))).doubleValue();
                d = p2 - p1;
                msg = " Distance formed";
                newp1 = (Double.valueOf((String)newX.elementAt(i))).doubleValue();
                newp2 = (Double.valueOf((String)newX.elementAt(i + 1))).doubleValue();
                x1 = newp1 - p1;
                h1 = (Double.valueOf((String)yi.elementAt(k))).doubleValue();
                h2 = (Double.valueOf((String)yi.elementAt(k + 1))).doubleValue();
                // Interpolates at the new point's own distance from the segment start: with p1=0,
                // p2=10, h1=100, h2=120 and a new point at 5, newH is 110.
                newH = (h2 - h1)*x1/d + h1;
                msg = "Interpolation done!";
                newpreY.addElement(String.valueOf(newH));
                
                // k advances to the original segment that holds the next new point.
                while( k < xi.size() - 1 && (Double.valueOf((String)xi.elementAt(k + 1))).doubleValue() < (Double.valueOf((String)newX.elementAt(i+1))).doubleValue() )
                    k++;
            }
            
            // The last new point is placed on the final original segment. For example, p1=90,
            // p2=100, h1=50, h2=60 and a last new point at 100 give 60; a point past 100
            // extrapolates along that slope.
            p1 = (Double.valueOf((String)xi.elementAt(xi.size()-2))).doubleValue();
            p2 = (Double.valueOf((String)xi.elementAt(xi.size()-1))).doubleValue();
            d = p2 - p1;
            newp1 = (Double.valueOf((String)newX.elementAt(newX.size()-2))).doubleValue();
            newp2 = (Double.valueOf((String)newX.elementAt(newX.size()-1))).doubleValue();
            x1 = newp2 - p1;
            h1 = (Double.valueOf((String)yi.elementAt(yi.size()-2))).doubleValue();
            h2 = (Double.valueOf((String)yi.elementAt(yi.size()-1))).doubleValue();
            newH = (h2 - h1)*x1/d + h1;
            newpreY.addElement(String.valueOf(newH));
            msg = "Last Points...";
            
            // BY needs at least as many elements as newX. Otherwise the exception leaves y[n] and
            // buildingY[n] unchanged.
            for (int s = 0; s < newpreY.size(); s++) {
                pre = (Double.valueOf((String)newpreY.elementAt(s))).doubleValue();
                base = (Double.valueOf((String)BY.elementAt(s))).doubleValue();
                newY.addElement(String.valueOf(pre + base));
                msg = "Terrain Appended!";
            }
            
            y.setElementAt(newY, n);
	    buildingY.setElementAt(BY, n);
        }catch(Exception e) {}
        
        return msg;
    }
    
    public double getAzimuth() { return azimuth; }
    
    public double getAzimuthInc() { return azimuthinc; }
    
    public double getDistance() { return distance; }
    
    public double getInc() { return inc; }
    
    public double getbeginAzimuth() { return beginazimuth; }
    
    public double getendAzimuth() { return endazimuth; }
    
    public boolean getisSingle() { return isSingle; }
    
    public boolean getisTerrain() { return isterrain; }
    
    /**
     * The match ignores case and the scan covers the whole list, so duplicate names still give
     * true.
     */
    public boolean lookUp(String name) {
        boolean isThere=false;
        
        for (int i = 0; i < names.size(); i++)
            if (new String((String)names.elementAt(i)).equalsIgnoreCase(name))
                isThere=true;
        
        return isThere;
    }
    
    public void setAzimuth(double Azimuth) { azimuth = Azimuth; }
    
    public void setAzimuthInc(double azimuthInc) { azimuthinc = azimuthInc; }
    
    public void setDistance(double distance) { this.distance = distance; }
    
    public void setInc(double inc) { this.inc = inc; }
    
    public void setTerrain(boolean isTerrain) { isterrain = isTerrain; }
    
    public void setbeginAzimuth(double beginAzimuth) { beginazimuth = beginAzimuth; }
    
    public void setendAzimuth(double endAzimuth) { endazimuth = endAzimuth; }
    
    public void setisSingle(boolean single) { isSingle = single; }
}
