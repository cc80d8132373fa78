/*
 * Represents a rest as a MusicObject with an integer duration and a Chord; the no-argument
 * constructor defaults the duration to 32, and both shorter constructors attach a new empty Chord.
 */
package ir.calmenix.app.base;

/**
 * Defines general silent kinds
 */
public final class Silent extends MusicObject {

   public Silent() {
      this.duration = 32;
      this.chord = new Chord();
   }

   public final Chord getChord() {
      return this.chord;
   }

   /**
    * Takes its chord from chord.getCopy() instead of reusing the reference held here.
    */
   public final Silent getCopy() {
      return new Silent(this.duration, this.chord.getCopy());
   }

   public final int getDuration() {
      return this.duration;
   }

   public final void setChord(Chord chord) {
      this.chord = chord;
   }

   public final void setDuration(int duration) {
      this.duration = duration;
   }

   public Silent(int duration) {
      this.duration = duration;
      this.chord = new Chord();
   }

   public Silent(int duration, Chord chord) {
      super();
      this.duration = duration;
      this.chord = chord;
   }

   private int duration;
   private Chord chord;
}
