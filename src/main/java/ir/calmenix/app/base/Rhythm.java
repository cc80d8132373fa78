/*
 * Holds one integer rhythm code and maps it to a display name; the TYPE_ constants name the codes
 * 0 to 7 that getName knows. The code can be changed through setType, and getCopy builds a
 * separate Rhythm with the same code, so changing the copy leaves this one untouched.
 */
package ir.calmenix.app.base;

/**
 * Defines rhythm kinds
 */
public final class Rhythm {

   public Rhythm() {
      this(0);
   }

   public final Rhythm getCopy() {
      return new Rhythm(this.type);
   }

   /**
    * Any code outside 0 to 7, such as 8 or -1, falls to the default and yields "Not Found" instead
    * of failing.
    */
   public final String getName() {
      switch(this.type) {
      case 0:
         return "None";
      case 1:
         return "Metronome";
      case 2:
         return "Pop";
      case 3:
         return "Ballad";
      case 4:
         return "Jazz";
      case 5:
         return "Rock";
      case 6:
         return "Dance";
      case 7:
         return "Waltz";
      default:
         return "Not Found";
      }
   }

   public final int getType() {
      return this.type;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public Rhythm(int type) {
      this.type = type;
   }

   private int type;
   public static final Companion Companion = new Companion();
   public static final int TYPE_NULL = 0;
   public static final int TYPE_METRONOME = 1;
   public static final int TYPE_POP = 2;
   public static final int TYPE_BALLAD = 3;
   public static final int TYPE_JAZZ = 4;
   public static final int TYPE_ROCK = 5;
   public static final int TYPE_DANCE = 6;
   public static final int TYPE_WALTZ = 7;

   public static final class Companion {
      private Companion() {
      }
   }
}
