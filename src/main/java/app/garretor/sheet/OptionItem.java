package app.garretor.sheet;

/**
 * Plain holder pairing a display label with a line-spacing value. Neither setter validates its input.
 */
public class OptionItem { private String label;
   private int lineSpacing;

   public int getLineSpacing() {
      return this.lineSpacing;
   }

   public String getLabel() {
      return this.label;
   }

   public void setLineSpacing(int lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   public void setLabel(String label) {
      this.label = label;
   }
}
