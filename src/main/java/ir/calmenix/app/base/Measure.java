/*
 * Groups one key signature, one time signature and an ordered list of music objects; getCopy
 * builds a separate measure by copying each part through its own getCopy.
 */
package ir.calmenix.app.base;

import java.util.ArrayList;

public final class Measure {
    private KeySig          keySig ;
    private TimeSig         timeSig ;
    private ArrayList<MusicObject> musicObjects ;

    public Measure()
    {
        keySig          = new KeySig() ;
        timeSig         = new TimeSig() ;
        musicObjects    = new ArrayList<MusicObject>() ;
    }

    /**
     * Stores the given objects as they are, so the caller and this measure share them.
     */
    public Measure(KeySig keySig, TimeSig timeSig, ArrayList<MusicObject> musicObjects)
    {
        this.keySig         = keySig ;
        this.timeSig        = timeSig ;
        this.musicObjects   = musicObjects ;
    }

    public KeySig getKeySig()
    {
        return keySig ;
    }

    public ArrayList<MusicObject> getMusicObjects()
    {
        return musicObjects ;
    }

    public TimeSig getTimeSig()
    {
        return timeSig ;
    }

    public void setKeySig(KeySig keySig)
    {
        this.keySig = keySig ;
    }

    public void setMusicObjects(ArrayList<MusicObject> musicObjects)
    {
        this.musicObjects = musicObjects ;
    }

    public void setTimeSig(TimeSig timeSig)
    {
        this.timeSig = timeSig ;
    }

    /**
     * Chooses how to copy each element by its runtime class, and the first matching check wins. A
     * null element, or one of any other MusicObject subclass, is left out of the new list. A null
     * field makes this method throw NullPointerException.
     */
    public Measure getCopy() {
        ArrayList<MusicObject> newList = new ArrayList<>();
        for (MusicObject mo: musicObjects) {
            if (mo instanceof Acciaccatura)
                newList.add(((Acciaccatura) mo).getCopy());
            else if (mo instanceof MusicRef)
                newList.add(((MusicRef) mo).getCopy());
            else if (mo instanceof MusicSpan)
                newList.add(((MusicSpan) mo).getCopy());
            else if (mo instanceof Note)
                newList.add(((Note) mo).getCopy());
            else if (mo instanceof Silent)
                newList.add(((Silent) mo).getCopy());
        }
        return new Measure(keySig.getCopy(), timeSig.getCopy(), newList);
    }
}
