/*
 * Computes a path-loss value in dB for each sample of a distance and height profile, choosing
 * between two non-line-of-sight formulas. calculate walks the samples and stores "-1" for index 0
 * and for building samples. At the first open sample of each gap it derives hroof, w and b, and
 * while flat mode holds it also updates averageB, alfa, t and ns through findAlfa and findNS. Open
 * samples use LOS when isLOS finds no blocking building; otherwise they use flatLoss in flat mode
 * and MainLoss after it. Flat mode ends for good once ns lies strictly between 5 and numberOfB,
 * unless isFlat is true.
 */
import java.util.Vector;

public class WalfishBertoni {

    double freq;
    double hm;
    double hb;
    double d;
    double b;
    double hroof;
    double w;
    double bgain;
    double d_base;
    int[] checkLimits;
    /**
     * When true, flat mode never ends, so every blocked sample uses flatLoss.
     */
    boolean isFlat;

    /**
     * averageB is the running mean of b over gaps seen in flat mode; numberOfB is the block count
     * that findHroof sets.
     */
    double averageB, numberOfB;
    /**
     * ns is π/t², compared with numberOfB in calculate.
     */
    double ns;
    double alfa;
    /**
     * 300/freq, the wavelength in metres for freq in MHz; 900 gives 1/3.
     */
    double lamda;
    double t;

    Vector x;
    Vector terrain;
    Vector sonuc;

    /**
     * Results are complete when the constructor returns; terrain needs an entry for every x index.
     */
    public WalfishBertoni(Vector x, Vector terrain,
                          double freq, double hb, double hm, double bgain,boolean isFlat) {
        this.x = x;
        this.terrain = terrain;
        this.freq = freq;
        this.hb = hb;
        this.hm = hm;
        b = 30;
        this.bgain = bgain;
        hroof = 15;
        this.isFlat=isFlat;
        w = 15;
        d_base = 5;
        sonuc = new Vector();
        checkLimits = new int[6];
        checkLimits[0] = 0;
        averageB = 0;
        numberOfB = 0;
        ns = 0;
        lamda = 300.0 / freq;
        checkRestriction();
        initCalculation();
    }

    /**
     * Same spacing and roof term as described for MainLoss; it needs hroof above hm, or the result
     * is -Infinity or NaN.
     */
    public double A() {
        double p, q;
        p = 5 * Math.log(b * b / 4.0 + (hroof - hm) * (hroof - hm)) /
                Math.log(10) - 9 * Math.log(b) / Math.log(10);
        q = 20 * Math.log(Math.atan(2.0 * (hroof - hm) / b)) / Math.log(10);
        return p + q;
    }

    private double LOS() {
        return 42.6 + 26 * Math.log(d) / Math.log(10.0) + 20 * Math.log(freq) /
                Math.log(10.0);
    }

    /**
     * -(3.29 + 9.9log10(n))·log10(t) - 0.77 - 0.26log10(n), with n = numberOfB. Example: n 10 and
     * t 0.41 give 5.11 - 0.77 - 0.26, about 4.08. With n = 0 the logarithms diverge.
     */
    public double Ln() {
        double p, u, v;
        p = -(3.29 + 9.9 * Math.log(numberOfB) / Math.log(10.0)) * Math.log(t) / Math.log(10);
        u = -0.77;
        v = -0.26 * Math.log(numberOfB) / Math.log(10);
        return p + u + v;
    }

    /**
     * Used for blocked samples once flat mode has ended. The local b shadows the field b, which
     * A() reads; d_base must be positive and above d²/17.
     */
    public double MainLoss() {
        double a, b;
        a = 57.1 + A() + Math.log(freq) / Math.log(10.0) + 18 * Math.log(d) / Math.log(10);
        b = -18.0 * Math.log(d_base) / Math.log(10.0) - 18.0 *
                Math.log(1.0 - (d * d) / (17.0 * d_base)) / Math.log(10);
        return a + b + freeSpace() - bgain;
    }

    /**
     * Sets b in metres to half the previous block span plus half the next block span plus w, so
     * width must run first.
     */
    public void bidth(int i) {
        double pre = 0, post = 0;
        boolean preok = true, postok = true;
        int k;
        if (preok) {
            for (k = i - 1; k > 0; k--) {
                if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() == 0) {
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
                if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() == 0) {
                    k++;
                    if (k == x.size())
                        j = false;
                } else {
                    j = false;
                    if (postok) {
                        int m;
                        for (m = k; m < x.size(); m++) {
                            if (m == x.size() - 1) {
                                postok = false;
                                break;
                            }
                            if (Double.valueOf(terrain.elementAt(m).toString()).doubleValue() == 0) {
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
        sonuc.addElement(new String("-1"));
        // Counts the gaps folded into averageB, so each gap's b has equal weight.
        int ave = 0;
        int i = 1, k;
        boolean going;
        boolean flat=true;
        while (i < x.size()) {
            if (Double.valueOf(terrain.elementAt(i).toString()).doubleValue() == 0) {
                d = Double.valueOf(String.valueOf(x.elementAt(i)));
                k = i;
                findHroof(k);
                width(k);
                bidth(k); //bina genislik
                // Spacings 40 then 50 give averageB 40, then (40·1 + 50)/2 = 45. alfa is taken at
                // k-1, the sample just before the gap, and ns is then recomputed from the new
                // mean.
                if (flat) {
                    averageB = (averageB * ave + b) / (ave + 1);
                    findAlfa(k - 1);
                    ave++;
                    findNS();
                }
                // No terrain correction is applied here; d_base is hb minus the mean roof height.
                d_base = hb - hroof;
                // Once flat is cleared it stays false for later gaps, which then skip the
                // averageB, alfa and ns updates and use MainLoss.
                if ((ns>5)&&(ns<numberOfB)){
                    if (!isFlat) flat=false;
                }
                double result;
                going = true;
                if (going) {
                    do {
                        if (Double.valueOf(terrain.elementAt(i).toString()).doubleValue() != 0)
                            break;
                        if (isLOS(i)) {
                            result = LOS() - bgain;
                            sonuc.addElement(String.valueOf(result));
                        } else {
                            if (flat)result = flatLoss();
                            else result = MainLoss();
                            sonuc.addElement(String.valueOf(result));
                        }
                        if (i == x.size() - 1) {
                            i++;
                            going = false;
                        } else {
                            i++;
                            d = Double.valueOf(String.valueOf(x.elementAt(i)));
                            if (Double.valueOf(String.valueOf(terrain.elementAt(i))).doubleValue() != 0) {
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
     * A freq outside 300 to 3000 sets slot 5 and writes 0 to slot 0, the slot initCalculation
     * tests.
     */
    private void checkRestriction() {
        if (freq < 300 || freq > 3000) {
            checkLimits[5] = 1;
            checkLimits[0] = 0;
        }
    }

    /**
     * alfa = atan((hb - height at i) / distance of i in metres). Example: hb 30, height 20 and x
     * 0.5 km give atan(10/500), about 0.02 rad. When x[i] is 0 the quotient is infinite, or NaN if
     * the heights are equal.
     */
    public void findAlfa(int i) {
        double k = (hb - Double.valueOf(terrain.elementAt(i).toString())) /
                (Double.valueOf(x.elementAt(i).toString()) * 1000.0);
        alfa = Math.atan(k);
    }

    /**
     * Also counts building blocks, where each run of nonzero heights counts once, and resets
     * numberOfB on every call. Example: [10, 0, 20, 30, 0, 15, 0] with i = 6 gives 2 blocks and
     * hroof = 65/3. When the leading block reaches i, it is the one block counted.
     */
    public void findHroof(int i) {
        numberOfB = 0;
        int count = 0, k, p;
        int start = 0;
        double sum = 0;
        boolean clear = true, newBuilding = true;
        if (clear) {
            for (p = 0; p < i; p++) {
                if (Double.valueOf(terrain.elementAt(p).toString()).doubleValue() == 0) {
                    clear = false;
                    break;
                } else
                    start++;
            }
        }
        if (start == i) start = 0;
        for (k = start; k < i; k++) {
            if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0) {
                sum = sum + Double.valueOf(String.valueOf(terrain.elementAt(k)));
                count++;
                if (newBuilding) {
                    numberOfB++;
                }
                // A zero height sets newBuilding again, so the next nonzero height starts a new
                // block.
                newBuilding = false;
            } else newBuilding = true;
        }
        // With no nonzero height in range, count is 0 and hroof becomes NaN.
        hroof = sum / count;
    }

    /**
     * findT runs first so ns uses the current alfa and averageB. Example: alfa 0.02, averageB 45
     * and lamda 1/3 give t ≈ 0.02·√424 ≈ 0.41 and ns ≈ 18.5.
     */
    public void findNS() {
        findT();
        ns = Math.PI / Math.pow(t,2);
    }

    public void findT() {
        t = alfa * Math.pow(Math.PI * averageB / lamda, 0.5);
    }

    /**
     * For a finite result, hroof must exceed hm, and averageB and numberOfB must be positive.
     */
    public double flatLoss() {
        double LE = 10 * Math.log(freq) / Math.log(10) + 20 * Math.log(hroof - hm) / Math.log(10) - 10 * Math.log(averageB) / Math.log(10) - 10 * Math.log(49) / Math.log(10) - 5.8;
        return LE + Ln() + freeSpace() - bgain;
    }

    /**
     * Free-space loss in the MHz and km form; freq 900 and d 1 give 91.5.
     */
    public double freeSpace() {
        return 32.44 + 20 * Math.log(freq) / Math.log(10.0) +
                20 * Math.log(d) / Math.log(10.0);
    }

    /**
     * sonuc is never cleared, so each call appends another full result set.
     */
    public void initCalculation() {
        checkRestriction();
        if (checkLimits[0] == 0) {
            calculate();
        }
    }


    /**
     * Rejects the sample if any building from i down to 1 rises above the ray from hb at distance
     * 0 to hm at x[i]; sample 0 is not checked.
     */
    private boolean isLOS(int i) {
        int k = i;
        double distance = 1000 * Double.valueOf(x.elementAt(k).toString());
        boolean los = true;
        double height;
        while (k > 0) {
            height = hm + (distance -(1000 * Double.valueOf(x.elementAt(k).toString()))) * (hb - hm) / distance;
            if (Double.valueOf(terrain.elementAt(k).toString()) > (height)) {
                los = false;
                k = -1;
            }
            k--;
        }
        return los;
    }

    /**
     * w in metres spans from x[i-1] to the first building at or after i, or to the last sample; i
     * must be at least 1.
     */
    private void width(int i) {
        w = 0;
        int k;
        boolean open = true;
        if (open) {
            for (k = i; k < x.size(); k++) {
                if (Double.valueOf(terrain.elementAt(k).toString()).doubleValue() != 0) {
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
