/*
 * A single shared dialog for sending an item to a friend: two input fields, the first with input
 * type 0 and the second with type 1, plus a read-only item row and an optional gender row. It is
 * drawn over the screen that was current when show() ran. show() records that screen as parent and
 * puts focus back on the first field; update() and paint() run the parent first so the dialog lies
 * over it; hide() clears the soft keys and shows the parent again. Pointer taps and key slots 2
 * and 8 move focus, and typed keys go to the focused field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

public final class GiftToFriendScreen extends Screen {
   public String itemName;
   private String[] labels;
   /**
    * Only 0 and 8 draw a gender row in paint(); the default -1 draws none.
    */
   public int gender;
   public int itemId;
   public int amount;
   /**
    * Built lazily by getInstance(), so every caller shares one dialog, and its fields keep their
    * contents between shows.
    */
   private static GiftToFriendScreen instance;
   private InputField[] friends;
   private MenuItem closeCommand;
   private MenuItem sendCommand;
   private int itemWidth;
   private int contentX;
   /**
    * Index into friends of the field that key navigation treats as current; it is 0 after show()
    * and hide().
    */
   private int selected;
   /**
    * The screen that was current before this dialog; hide() returns to it, and update() and
    * paint() run it first.
    */
   private Screen parent;

   public static GiftToFriendScreen getInstance() {
      if(instance == null) {
         instance = new GiftToFriendScreen();
      }

      return instance;
   }

   public final void show() {
      // This is captured before super.show() so hide() can return to it.
      parent = Game.currentScreen;
      // The centre soft key starts as the first field's command, matching the focus set just
      // below.
      centerCommand = friends[0].command;
      friends[0].focused = true;

      for(int i = 1; i < friends.length; ++i) {
         friends[i].focused = false;
      }

      rightCommand = closeCommand;
      selected = 0;
      leftCommand = sendCommand;
      super.show();
   }

   public GiftToFriendScreen() {
      this.gender = -1;
      this.labels = new String[] { "T\u00EAn b\u1EA1n", "S\u1ED1 l\u01B0\u1EE3ng", "V\u1EADt ph\u1EA9m"};
      this.itemId = -1;
      this.amount = -1;
      this.selected = 0;
      // Wide screens get a centred dialog of Game.dialogWidth; narrow ones use the full width at y
      // 10. The height is four rows of lineHeight + 2 plus a fixed 40.
      if(Game.screenWidth > 160) {
         width = Game.dialogWidth;
         x = (Game.screenWidth - width) / 2;
         height = 4 * (lineHeight + 2) + 10 + 30;
         y = (Game.screenHeight - height) / 2;
      } else {
         width = Game.screenWidth;
         x = 0;
         height = 4 * (lineHeight + 2) + 10 + 30;
         y = 10;
      }

      // Fields start 70 pixels right of the dialog edge and stop 10 short of its right edge; for a
      // width of 200 they run 120 pixels, from x + 70 to x + 190.
      this.itemWidth = width - 80;
      this.contentX = x + 70;
      // This is the first row's y; each later row sits lineHeight + 4 lower, the same spacing
      // paint() uses for the labels.
      int rowY = y + 15 + (lineHeight + 2) / 2;
      this.friends = new InputField[2];

      for(int i = 0; i < 2; ++i) {
         this.friends[i] = new InputField();
         this.friends[i].y = rowY;
         this.friends[i].width = this.itemWidth;
         this.friends[i].height = lineHeight + 2;
         if(i == 1) {
            this.friends[1].setInputType(1);
         } else {
            this.friends[0].setInputType(0);
         }

         this.friends[i].focused = false;
         rowY += lineHeight + 4;
      }

      this.friends[0].focused = true;
      this.sendCommand = new MenuItem("G\u1EEDi t\u1EB7ng b\u1EA1n b\u00E8", new GiftSendAction(this));
      this.closeCommand = new MenuItem("\u0110\u00F3ng", new CloseGiftAction(this));
   }

   public final void hide() {
      // Clears all three soft keys and the key state before the parent is shown again.
      leftCommand = null;
      centerCommand = null;
      rightCommand = null;
      this.selected = 0;
      Game.clearKeys();
      parent.show();
   }

   public final void update() {
      // The parent keeps updating beneath the dialog.
      parent.update();

      for(int i = 0; i < this.friends.length; ++i) {
         InputField entry;
         // Each field slides toward contentX by half the remaining gap, rounded up: from 0 to 100
         // it moves to 50, 75, 88, 94, 97, 99 and 100 over seven frames.
         if((entry = this.friends[i]).x != this.contentX) {
            entry.x += this.contentX - entry.x + 1 >> 1;
         }

         entry.update();
      }

   }

   public final void handleInput() {
      // A tap focuses the field under the pointer and makes its command the centre key. A tap
      // outside every field unfocuses all of them but leaves selected and the centre key
      // unchanged.
      if(Game.pointerDown) {
         int count = this.friends.length;

         for(int i = 0; i < count; ++i) {
            InputField entry;
            if(Game.isPointerIn((entry = this.friends[i]).x, entry.y, entry.width, entry.height)) {
               this.selected = i;
               entry.focused = true;
               centerCommand = entry.command;
            } else {
               entry.focused = false;
            }
         }
      }

      // Key slot 2 steps back and slot 8 steps forward, wrapping at both ends; with two fields
      // either key toggles between them.
      if(Game.keys[2]) {
         --this.selected;
         if(this.selected < 0) {
            this.selected = this.friends.length - 1;
         }
      } else if(Game.keys[8]) {
         ++this.selected;
         if(this.selected >= this.friends.length) {
            this.selected = 0;
         }
      }

      // After a move, clears the keys, then focuses only the selected field and gives the centre
      // key its command.
      if(Game.keys[2] || Game.keys[8]) {
         Game.clearKeys();
         int count = this.friends.length;

         for(int i = 0; i < count; ++i) {
            InputField entry;
            if(this.selected == i) {
               entry = this.friends[i];
               entry.focused = true;
               centerCommand = entry.command;
            }

            entry = this.friends[i];
            entry.focused = this.selected == i;
         }
      }

      super.handleInput();
   }

   public final void keyPressed(int keyCode) {
      int count = this.friends.length;

      for(int i = 0; i < count; ++i) {
         // Keys go to each focused field before the base class handles them.
         if(this.friends[i].focused) {
            this.friends[i].handleKey(keyCode);
         }
      }

      super.keyPressed(keyCode);
   }

   public final void paint(Graphics g) {
      this.parent.paint(g);
      // Resets any translation left by the parent's paint so x and y are absolute, then clips
      // drawing to the dialog rectangle.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(x, y, width, height);
      PanelDrawer.drawPanel(g, x, y, width, height, 5553152, 2504448, 0);
      GraphicsUtil.drawText(g, "G\u1EEDi t\u1EB7ng b\u1EA1n b\u00E8", x + width / 2, y + 5, 16711680, 0, 1);
      int labelCount = this.labels.length;

      // Rows 0 and 1 label the two fields. Row 2 shows itemName at the first field's x, so it
      // slides in with the fields.
      for(int i = 0; i < labelCount; ++i) {
         if(i < 2) {
            GraphicsUtil.drawText(g, this.labels[i], x + 10, y + 15 + (lineHeight + 2) / 2 + i * (lineHeight + 4), 16776960, 0, 4);
         } else {
            GraphicsUtil.drawText(g, "V\u1EADt ph\u1EA9m", x + 10, y + 15 + (lineHeight + 2) / 2 + i * (lineHeight + 4), 16776960, 0, 4);
            GraphicsUtil.drawText(g, this.itemName, this.friends[0].x, y + 15 + (lineHeight + 2) / 2 + i * (lineHeight + 4), 16776960, 0, 4);
         }
      }

      // Row 3 is drawn only for gender 0 or 8, with a different value string for each.
      if(this.gender == 0) {
         GraphicsUtil.drawText(g, "Gi\u1EDBi t\u00EDnh", x + 10, y + 15 + (lineHeight + 2) / 2 + 3 * (lineHeight + 4), 16776960, 0, 4);
         GraphicsUtil.drawText(g, "\u0110\u1EF1c", this.friends[0].x, y + 15 + (lineHeight + 2) / 2 + 3 * (lineHeight + 4), 16776960, 0, 4);
      } else if(this.gender == 8) {
         GraphicsUtil.drawText(g, "Gi\u1EDBi t\u00EDnh", x + 10, y + 15 + (lineHeight + 2) / 2 + 3 * (lineHeight + 4), 16776960, 0, 4);
         GraphicsUtil.drawText(g, "C\u00E1i", this.friends[0].x, y + 15 + (lineHeight + 2) / 2 + 3 * (lineHeight + 4), 16776960, 0, 4);
      }

      int friendCount = this.friends.length;

      for(int i = 0; i < friendCount; ++i) {
         this.friends[i].paint(g);
      }

      super.paint(g);
   }

   /**
    * Static accessor that gives other classes of the package the two input fields.
    */
   static InputField[] getFriends(GiftToFriendScreen screen) {
      return screen.friends;
   }
}
