/*
 * Holds a player's level, experience and display data on top of Item. It draws them either as a
 * compact card with gold, dina and a level progress bar or as a list row whose value follows the
 * current ranking tab. Money changes are not applied at once: addPending or subtractPending queue
 * them per slot (0 gold, 1 dina), and each stepCounters call moves money toward the target by
 * about a fifth of the queued amount. The static textsReady flag caches the card texts;
 * stepCounters clears it whenever money moves, and drawCard then rebuilds them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PlayerInfo extends Item {
   /**
    * Percent through the current level, set by updateProgress(); drawCard truncates it to an int
    * for the bar.
    */
   private float progress;
   private ScrollingLabel scrollingLabel;
   private String goldText;
   public int level;
   public String levelText;
   public int exp;
   private int textWidth;
   /**
    * Money still to apply per slot (0 gold, 1 dina); a positive amount adds and a negative one
    * removes.
    */
   private int[] pending;
   /**
    * Amount stepCounters moves per call for each slot: a fifth of pending, raised to 1 or -1 when
    * that is zero.
    */
   private int[] step;
   public String description;
   public String title;
   public String text;
   public String label;
   public String hint;
   public int rank;
   private String dinaText;
   private String displayName;
   public String note;
   public boolean enabled;
   public int iconIndex;
   /**
    * canvas, drawX and drawY record the arguments of the last drawCard call.
    */
   public Graphics canvas;
   public int drawX;
   public int drawY;
   /**
    * Shared by all instances, so money moving on any one instance makes every card rebuild its
    * texts on its next draw.
    */
   public static boolean textsReady;
   public int count;
   public String extra;
   public int score;
   /**
    * areaWidth and areaBottom record the card's width and the y where its 40-pixel panel ends;
    * drawCard sets them on every call.
    */
   public int areaWidth;
   public int areaBottom;
   /** Cleared whenever a world is loaded. */
   public static boolean isSaved;
   /** The login the JAD gives; kept across profiles. */
   public static String userName;
   public static String password;

   public PlayerInfo() {
      text = "";
      hint = "";
      rank = 0;
      note = "";
      goldText = "";
      dinaText = "";
      displayName = "";
      new Vector();
      iconIndex = 0;
      pending = new int[] { 0, 0 };
      step = new int[] { 0, 0 };
   }

   public final int getLevel() {
      return level;
   }

   /**
    * Pending 23 gives step 4, so stepCounters applies 4 five times and then the last 3. A small
    * total such as 3 gives step 0, which is raised to 1.
    */
   public final void addPending(int delta, int type) {
      if (delta == 0) {
         return;
      }

      pending[type] += delta;
      step[type] = pending[type] / 5;
      if (step[type] == 0) {
         step[type] = pending[type] < 0 ? -1 : 1;
      }
   }

   /**
    * For example, pending -23 gives a step of -4. A zero step becomes one towards the pending
    * total, whatever its sign.
    */
   public final void subtractPending(int delta, int type) {
      if (delta == 0) {
         return;
      }

      pending[type] -= delta;
      step[type] = pending[type] / 5;
      if (step[type] == 0) {
         step[type] = pending[type] > 0 ? 1 : -1;
      }
   }

   public final void updateProgress() {
      // Level L starts at 500*L*L experience and the next at 500*(L+1)*(L+1), a band of
      // 500*(2L+1); the result is the percent of that band covered. With level 3 and exp 4600 it
      // is 100 / 3500 * 100, about 2.86. Call updateLevel() first, or the band belongs to an old
      // level.
      progress = (float)(exp - level * level * 500) / (500 * (2 * level + 1)) * 100.0F;
   }

   public final boolean updateLevel() {
      boolean leveledUp = false;
      // exp / 500 is an integer division done before the square root: exp 4600 gives 9 and level
      // 3, while exp 4499 gives 8 and level 2.
      int nl = (int)Math.sqrt(exp / 500);
      // Returns true only when the level rises; a fall still updates level but returns false.
      if (level < nl) {
         leveledUp = true;
      }

      level = nl;
      levelText = "Lv " + level;
      return leveledUp;
   }

   public final void drawIcon(Graphics g, int x, int y) {
      Game.instance.drawSmallFish(g, iconIndex, x, y, 0);
   }

   // Moves the displayed gold and dina amounts a step towards their targets
   public final void stepCounters() {
      for (int i = 0; i < 2; ++i) {
         // Moves a whole step while more than one step remains, then applies the remainder and
         // stops. With pending 23 and step 4, money gains 4 five times and then 3.
         if (pending[i] != 0) {
            if (Math.abs(pending[i]) > Math.abs(step[i])) {
               pending[i] -= step[i];
               money[i] += step[i];
               if (textsReady) {
                  textsReady = false;
               }
            } else {
               money[i] += pending[i];
               pending[i] = 0;
               if (textsReady) {
                  textsReady = false;
               }
            }
         }
      }
   }

   public final void drawCard(Graphics g, int x, int y) {
      this.canvas = g;
      this.drawX = x;
      this.drawY = y;
      // Rebuilds the texts and textWidth only while the shared flag is clear; otherwise it reuses
      // the cached ones.
      if (!textsReady) {
         this.goldText = this.money[0] + " " + "Gold";
         this.dinaText = this.money[1] + " " + "Dina";
         this.displayName = this.name;
         // A name longer than 10 characters shows as its first 10 plus three dots, so a
         // 14-character name shows 13 characters.
         if (this.displayName.length() > 10) {
            this.displayName = this.displayName.substring(0, 10);
            this.displayName = this.displayName + "...";
         }
         int goldWidth = GraphicsUtil.font.stringWidth(this.goldText);
         int dinaWidth = GraphicsUtil.font.stringWidth(this.dinaText);
         // textWidth is the widest of the gold, dina and name texts. The panel is 60 pixels wider
         // to make room for the icon and the bar.
         this.textWidth = goldWidth > dinaWidth?goldWidth:dinaWidth;
         int nameWidth = GraphicsUtil.font.stringWidth(this.displayName);
         this.textWidth = this.textWidth > nameWidth?this.textWidth:nameWidth;
         textsReady = true;
      }

      int panelWidth = 60 + this.textWidth;
      PanelDrawer.drawPanel(g, x, y, panelWidth, 40, 10871552, 2570240, 1);
      PanelDrawer.drawButton(g, x, y + 40, 50, 10, 10871552, 2570240, 1, 1);
      areaWidth = panelWidth;
      areaBottom = y + 40;


      g.setColor(2451533);
      g.fillRect(x + 4, y + 5, 32, 32);
      // A negative iconIndex is drawn as fish 0, here and in drawPanel.
      Game.instance.drawSmallFish(g, this.iconIndex > 0?this.iconIndex:0, x + 2, y + 5, 0);

      g.setColor(0);
      g.fillRect(x + 38, y + 5, 4, 32);
      g.setColor(16776960);
      // The bar fills from the bottom: at progress 50.7 the int is 50, so 16 of 32 pixels are
      // filled, starting 16 below the bar's top.
      g.fillRect(x + 38, y + 5 + 32 - 32 * (int)this.progress / 100, 4, 32 * (int)this.progress / 100);

      GraphicsUtil.drawText(g, this.levelText, x + 25, y + 43, 0, 3);
      GraphicsUtil.drawText(g, this.displayName, x + 50 + this.textWidth / 2, y + 4, 0, 1);
      Game.instance.drawCoin(g, 0, x + 45, y + 18, 0);
      GraphicsUtil.drawText(g, this.goldText, x + 55, y + 16, 0, 4);
      Game.instance.drawCoin(g, 1, x + 45, y + 28, 0);
      GraphicsUtil.drawText(g, this.dinaText, x + 55, y + 26, 0, 4);
   }

   public final void drawPanel(Graphics g, int x, int y, int width, int height, boolean scrolling) {
      // The scrolling hint label is made on first use from the hint at that time and reused
      // afterwards. Only its y is reset on each draw, to two thirds of the row height plus 8.
      if (this.scrollingLabel == null) {
         this.scrollingLabel = new ScrollingLabel(45, y, width - 50, this.hint);
      }

      this.scrollingLabel.setScrolling(scrolling);
      this.scrollingLabel.update();
      int third = height / 3;
      this.scrollingLabel.setY(y + third * 2 + 8);
      this.scrollingLabel.draw(g);
      g.setColor(5553152);
      g.fillRect(0, y, height - 10, height);
      Game.instance.drawSmallFish(g, this.iconIndex > 0?this.iconIndex:0, 1, y + 7, 0);
      if (this.enabled) {
         GraphicsUtil.drawText(g, "On", 0 + width - 30, y + third + 5, '\uff00', 0, 6);
      } else {
         GraphicsUtil.drawText(g, "Off", 0 + width - 30, y + third + 5, 16711680, 0, 6);
      }

      int textX = 0 + (height + 10);
      // With rankingTab -1 the row shows this player's own name and level.
      if (GameScreen.getInstance().rankingTab == -1) {
         GraphicsUtil.drawText(g, this.name, textX - 15, y + third - 8, '\uff00', 0, 6);
         GraphicsUtil.drawText(g, "C\u1ea5p \u0111\u1ed9:", textX - 15, y + third + 8, 16776960, 0, 6);
         GraphicsUtil.drawText(g, " " + this.level, textX + 27, y + third + 8, '\uff00', 0, 6);
         return;
      }

      PlayerInfo entry;
      // For tabs 0, 1 and 2 the value shown (level, gold or dina) comes from the ranking entry at
      // ListScreen's current index. If that tab's list is null, no value row is drawn.
      if (GameScreen.getInstance().rankingTab == 0 && Catalog.getInstance().levelRanking != null) {
         entry = (PlayerInfo)Catalog.getInstance().levelRanking.elementAt(ListScreen.getInstance().index);
         GraphicsUtil.drawText(g, this.name, textX - 15, y + third - 8, '\uff00', 0, 6);
         GraphicsUtil.drawText(g, "C\u1ea5p \u0111\u1ed9:", textX - 15, y + third + 8, 16776960, 0, 6);
         GraphicsUtil.drawText(g, "  " + entry.level, textX + 27, y + third + 8, '\uff00', 0, 6);
         return;
      }

      if (GameScreen.getInstance().rankingTab == 1 && Catalog.getInstance().goldRanking != null) {
         entry = (PlayerInfo)Catalog.getInstance().goldRanking.elementAt(ListScreen.getInstance().index);
         GraphicsUtil.drawText(g, this.name, textX - 15, y + third - 8, '\uff00', 0, 6);
         GraphicsUtil.drawText(g, "Gold:", textX - 15, y + third + 8, 16776960, 0, 6);
         GraphicsUtil.drawText(g, " " + entry.money[0], textX + 27, y + third + 8, '\uff00', 0, 6);
         return;
      }

      if (GameScreen.getInstance().rankingTab == 2 && Catalog.getInstance().dinaRanking != null) {
         entry = (PlayerInfo)Catalog.getInstance().dinaRanking.elementAt(ListScreen.getInstance().index);
         GraphicsUtil.drawText(g, this.name, textX - 15, y + third - 8, '\uff00', 0, 6);
         GraphicsUtil.drawText(g, "Dina:", textX - 15, y + third + 8, 16776960, 0, 6);
         GraphicsUtil.drawText(g, " " + entry.money[1], textX + 27, y + third + 8, '\uff00', 0, 6);
      }
   }
}
