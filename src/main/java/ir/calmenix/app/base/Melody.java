/*
 * Stores one pitch entry of a Note as an int dist, an accidental code and a float accDist; getCopy
 * returns a new object holding the same three values.
 */
package ir.calmenix.app.base;

public final class Melody {
    private int dist ;
    private int accidental ;
    private float accDist ;

    /**
     * These ACC_ codes differ from KeySig's SIG_ codes: a flat is 3 here but 1 there, so values
     * from the two sets cannot be compared directly.
     */
    public static final int ACC_NULL = 0 ;
    public static final int ACC_NATURAL = 1 ;
    public static final int ACC_SHARP = 2 ;
    public static final int ACC_FLAT = 3 ;
    public static final int ACC_DSHARP = 4 ;
    public static final int ACC_DFLAT = 5 ;
    public static final int ACC_CORON = 6 ;
    public static final int ACC_SORI = 7 ;

    /**
     * Starts at dist 0, ACC_NULL and an accDist of 0.
     */
    public Melody()
    {
        dist        = 0 ;
        accidental  = 0 ;
        accDist     =0.0f ;
    }
    public Melody(int dist , int accidental , float accDist)
    {
        this.dist       = dist ;
        this.accidental = accidental ;
        this.accDist     =accDist ;
    }

    public float getAccDist()
    {
        return accDist ;
    }

    public int getAccidental()
    {
        return accidental ;
    }

    public int getDist()
    {
        return dist ;
    }

    public void setAccDist(float accDist)
    {
        this.accDist = accDist ;
    }

    public void setAccidental(int accidental)
    {
        this.accidental = accidental ;
    }

    public void setDist(int dist)
    {
        this.dist = dist ;
    }

    public   Melody getCopy() {
        return new Melody(dist, accidental, accDist);
    }
}
