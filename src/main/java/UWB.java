/*
 * Computes a path-loss value in dB for each sample of a distance and building-height profile, and
 * fills sonuc while the constructor runs. calculate walks the samples once and stores "-1" for
 * index 0 and for each building sample. At the first open sample of each gap it derives the shared
 * fields hroof, w, b and d_base. Those values are then reused for every open sample in that gap,
 * while only d moves. An open sample is scored with the line-of-sight formula when isLOS finds no
 * building above the straight ray; otherwise MainLoss is used, which combines A(), distance terms
 * and freeSpace.
 */
import java.util.Vector;

public class UWB {

    /**
     * Carrier frequency; the logarithmic formulas use it in MHz, and checkRestriction flags values
     * outside 300 to 3000.
     */
    double freq;
    /**
     * hm is the ray height at the scored sample and hb the ray height at distance 0, as isLOS uses
     * them.
     */
    double hm;
    double hb;
    /**
     * Distance of the sample being scored, read from x in kilometres.
     */
    double d;
    /**
     * Building spacing in metres, set by bidth and read by A(); calculate overwrites these
     * defaults for each gap before scoring it.
     */
    double b;
    double hroof;
    double w;
    /**
     * Subtracted from every scored result, line of sight or not.
     */
    double bgain;
    /**
     * Base height above the mean roof; MainLoss needs it positive and larger than d squared over
     * 17.
     */
    double d_base;
    double terrainCorrection;
    int[] checkLimits;

    /**
     * Distances in kilometres, parsed from each element's string form; buildingY is parallel, with
     * 0 meaning open ground.
     */
    Vector x;
    Vector buildingY;
    /**
     * One String per x sample, with "-1" at index 0 and at building samples.
     */
    Vector sonuc;

    /**
     * x and buildingY must be the same length: checkRestriction reads x at buildingY's last index,
     * and the loops read buildingY at every x index.
     */
    public UWB(Vector terrainY, Vector x, Vector buildingY,
               double freq,
               double hb,
               double hm,
               double bgain) {
        this.x = x;
        this.buildingY = buildingY;
        this.freq = freq;
        this.hb = hb;
        this.hm = hm;
        b = 30;
        this.bgain = bgain;
        hroof = 15;
        w = 15;
        d_base = 5;
        terrainCorrection = 0;
        sonuc = new Vector();
        checkLimits = new int[6];
        checkLimits[0] = 0;
        checkRestriction();
        initCalculation();
    }

    /**
     * 5log10(b²/4 + Δh²) - 9log10(b) + 20log10(atan(2Δh/b)), with Δh = hroof - hm. Example: b 40
     * and Δh 13.5 give 13.83 - 14.42 - 4.53, about -5.1. Δh of 0 gives -Infinity; a negative Δh
     * gives NaN.
     */
    public double A() {
        double p,q;
        p=5*Math.log(b*b/4.0+(hroof-hm)*(hroof-hm))/Math.log(10)-9*Math.log(b)/Math.log(10);
        q=20*Math.log(Math.atan(2.0*(hroof-hm)/b))/Math.log(10);
        return p+q;
    }

    /**
     * 42.6 + 26log10(d) + 20log10(freq); d 1 km and freq 900 give 101.7. calculate subtracts
     * bgain.
     */
    private double LOS() {
        return 42.6 + 26 * Math.log(d) / Math.log(10.0) + 20 * Math.log(freq) / Math.log(10.0);
    }

    /**
     * The locals a and b shadow the field b, which A() still reads. When d_base is zero or
     * negative, or not above d²/17, a logarithm of a non-positive number makes the result NaN or
     * infinite.
     */
    public double MainLoss() {
        double a, b;
        a = 57.1 + A() + Math.log(freq) / Math.log(10.0) + 18 * Math.log(d) / Math.log(10);
        b = -18.0 * Math.log(d_base) / Math.log(10.0) - 18.0 *
                Math.log(1.0 - (d * d) / (17.0 * d_base)) / Math.log(10);
        return a + b + freeSpace() - bgain;
    }

    /**
     * Sets b in metres to half the preceding building block, plus half the next block, plus the
     * street width w, so width must run first. Example: pre 0.02 km, post 0.01 km and w 30 m give
     * b = (0.01 + 0.005 + 0.03)·1000 = 45 m.
     */
    public void bidth(int i) {
        double pre = 0, post = 0;
        boolean preok = true, postok = true;
        int k;
        if (preok) {
            // Each step inside the block is added. The step from the open sample into the block
            // was counted once too often, and it is taken back when that open sample is met. With
            // no open sample down to index 1, pre is x[i-1] - x[0].
            for (k = i - 1; k > 0; k--) {
                if (Double.valueOf(buildingY.elementAt(k).toString()).doubleValue() == 0) {
                    preok = false;
                    pre = pre - Double.valueOf(String.valueOf(x.elementAt(k + 1)))
                            + Double.valueOf(String.valueOf(x.elementAt(k)));
                    break;
                } else
                    pre = pre + Double.valueOf(String.valueOf(x.elementAt(k)))
                            - Double.valueOf(String.valueOf(x.elementAt(k - 1)));
            }
        }
        k = i;
        boolean j = true;
        if (j) {
            do {
                if (Double.valueOf(buildingY.elementAt(k).toString()).doubleValue() == 0) {
                    k++;
                    if (k == x.size())
                        j = false;
                } else {
                    j = false;
                    if (postok) {
                        int m;
                        // Adds steps forward through the block and takes back the step onto the
                        // open sample that ends it. A block that reaches the last sample gives
                        // post = x[last] - x[k].
                        for (m = k; m < x.size(); m++) {
                            if (m == x.size() - 1) {
                                postok = false;
                                break;
                            }
                            if (Double.valueOf(buildingY.elementAt(m).toString()).doubleValue() == 0) {
                                postok = false;
                                post = post - Double.valueOf(x.elementAt(m).toString())
                                        + Double.valueOf(x.elementAt(m - 1).toString());
                                break;
                            } else
                                post = post + Double.valueOf(x.elementAt(m + 1).toString())
                                        - Double.valueOf(x.elementAt(m).toString());
                        }
                    }//postok
                    b = pre / 2 + post / 2 + w / 1000.0;
                    b = 1000 * b;
                    return;
                }
            } while (j);
        }
        b = pre / 2 + post / 2 + w / 1000.0;
        b = 1000 * b;
    }

    public void calculate() {
        // Index 0 is never scored; its slot keeps sonuc aligned with x.
        sonuc.addElement(new String("-1"));
        int i = 1, k;
        boolean going;
        while (i < x.size()) {
            if (Double.valueOf(buildingY.elementAt(i).toString()).doubleValue() == 0) {
                d = Double.valueOf(String.valueOf(x.elementAt(i)));
                k = i;
                findHroof(k);
                width(k);
                bidth(k); //bina genislik
                findTerrainCorrection(i);
                // With hb 30 and hroof 20, d_base is 10 before the terrain correction is
                // subtracted.
                d_base = hb - hroof;
                d_base = d_base - terrainCorrection;
                double result;
                going = true;
                if (going) {
                    do {
                        if (Double.valueOf(buildingY.elementAt(i).toString()).doubleValue() != 0)
                            break;
                        if (isLOS(i)) {
                            result = LOS() - bgain;
                            sonuc.addElement(String.valueOf(result));
                        } else {
                            result = MainLoss();
                            sonuc.addElement(String.valueOf(result));
                        }
                        // At the last sample, i steps past the end so the outer loop stops.
                        // Otherwise d follows the new sample, and a building there ends the gap,
                        // leaving i on it so the outer loop can store "-1".
                        if (i == x.size() - 1) {
                            i++;
                            going = false;
                        } else {
                            i++;
                            d = Double.valueOf(String.valueOf(x.elementAt(i)));
                            if (Double.valueOf(String.valueOf(buildingY.elementAt(i))).doubleValue() != 0) {
                                going = false;
                            }
                        }
                    } while (going);
                }
            } else {
                sonuc.addElement(new String("-1"));
                i++;
            }
        }
    }

    /**
     * Throws if x is shorter than buildingY. A freq outside 300 to 3000 sets slot 5 and writes 0
     * to slot 0, the slot initCalculation tests.
     */
    private void checkRestriction() {
        double p = Double.valueOf(String.valueOf(x.elementAt(buildingY.size() - 1)).toString()).doubleValue();
        if (freq < 300 || freq > 3000) {
            checkLimits[5] = 1;
            checkLimits[0] = 0;
        }
    }

    /**
     * hroof is the mean of nonzero heights from the first open sample before i up to i. Example:
     * [10, 0, 20, 30, 0] with i = 4 gives (20 + 30)/2 = 25. When the leading block reaches i, its
     * own heights are averaged: [10, 20, 0] with i = 2 gives 15.
     */
    private void findHroof(int i) {
        int count = 0, k, p;
        int start = 0;
        double sum = 0;
        boolean clear = true;
        if (clear) {
            for (p = 0; p < i; p++) {
                if (Double.valueOf(buildingY.elementAt(p).toString()).doubleValue() == 0) {
                    clear = false;
                    break;
                } else
                    start++;
            }
        }
        if (start == i) start = 0;
        for (k = start; k < i; k++) {
            if (Double.valueOf(buildingY.elementAt(k).toString()).doubleValue() != 0) {
                sum = sum + Double.valueOf(String.valueOf(buildingY.elementAt(k)));
                count++;
            }
        }
        // If the range holds no nonzero height, as with i = 1 and buildingY[0] = 0, count is 0 and
        // hroof becomes NaN.
        hroof = sum / count;
    }

    /**
     * Returns the last i with values[i] <= m < values[i+1], or 0 when no pair brackets m. Example:
     * [0, 0.5, 1.0] with m = 0.7 gives 1, while m = 1.0 gives 0.
     */
    public static int findPosition(Vector values, double m) {
        int index = 0;
        double num1, num2;
        for (int i = 0; i < values.size() - 1; i++) {
            num1 = Double.valueOf(String.valueOf(values.elementAt(i)));
            num2 = Double.valueOf(String.valueOf(values.elementAt(i + 1)));
            if ((m < num2) && (m >= num1)) {
                index = i;
            }
        }
        return index;
    }

    private void findTerrainCorrection(int i) {
        int terrIndex = findPosition(x, d - 0.1);
    }

    /**
     * Free-space loss in the MHz and km form; freq 900 and d 1 give 91.5.
     */
    public double freeSpace() {
        return 32.44 + 20 * Math.log(freq) / Math.log(10.0) +
                20 * Math.log(d) / Math.log(10.0);
    }


    /**
     * sonuc is never cleared, so each call appends a further full set of results after the
     * constructor's set.
     */
    public void initCalculation() {
        checkRestriction();
        if (checkLimits[0] == 0) {
            calculate();
        }
    }


    /**
     * Samples i down to 1 are checked against the ray from height hb at distance 0 to hm at x[i];
     * sample 0 is never checked. Example: hb 30, hm 1.5, x[i] 1 km and a 20 m building at 0.5 km
     * give a ray height of 15.75 m there, so the result is false.
     */
    private boolean isLOS(int i) {
        int k = i;
        double distance = 1000 * Double.valueOf(x.elementAt(k).toString());
        boolean los = true;
        double height;
        while (k > 0) {
            height = hm + (distance -
                    (1000 * Double.valueOf(x.elementAt(k).toString()))) *
                    (hb - hm) / distance;
            if (Double.valueOf(buildingY.elementAt(k).toString()) > (height)) {
                los = false;
                // Setting k to -1 ends the loop after the first blocking sample.
                k = -1;
            }
            k--;
        }
        return los;
    }

    /**
     * Sets w in metres to the span from x[i-1] to the first building at or after i, or to the last
     * sample if there is none; i must be at least 1. Example: 0.01 km steps with the next building
     * at i+2 give 30 m.
     */
    private void width(int i) {
        w = 0;
        int k;
        boolean open = true;
        if (open) {
            for (k = i; k < x.size(); k++) {
                if (Double.valueOf(buildingY.elementAt(k).toString()).doubleValue() != 0) {
                    open = false;
                    w = w + Double.valueOf(x.elementAt(k).toString()) -
                            Double.valueOf(x.elementAt(k - 1).toString());
                    break;
                } else {
                    w = w + Double.valueOf(x.elementAt(k).toString()) -
                            Double.valueOf(x.elementAt(k - 1).toString());
                }
            }
        }
        w = 1000 * w;
    }
}
