/*
 * Holds an ornament kind as a TYPE_ code plus an int num; getCopy returns a new Ornament with the
 * same two values.
 */
package ir.calmenix.app.base;

public final class Ornament {
    private int type ;
    private int num ;

    public static final int TYPE_NULL = 0 ;
    public static final int TYPE_TRILL = 1;
    public static final int TYPE_UP_MORDENT = 2;
    public static final int TYPE_LOW_MORDENT = 3;
    public static final int TYPE_TURN = 4;
    public static final int TYPE_TREMOLO = 5;
    public static final int TYPE_ARPEG = 6;

    public Ornament()
    {
        type    = TYPE_NULL ;
        num     = 0 ;
    }

    /**
     * Sets num to 0, as the no-argument form does; only the two-argument constructor or setNum
     * gives it another value.
     */
    public Ornament(int type)
    {
        this.type   = type ;
        this.num    = 0 ;
    }

    public Ornament(int type, int num)
    {
        this.type   = type ;
        this.num    = num ;
    }

    public int getNum()
    {
        return num ;
    }

    public int getType()
    {
        return type ;
    }

    public void setNum(int num)
    {
        this.num = num ;
    }

    public void setType(int type)
    {
        this.type = type ;
    }

    public Ornament getCopy() {
        return new Ornament(type, num);
    }
}
