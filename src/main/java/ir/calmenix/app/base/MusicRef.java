/*
 * Represents a reference entry among a measure's music objects as a TYPE_ code plus a letter
 * string; getCopy returns a new MusicRef with both values.
 */
package ir.calmenix.app.base;

public final class MusicRef extends MusicObject {
    private int type; // for references to another music , for example abref and similes
    private String letter ; // if type abreff the used letter is stored here ;

    public static final int TYPE_NULL = 0 ;
    public static final int TYPE_SIMILE = 1;
    public static final int TYPE_ABREF = 2;


    public MusicRef()
    {
        type    = TYPE_NULL ;
        letter  = "" ;
    }
    public MusicRef(int type)
    {
        this.type   = type ;
        this.letter = "" ;
    }

    public MusicRef(int type, String letter)
    {
        this.type   = type ;
        this.letter = letter ;
    }

    public String getLetter()
    {
        return letter ;
    }

    public int getType()
    {
        return type ;
    }

    public void setLetter(String letter)
    {
        this.letter = letter ;
    }

    public void setType(int type)
    {
        this.type = type ;
    }

    /**
     * The copy shares the same letter String, and because Java strings cannot be changed, the two
     * objects stay independent.
     */
    public MusicRef getCopy() {
        return new MusicRef(type, letter);
    }
}
