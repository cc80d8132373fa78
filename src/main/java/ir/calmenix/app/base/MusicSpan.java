/*
 * Describes a span entry among a measure's music objects with four ints: a TYPE_ kind, a MODE_
 * code, a tuplet number and a DYN_ dynamic code. The three constant groups use separate ranges (0
 * to 6, 100 to 102 and 200 to 210), so a code stored in the wrong field can be told apart. getCopy
 * returns a new span with the same four values.
 */
package ir.calmenix.app.base;

public final class MusicSpan extends MusicObject {
    private int type ; // tie, slur, ...
    private int mode ;
    /**
     * Stays 0 unless it is set through the four-argument constructor or setTupletNum.
     */
    private int tupletNum ;
    private int dynType ; // for dynamics

    public static final int TYPE_NULL = 0 ;
    public static final int TYPE_TIE = 1;
    public static final int TYPE_SLUR = 2;
    public static final int TYPE_TUPLET = 3;
    public static final int TYPE_DYNAMIC = 4;
    public static final int TYPE_8VA = 5;
    public static final int TYPE_8VB = 6;

    public static final int MODE_NULL = 100;
    public static final int MODE_START = 101;
    public static final int MODE_STOP = 102;

    public static final int DYN_NULL = 200;
    public static final int DYN_PPP = 201;
    public static final int DYN_PP = 202;
    public static final int DYN_P = 203;
    public static final int DYN_MP = 204;
    public static final int DYN_MF = 205;
    public static final int DYN_F = 206;
    public static final int DYN_FF = 207;
    public static final int DYN_FFF = 208;
    public static final int DYN_CRESCENDO   = 209;
    public static final int DYN_DIMINUENDO   = 210;

    /**
     * Every field starts at its NULL code, with tupletNum at 0.
     */
    public MusicSpan()
    {
        type        = TYPE_NULL ;
        mode        = MODE_NULL ;
        tupletNum   = 0;
        dynType     = DYN_NULL ;
    }

    /**
     * Leaves tupletNum at 0 and dynType at DYN_NULL, so tuplet and dynamic spans need the
     * four-argument form to carry those values.
     */
    public MusicSpan(int type, int mode)
    {
        this.type       = type ;
        this.mode       = mode ;
        this.tupletNum  = 0;
        dynType         = DYN_NULL ;
    }

    public MusicSpan(int type, int mode, int tupletNum , int dynType)
    {
        this.type       = type ;
        this.mode       = mode ;
        this.tupletNum  = tupletNum;
        this.dynType    = dynType ;
    }

    public int getDynType()
    {
        return dynType ;
    }

    public int getMode()
    {
        return mode ;
    }

    public int getTupletNum()
    {
        return tupletNum ;
    }

    public int getType()
    {
        return type ;
    }

    public void setDynType(int dynType)
    {
        this.dynType = dynType ;
    }

    public void setMode(int mode)
    {
        this.mode = mode ;
    }

    public void setTupletNum(int tupletNum)
    {
        this.tupletNum = tupletNum ;
    }

    public void setType(int type)
    {
        this.type = type ;
    }

    public MusicSpan getCopy() {
        return new MusicSpan(type, mode, tupletNum, dynType);
    }
}
