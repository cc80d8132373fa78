/*
 * Stores a brace count and two parallel int arrays, type and length, each sized to that count and
 * zero-filled when built; TYPE_NULL, TYPE_BRACE and TYPE_BRACKET name the type values 0 to 2.
 * Getters return the live arrays, and setters replace them without checking their size against
 * numOfBrs, which getCopy relies on for indexing.
 */
package ir.calmenix.app.graphic.low;

import companions.BrInfoCompanion;

/**
 * Braces information.
 */
public final class BrInfo {

   /**
    * A count of 0 skips the loop and leaves both arrays empty; a negative count makes new int[]
    * throw NegativeArraySizeException.
    */
   public BrInfo(int numOfBrs) {
      this.numOfBrs = numOfBrs;
      this.type = new int[numOfBrs];
      this.length = new int[numOfBrs];
      int lastIndex = numOfBrs - 1;
      if (lastIndex >= 0) {
         int i = 0;

         while(true) {
            this.type[i] = 0;
            this.length[i] = 0;
            if (i == lastIndex) {
               break;
            }

            ++i;
         }
      }
   }

   /**
    * Copies element by element into the new object's own arrays, so for numOfBrs 2 the copy
    * receives type[0..1] and length[0..1], and later edits to the copy do not reach this object.
    */
   public final BrInfo getCopy() {
      BrInfo copy = new BrInfo(this.numOfBrs);
      int lastIndex = this.numOfBrs - 1;
      if (lastIndex >= 0) {
         int i = 0;

         while(true) {
            copy.type[i] = this.type[i];
            copy.length[i] = this.length[i];
            if (i == lastIndex) {
               break;
            }

            ++i;
         }
      }

      return copy;
   }

   public final int[] getLength() {
      return this.length;
   }

   public final int getNumOfBrs() {
      return this.numOfBrs;
   }

   public final int[] getType() {
      return this.type;
   }

   public final void setLength(int[] length) {
      this.length = length;
   }

   public final void setNumOfBrs(int numOfBrs) {
      this.numOfBrs = numOfBrs;
   }

   public final void setType(int[] type) {
      this.type = type;
   }

   private int numOfBrs;
   private int[] type;
   private int[] length;
   public static final BrInfoCompanion Companion = new BrInfoCompanion();
   public static final int TYPE_NULL = 0;
   public static final int TYPE_BRACE = 1;
   public static final int TYPE_BRACKET = 2;
}
