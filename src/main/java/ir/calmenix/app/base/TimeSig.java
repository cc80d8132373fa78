/*
 * Holds a time signature as text such as "4/4", and parses the numerator and denominator from
 * either side of the first slash on every call.
 */
package ir.calmenix.app.base;

/**
 * TimeSig type objects: can show the time signature
 */
public final class TimeSig {

   public TimeSig() {
      this.value = "4/4";
   }

   public final TimeSig getCopy() {
      return new TimeSig(this.value);
   }

   public final int getDenominator() {
      int start = this.value.indexOf('/') + 1;
      String text = this.value;
      String numStr = text.substring(start, text.length());
      return Integer.parseInt(numStr);
   }

   /**
    * Scales numerator over denominator by 128, so "4/4" gives 128.0 and "3/4" gives 3 × 128 / 4 =
    * 96.0.
    */
   public final float getDuration() {
      return (float)this.getNumerator() * 128.0F / (float)this.getDenominator();
   }

   /**
    * With no slash, substring(0, -1) throws StringIndexOutOfBoundsException; text that is not a
    * number makes parseInt throw NumberFormatException.
    */
   public final int getNumerator() {
      int slashIndex = this.value.indexOf('/');
      String numStr = this.value.substring(0, slashIndex);
      return Integer.parseInt(numStr);
   }

   public final String getValue() {
      return this.value;
   }

   public final void setValue(String value) {
      this.value = value;
   }

   public TimeSig(String value) {
      this.value = value;
   }

   private String value;
}
