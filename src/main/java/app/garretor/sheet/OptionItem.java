package app.garretor.sheet;

/**
 * Plain holder pairing a display label with an int value. Neither setter validates its input.
 */
public class OptionItem { private String label;
   private int sizeValue;

   public int getSizeValue() {
      return this.sizeValue;
   }

   public String getLabel() {
      return this.label;
   }

   public void setSizeValue(int sizeValue) {
      this.sizeValue = sizeValue;
   }

   public void setLabel(String label) {
      this.label = label;
   }
}
