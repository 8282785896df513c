/*
 * Runs a popup over the screen that was current when it opened, listing creatures in numbered
 * tabs, one tab per Vector given to setFishLists. Each frame, update advances the background, the
 * slide-in offset, the list scroll and the scrolling label. paint draws the background first, then
 * the panel, the tabs, a button that rebuilds the rows, the clipped list and the selected
 * creature's info. handleInput turns taps, digit keys and direction keys into changes of
 * selectedTab and selectedRow, and refreshRows and updateDetail keep labels, scroll limits and the
 * label text in step. show must run before update, paint or close, since all three use the
 * remembered background.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class BreedingScreen extends Screen {
    private static BreedingScreen instance;
    /**
     * One Vector per tab. Elements are read as Entry for their names and, in paint, as Creature,
     * so each element must be both.
     */
    private Vector[] fishLists;
    private String[] tabLabels;
    private int tabCount;
    /**
     * Prefix text for each row of the current tab, "1 " to "n ", rebuilt by refreshRows.
     */
    private String[] rowLabels;
    public int selectedTab;
    public int selectedRow;
    /**
     * Used only with visibleRowLimit to size the popup in the constructor.
     */
    private int rowHeightUnits;
    private int panelWidth;
    private int listWidth;
    private int pageCount;
    /**
     * Three rows: feeds the popup height and is the floor for pageCount.
     */
    private int visibleRowLimit;
    /**
     * Largest scroll value for the current tab; 0 when all rows fit in the list box.
     */
    private int maxScroll;
    /**
     * Draws the selected row's number and name in place of the plain text paint uses for the other
     * rows; updateDetail moves it onto that row.
     */
    private ScrollingLabel detailBox;
    /**
     * Screen that was current at show. It is updated and painted under the popup every frame and
     * shown again on close.
     */
    private Screen background;
    /**
     * Marked row in tabs other than 0, painted in the highlight colour; -1 means none.
     */
    public int highlightRow;
    /**
     * Mark for tab 0, kept apart from highlightRow so two tabs can each mark a row; removeSelected
     * deletes both marked rows.
     */
    public int highlightRowTab0;
    public int removeIndex;
    public int removeTab;
    /**
     * -1 means no parent picked; reset clears both.
     */
    public int selectedMale = -1;
    public int selectedFemale = -1;
    
    public BreedingScreen() {
        this.selectedTab = 0;
        this.selectedRow = 0;
        this.rowHeightUnits = 43;
        this.visibleRowLimit = 3;
        this.highlightRow = -1;
        this.highlightRowTab0 = -1;
        this.removeIndex = -1;
        this.removeTab = -1;
        // Width is 43*4 + 12 + 30 = 214 and height is 43*3 + 2*4 + 60 = 197 pixels, fixed for the
        // life of the popup.
        this.width = (this.rowHeightUnits << 2) + 12 + 3 * 10;
        this.height = this.rowHeightUnits * this.visibleRowLimit + 2 * (this.visibleRowLimit + 1) + 60;
        // The popup is centred on the canvas, so main.Game must exist before the first
        // getInstance call.
        this.x = main.Game.menuX - this.width / 2;
        this.y = (main.Game.screenHeight - this.height) / 2;
        this.rightCommand = new MenuItem("Đóng", new CloseBreedingAction(this));
        this.leftCommand = new MenuItem("Lai cá", new StartBreedingAction(this));
        // The field is always null in a new object, so the label is always made here, empty and at
        // the middle of row 0; later calls only update it.
        if (detailBox == null) {
            this.detailBox = new ScrollingLabel(3, this.selectedRow * Screen.rowHeight + 1 + Screen.rowHeight / 2, 130, "");
        }
    }
    
    /**
     * Lazily made single popup. Its position is computed once, from the main.Game values at that
     * moment.
     */
    public static BreedingScreen getInstance() {
        if (BreedingScreen.instance == null) {
            BreedingScreen.instance = new BreedingScreen();
        }
        return BreedingScreen.instance;
    }
    
    public final void show() {
        // Remembers the screen under the popup and starts 50 pixels below the bottom edge, so
        // update slides it up.
        this.background = main.Game.currentScreen;
        this.slideOffset = main.Game.screenHeight + 50;
        super.show();
    }
    
    public final void close() {
        // Needs show to have run first, or background is null. The remembered screen is shown
        // after the world, so it is the last one shown.
        if (BreedingState.getInstance().active) {
            BreedingState.getInstance().active = false;
        }
        main.Game.world.show();
        this.background.show();
        System.gc();
    }
    
    /**
     * Forgets the picked parents and their row marks.
     */
    public final void reset() {
        this.selectedMale = -1;
        this.selectedFemale = -1;
        this.highlightRowTab0 = -1;
        this.highlightRow = -1;
    }

    /**
     * Each Vector becomes one tab, labelled from "1". At least one Vector is needed, because
     * refreshRows reads tab 0 at once. New lists start with no picks.
     */
    public final void setFishLists(final Vector[] fishLists, final MenuItem command) {
        // reset clears row marks that point into the previous lists.
        this.reset();
        this.selectedTab = 0;
        this.centerCommand = null;
        this.centerCommand = command;
        this.fishLists = null;
        this.fishLists = fishLists;
        this.tabCount = this.fishLists.length;
        this.tabLabels = new String[this.tabCount];
        for (int i = 0; i < this.tabCount; ++i) {
            this.tabLabels[i] = String.valueOf(i + 1);
        }
        // Restarts the slide-in from the bottom edge and puts the list back at its top before the
        // rows are rebuilt.
        this.slideOffset = main.Game.screenHeight;
        this.targetScroll = 0;
        this.scroll = 0;
        this.refreshRows();
    }
    
    /**
     * Rebuilds what depends on the current tab and sets the selection back to row 0. With an empty
     * tab the labels array is empty, maxScroll is 0 and the label keeps its old text.
     */
    private void refreshRows() {
        this.focusIndex = 0;
        this.rowLabels = null;
        this.rowLabels = new String[this.fishLists[this.selectedTab].size()];
        for (int i = 0; i < this.fishLists[this.selectedTab].size(); ++i) {
            this.rowLabels[i] = new StringBuffer().append(i + 1).append(" ").toString();
        }
        // pageCount is the size divided by 3 rounded up, never below 3: 7 entries give 3, 10 give
        // 4, none give 3.
        this.pageCount = this.fishLists[this.selectedTab].size() / 3;
        if (this.fishLists[this.selectedTab].size() % 3 != 0) {
            this.pageCount = this.fishLists[this.selectedTab].size() / 3 + 1;
        }
        if (this.pageCount < this.visibleRowLimit) {
            this.pageCount = this.visibleRowLimit;
        }
        this.panelWidth = 0;
        this.listWidth = 0;
        // panelWidth is one rowHeight per entry plus 4, capped at five rows plus 4; the drag
        // scaling in handleInput divides by it.
        for (int i = 0; i < this.fishLists[this.selectedTab].size(); ++i) {
            this.panelWidth += Screen.rowHeight;
        }
        this.listWidth += 10;
        if (this.listWidth < 100) {
            this.listWidth = 100;
        }
        this.panelWidth += 4;
        if (this.fishLists[this.selectedTab].size() > 5) {
            this.panelWidth = Screen.rowHeight * 5 + 4;
        }
        this.selectedRow = 0;
        // 144 is the list clip height used in paint, so the list scrolls until its last row
        // reaches the bottom. Short lists get 0.
        this.maxScroll = this.fishLists[this.selectedTab].size() * Screen.rowHeight - 144;
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        // With selectedRow just set to 0 this is negative and clamps to 0, and scroll snaps there
        // at once.
        this.targetScroll = this.selectedRow * Screen.rowHeight - 4 * Screen.rowHeight;
        if (this.targetScroll > this.maxScroll) {
            this.targetScroll = this.maxScroll;
        }
        if (this.targetScroll < 0) {
            this.targetScroll = 0;
        }
        if (this.selectedRow == this.fishLists[this.selectedTab].size() - 1 || this.selectedRow == 0) {
            this.scroll = this.targetScroll;
        }
        // Only a non-null first entry touches the label. The constructor always creates detailBox,
        // so the update branch is the one taken.
        if (this.selectedRow < this.fishLists[this.selectedTab].size()) {
            final Entry entry;
            if ((entry = (Entry)this.fishLists[this.selectedTab].elementAt(this.selectedRow)) != null) {
                if (this.detailBox == null) {
                    this.detailBox = new ScrollingLabel(3, this.selectedRow * Screen.rowHeight + 1 + Screen.rowHeight / 2, 130, new StringBuffer().append(this.selectedRow + 1).append(" ").append(entry.name).toString());
                    this.detailBox.setScrolling(true);
                }
                else {
                    this.updateDetail();
                }
            }
        }
    }
    
    public final void update() {
        this.background.update();
        // The offset halves toward 0 each frame: 370 becomes 185, 92, 46, 23, 11, 5, 2, 1, 0.
        // Unary minus binds before the shift, so a negative offset stalls at -1, where -(-1) >> 1
        // is 0; the next check turns that into 0.
        if (this.slideOffset != 0) {
            this.slideOffset += -this.slideOffset >> 1;
        }
        if (this.slideOffset == -1) {
            this.slideOffset = 0;
        }
        this.animateScroll();
        if (this.detailBox != null) {
            this.detailBox.update();
        }
    }
    
    /**
     * Every path ends in super.handleInput, the early returns after a tab change included. The key
     * flags acted on here are cleared so each press acts once.
     */
    public final void handleInput() {
        boolean moved = false;
        if (main.Game.pointerDown) {
            int tabY;
            if (main.Game.isPointerIn(this.x, this.y, this.width, this.height)) {
                // This is the rectangle of the button painted in paint. A tap on it rebuilds
                // the rows of the current tab.
                if (main.Game.isPointerIn(55 + this.x, 5 + this.y, 70, 25)) {
                    this.refreshRows();
                }
                else {
                    // Tab hit boxes are 60 by 20, stacked from 25 below the top like the tab
                    // buttons in paint. The first hit selects that tab and ends the frame.
                    tabY = 25;
                    for (int i = 0; i < this.tabCount; ++i) {
                        if (main.Game.isPointerIn(5 + this.x, tabY + this.y, 60, 20)) {
                            this.selectTab(i);
                            super.handleInput();
                            return;
                        }
                        tabY += 20;
                    }
                }
            }
            // Inside the list box, drag is how far the pointer moved up since it was pressed.
            if (main.Game.isPointerIn(this.x + 60, this.y + 25, this.width - 60, this.height - 25)) {
                int drag;
                // Long lists scale the drag by entries*rowHeight / ((panelWidth+15)*2) in integer
                // division. Until the list is at least 2*(panelWidth+15) tall that factor is 0 and
                // the raw distance is used.
                if ((drag = this.fishLists[this.selectedTab].size() * Screen.rowHeight / (this.panelWidth + 15 << 1)) != 0) {
                    drag *= main.Game.pressY - main.Game.pointerY;
                }
                else {
                    drag = main.Game.pressY - main.Game.pointerY;
                }
                if (main.Game.pointerDown) {
                    this.targetScroll = this.scroll + drag;
                    if (this.targetScroll < 0) {
                        this.targetScroll = 0;
                    }
                    if (this.targetScroll > this.maxScroll) {
                        this.targetScroll = this.maxScroll;
                    }
                    final int listTop = this.y + 25;
                    // A tap that does not move counts as a move, so the block after the keys
                    // recentres the view on the tapped row.
                    if (drag == 0) {
                        moved = true;
                    }
                    final int selectedRow;
                    // Row under the pointer, in list coordinates. Tapping the row that is already
                    // selected without dragging also sets keys[5].
                    if (this.selectedRow == (selectedRow = (this.targetScroll + main.Game.pointerY - listTop) / Screen.rowHeight) && drag == 0) {
                        main.Game.keys[5] = true;
                    }
                    this.selectedRow = selectedRow;
                    // Clamps the row to the list. An empty list leaves row 0, as the keys do.
                    if (this.selectedRow >= this.fishLists[this.selectedTab].size()) {
                        this.selectedRow = this.fishLists[this.selectedTab].size() - 1;
                    }
                    if (this.selectedRow < 0) {
                        this.selectedRow = 0;
                    }
                    this.updateDetail();
                }
            }
            else if (!main.Game.isPointerIn(0, main.Game.screenHeight - main.Game.bottomBarHeight, main.Game.screenWidth, main.Game.bottomBarHeight)) {
                // Reached by taps outside the list box and outside the bottom bar.
                main.Game.keys[13] = true;
            }
        }
        // Digit keys 1 to tabCount pick that tab directly.
        for (int i = 0; i < this.tabCount; ++i) {
            if (main.Game.digitKeys[i + 1]) {
                this.selectTab(i);
                main.Game.digitKeys[i + 1] = false;
                super.handleInput();
                return;
            }
        }
        // keys[2] and keys[8] step the row by one and wrap at both ends; an empty tab keeps row 0.
        if (main.Game.keys[2]) {
            moved = true;
            main.Game.keys[2] = false;
            --this.selectedRow;
            if (this.selectedRow < 0) {
                if (this.fishLists[this.selectedTab].size() > 0) {
                    this.selectedRow = this.fishLists[this.selectedTab].size() - 1;
                }
                else {
                    this.selectedRow = 0;
                }
            }
            this.updateDetail();
        }
        else if (main.Game.keys[8]) {
            moved = true;
            main.Game.keys[8] = false;
            ++this.selectedRow;
            if (this.selectedRow > this.fishLists[this.selectedTab].size() - 1) {
                this.selectedRow = 0;
            }
            this.updateDetail();
        }
        // keys[4] and keys[6] step the tab, and selectTab wraps past either end.
        if (main.Game.keys[4]) {
            this.selectTab(this.selectedTab - 1);
            main.Game.keys[4] = false;
        }
        else if (main.Game.keys[6]) {
            this.selectTab(this.selectedTab + 1);
            main.Game.keys[6] = false;
        }
        // Keeps the selected row four rows below the top of the view where the list allows: row 6
        // aims at 2*rowHeight, clamped to 0..maxScroll. Landing on the first or last row sets
        // scroll at once, so a wrap does not animate across the whole list.
        if (moved) {
            this.targetScroll = this.selectedRow * Screen.rowHeight - 4 * Screen.rowHeight;
            if (this.targetScroll > this.maxScroll) {
                this.targetScroll = this.maxScroll;
            }
            if (this.targetScroll < 0) {
                this.targetScroll = 0;
            }
            if (this.selectedRow == this.fishLists[this.selectedTab].size() - 1 || this.selectedRow == 0) {
                this.scroll = this.targetScroll;
            }
        }
        super.handleInput();
    }
    
    /**
     * Text becomes "n name", y goes to the middle of the row, x back to 3, and scrolling restarts.
     * Nothing changes when the row is past the end or the entry is null. detailBox must exist,
     * which the constructor ensures.
     */
    public final void updateDetail() {
        if (this.selectedRow < this.fishLists[this.selectedTab].size()) {
            final Entry entry;
            if ((entry = (Entry)this.fishLists[this.selectedTab].elementAt(this.selectedRow)) != null) {
                this.detailBox.setText(new StringBuffer().append(this.selectedRow + 1).append(" ").append(entry.name).toString());
                this.detailBox.setY(this.selectedRow * Screen.rowHeight + 1 + Screen.rowHeight / 2);
                this.detailBox.resetPosition(3);
                this.detailBox.setScrolling(true);
            }
        }
    }
    
    /**
     * Wraps only one step past either end: tabCount becomes 0 and -1 becomes the last tab. Callers
     * here pass in-range values or one step over. refreshRows then resets the row to 0.
     */
    private void selectTab(final int selectedTab) {
        this.selectedTab = selectedTab;
        if (this.selectedTab == this.tabCount) {
            this.selectedTab = 0;
        }
        if (this.selectedTab < 0) {
            this.selectedTab = this.tabCount - 1;
        }
        this.refreshRows();
    }
    
    /**
     * After the first translate everything is drawn in popup coordinates. The background is
     * painted first so the popup covers it.
     */
    public final void paint(final Graphics graphics) {
        this.background.paint(graphics);
        graphics.translate(this.x, this.y);
        PanelDrawer.drawPanel(graphics, 0, 0, this.width, this.height - 20, 5553152, 2504448, 0);
        int tabY = 25;
        // Tabs stack downward 20 pixels apart from y 25; the selected tab is drawn wider, starting
        // at x 5 instead of 25.
        for (int i = 0; i < this.tabCount; ++i) {
            if (i == this.selectedTab) {
                PanelDrawer.drawButton(graphics, 5, tabY, 60, 20, 15203124, 7311872, 2, 2);
                Game.instance.drawCrab(graphics, i, 30, tabY + 5, 0);
            }
            else {
                PanelDrawer.drawButton(graphics, 25, tabY, 50, 20, 10871552, 5512199, 1, 2);
                Game.instance.drawCrab(graphics, i, 35, tabY + 5, 0);
            }
            GraphicsUtil.drawText(graphics, this.tabLabels[i], 20, tabY + 2, 16776960, 0, 0);
            tabY += 20;
        }
        // Same rectangle that handleInput tests to rebuild the rows.
        PanelDrawer.drawButton(graphics, 55, 5, 70, 25, 15203124, 7311872, 2, 0);
        GraphicsUtil.drawText(graphics, "Lai cá", 90, 6, 16777215, 7603204, 5);
        PanelDrawer.drawPanel(graphics, 55, 20, 145, 155, 14221064, 7311872, 2);
        graphics.setColor(2451533);
        graphics.fillRect(60, 25, 135, 145);
        if (this.fishLists[this.selectedTab] != null) {
            // Clips to the list box and shifts up by scroll, so row i sits at i*rowHeight in list
            // coordinates.
            graphics.setClip(60, 25, 135, 144);
            graphics.translate(60, 25 - this.scroll);
            for (int i = 0; i < this.fishLists[this.selectedTab].size(); ++i) {
                if (i == this.selectedRow) {
                    graphics.setColor(5553152);
                    graphics.fillRect(-1, i * Screen.rowHeight + 1, 135, Screen.rowHeight);
                }
                // The mark fill comes after the selection fill, so a marked row keeps the mark
                // colour while selected. Tab 0 uses its own mark.
                if (this.selectedTab == 0) {
                    if (this.highlightRowTab0 != -1 && i == this.highlightRowTab0) {
                        graphics.setColor(16749576);
                        graphics.fillRect(-1, this.highlightRowTab0 * Screen.rowHeight + 1, 135, Screen.rowHeight);
                    }
                }
                else if (this.highlightRow != -1 && i == this.highlightRow) {
                    graphics.setColor(16749576);
                    graphics.fillRect(-1, this.highlightRow * Screen.rowHeight + 1, 135, Screen.rowHeight);
                }
                // The selected row's text comes from detailBox, which updateDetail placed in these
                // same list coordinates.
                if (i == this.selectedRow) {
                    this.detailBox.drawColored(graphics, 16777215);
                }
                else {
                    final Entry entry;
                    final String name = (entry = (Entry)this.fishLists[this.selectedTab].elementAt(i)).name;
                    GraphicsUtil.drawText(graphics, this.rowLabels[i], 3, 4 + i * Screen.rowHeight, 16777215, 0);
                    GraphicsUtil.drawText(graphics, name, 3 + GraphicsUtil.font.stringWidth(this.rowLabels[i]), 4 + i * Screen.rowHeight, 16777215, 0);
                }
            }
            // Undoes every translation at once, so the info and super.paint draw in screen
            // coordinates with a full-screen clip.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            graphics.setClip(0, 0, main.Game.screenWidth, main.Game.screenHeight);
            // The info is right-aligned by the name width and sits just under the selected row:
            // list top y+25, minus scroll, plus one row and 4.
            if (this.selectedRow < this.fishLists[this.selectedTab].size()) {
                final Creature creature;
                (creature = (Creature)this.fishLists[this.selectedTab].elementAt(this.selectedRow)).drawInfo(graphics, main.Game.screenWidth - GraphicsUtil.font.stringWidth(creature.name), 4 + (this.selectedRow + 1) * Screen.rowHeight + this.y + 25 - this.scroll);
            }
        }
        super.paint(graphics);
    }
    
    /**
     * Deletes the marked rows from tabs 0 and 1 and clears all marks. Both marks must be valid
     * indices and there must be at least two tabs, or the Vector removal throws.
     */
    public final void removeSelected() {
        this.fishLists[0].removeElementAt(this.highlightRowTab0);
        this.fishLists[1].removeElementAt(this.highlightRow);
        this.highlightRowTab0 = -1;
        this.highlightRow = -1;
        this.removeTab = -1;
        this.removeIndex = -1;
    }
    
    /**
     * Moves a quarter of the remaining distance per frame in 1/16 steps and keeps the fraction in
     * scrollAccum. From 0 toward 100 the step is 400, scroll gains 25 and 0 carries; next 75 gives
     * 300, scroll gains 18 and 12 carries. The mask keeps the carry in 0..15 for negative sums
     * too, so moving up rounds the same way.
     */
    public final void animateScroll() {
        if (scroll != targetScroll) {
            scrollStep = (targetScroll - scroll) << 2;
            scrollAccum += scrollStep;
            scroll += scrollAccum >> 4;
            scrollAccum &= 0xF;
        }
    }
}
