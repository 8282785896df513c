/*
 * List item that draws its label wrapped to width minus 4 at x 2, around the panel's vertical
 * middle. The selected flag and the two other texts are not used here.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextItem extends Item
{
   public String label;
   public String secondaryText;
   public String tertiaryText;

   public final void drawPanel(Graphics g, int x, int y, int width, int height, boolean selected) {
      String[] lines = GraphicsUtil.wrapper.wrap(this.label, width - 4);
      int lineY;
      if (lines.length >= 2) {
         // Two or more lines start 7 pixels above the middle and step 15, so height 40 at y 0 puts
         // the lines at 13 and 28.
         lineY = y + (height >> 1) - 7;

         for(int index = 0; index < lines.length; ++index) {
            GraphicsUtil.drawText(g, lines[index], 2, lineY, 16776960, 0, 6);
            lineY += 15;
         }

      } else {
         lineY = y + (height >> 1);
         GraphicsUtil.drawText(g, this.label, 2, lineY, 16776960, 0, 6);
      }
   }
}
