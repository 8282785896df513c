/*
 * Stage object that parses a maximum from a type-dependent string and draws a progress row. The
 * row has a coin icon, a current/max counter at the right and the name wrapped into the space left
 * over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StatBarItem extends StageObject
{
   public int currentValue;

   public final void setValue(String value) {
      String[] parts;
      // Only the maximum is kept; the other fields are parsed but discarded
      switch(this.type) {
      case 1:
      case 6:
         // Types 1 and 6 take the second comma field, so "3,20" sets maxValue 20, and type 2 takes
         // the third field. A list with too few fields throws ArrayIndexOutOfBoundsException, and
         // a non-numeric field throws NumberFormatException.
         parts = GraphicsUtil.split(value, ",");
         Integer.parseInt(parts[0]);
         this.maxValue = Integer.parseInt(parts[1]);
         return;
      case 2:
         parts = GraphicsUtil.split(value, ",");
         Integer.parseInt(parts[0]);
         Integer.parseInt(parts[1]);
         this.maxValue = Integer.parseInt(parts[2]);
         return;
      case 3:
      case 4:
      case 5:
      case 7:
         this.maxValue = Integer.parseInt(value);
         return;
      default:
      }
   }

   public final void drawIcon(Graphics g, int x, int y) {
   }

   public final void drawBar(Graphics g, int x, int y, int width, int height) {
      int textY = y + 18;
      Image icon = Game.instance.coinImage;
      g.drawImage(icon, x + 5, textY, 6);
      // Reaching the maximum draws a star and clamps currentValue, so the counter never shows more
      // than the maximum.
      if (this.currentValue >= this.maxValue) {
         Game.instance.drawStar(g, 1, x + 8, y + 10, 0);
         this.currentValue = this.maxValue;
      }

      String counter;
      GraphicsUtil.drawText(g, counter = this.currentValue + " / " + this.maxValue, x + width - 5, textY - 10, '\uff00', 0, 8);
      // The name gets the width left after the counter, two 10-pixel gaps and the icon. For
      // example, width 200, a 40-pixel counter and a 16-pixel icon leave 124.
      width -= GraphicsUtil.font.stringWidth(counter) + 10 * 2 + icon.getWidth();
      String[] lines;
      if ((lines = GraphicsUtil.wrapper.wrap(this.name, width)).length >= 2) {
         // Names that wrap to several lines start 7 pixels higher and step 15 pixels per line.
         textY -= 7;

         for(int index = 0; index < lines.length; ++index) {
            GraphicsUtil.drawText(g, lines[index], x + 10 + icon.getWidth(), textY, 16776960, 0, 6);
            textY += 15;
         }

      } else {
         GraphicsUtil.drawText(g, this.name, x + 10 + icon.getWidth(), textY, 16776960, 0, 6);
      }
   }

   public final void drawCard(Graphics g, int x, int y) {
   }
}
