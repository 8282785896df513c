/*
 * Shows the fixed guide text in a scrollable panel drawn over the screen that was showing before,
 * which keeps updating underneath. The constructor wraps the text once and derives the lowest
 * scroll offset from the count of non-empty lines. update turns two key flags into a new scroll
 * target, and paint eases the offset toward that target and clamps it before drawing. show() must
 * run before the first paint or update, because both use the captured background.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

public final class GuideScreen extends Screen {

    public static GuideScreen instance = new GuideScreen();
    private String[] lines;
    private int viewWidth;
    private int viewHeight;
    private int offsetX;
    private int offsetY;
    /**
     * scrollY is the content offset in pixels. It is 0 at the top and goes negative as the text
     * moves up. targetScrollY is where the easing in paint is heading.
     */
    private int scrollY;
    private int targetScrollY;
    private int minScrollY;
    private int scrollDelta;
    private int scrollFraction;
    private Screen background;

    public void show() {
        // Read before super.show() runs. paint and update call this screen every frame, so a null
        // current screen would fail on the first frame.
        this.background = Game.currentScreen;
        super.show();
    }

    public GuideScreen() {
        String text = "    Thiên đường cá là game online vô cùng hấp dẫn thử tài nuôi cá của bạn. Sau khi tải về máy ứng dụng và đăng ký tài khoản mới qua hệ thống 8512 thành công hoặc sử dụng tài khoản bên Khu vườn địa đàng, Vua Bài là bạn có thể tham gia vào cộng đồng  Thiên đường cá rồi đó.\n    Với mỗi tài khoản khi đăng nhập lần đầu các bạn được hệ thống tặng 1000 Gold và 10 Dina, các bạn hãy vào cửa hàng mua cá giống và vật phẩm cần thiết để nuôi và lai tạo ra những chú cá xinh đẹp bạn nhé. Muốn nuôi được nhiều cá hơn bạn hãy vào Cửa hàng mua giấy phép mở rộng ao cá.\n    Trong cửa hàng có rất nhiều loại cá ứng với các level thoải mái cho bạn chọn lựa, trong đó có 3 siêu cá bạn có thể mua được bằng Dina hay được thưởng khi hoàn thành nhiệm vụ...\n    Ngoài việc nuôi , lai tạo cá bạn còn có thể mua đồ trang trí cho bể cá nhà mình, hay tặng quà cho bạn bè, làm nhiệm vụ để nhận thưởng,  thể hiện tài chém gió trên diễn đàn...\n    Oa hãy nhanh tay tham gia vào Thiên Đường Cá thôi nào bạn ơi!";
        this.viewWidth = Game.dialogWidth;
        this.offsetX = (Game.screenWidth - this.viewWidth) / 2;
        this.offsetY = 25;
        this.lines = GraphicsUtil.wrapper.wrap(text, this.viewWidth - 16);
        this.viewHeight = Game.screenHeight - Game.bottomBarHeight - this.offsetY;
        // Each non-empty line adds 15 pixels to the top offset plus 5. paint skips the same empty
        // lines, so the two loops must stay in step.
        int contentHeight = this.offsetY + 5;

        for(int index = 0; index < this.lines.length; ++index) {
            if(this.lines[index].length() > 0) {
                contentHeight += 15;
            }
        }

        // Lowest allowed scrollY. For example, 20 non-empty lines give contentHeight 330; with
        // screenHeight 320 and bottomBarHeight 20, this is -330+320-20-10 = -40.
        this.minScrollY = -contentHeight + Game.screenHeight - Game.bottomBarHeight - 10;
        this.rightCommand = new MenuItem("Đóng", new GuideCloseAction(this));
    }

    public void paint(Graphics g) {
        this.background.paint(g);
        g.translate(this.offsetX, this.offsetY);
        PanelDrawer.drawPanel(g, 0, 0, this.viewWidth, this.viewHeight, 10871552, 2504448, 1);
        if(this.scrollY != this.targetScrollY) {
            // ease the scroll position toward the target, keeping the sub-step remainder
            this.scrollDelta = (this.targetScrollY - this.scrollY) * 2;
            this.scrollFraction += this.scrollDelta;
            // Adds the accumulated sixteenths, so each frame covers about an eighth of the
            // remaining gap. Going from 0 toward -40, the first frame gives -80>>4 = -5, and the
            // arithmetic shift rounds negative values down.
            this.scrollY += this.scrollFraction >> 4;
            this.scrollFraction &= 15;
            if(this.scrollY > 0) {
                this.scrollY = this.targetScrollY = 0;
            }

            if(this.scrollY < this.minScrollY) {
                this.scrollY = this.targetScrollY = this.minScrollY;
            }
        }

        g.setClip(0, 5, this.viewWidth, this.viewHeight - 10);
        g.translate(0, this.scrollY);
        int x = 10;
        int y = 10;

        for(int index = 0; index < this.lines.length; ++index) {
            if(this.lines[index].length() > 0) {
                GraphicsUtil.drawText(g, this.lines[index], x, y, 3801117, 4);
                y += 15;
            }
        }

        super.paint(g);
    }

    static Screen getBackground(GuideScreen screen) {
        return screen.background;
    }

    public void update() {
        this.background.update();
        int target;
        // The flag is cleared after use, so one press moves the target by one step. The step
        // counts from the current scrollY, not from the previous target.
        if(Game.keys[2]) {
            target = this.scrollY + Game.keyScrollStep;
            this.targetScrollY = target;
            Game.keys[2] = false;
        } else if(Game.keys[8]) {
            target = this.scrollY - Game.keyScrollStep;
            this.targetScrollY = target;
            Game.keys[8] = false;
        }

    }
}
