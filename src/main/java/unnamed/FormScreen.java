/*
 * Shows a titled panel of input rows over the screen that was current when open ran. update and
 * paint forward to that parent first, so it keeps running and stays visible below. Up/down and
 * taps move the focus, which sets the centre command to the focused row's own command, and raw
 * keys go to the focused row. The static builders fill the rows, then call open with a send
 * command that reads the trimmed texts, sends them and closes. close goes back to the parent only
 * if the form is still current.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.FishWorldMidlet;
import main.Game;

/**
 * A form over the current screen: labelled input rows, the focused row's command on the centre
 * key, a send command on the left and "Đóng" on the right. The player menu's forms are made here.
 */
public class FormScreen extends Screen {
    private InputField[] inputs;
    private final String title;
    private final String[] labels;
    private Screen parent;
    private int focus;

    FormScreen(String title, String[] labels) {
        this.title = title;
        this.labels = labels;
        inputs = new InputField[labels.length];
        // The panel is dialogWidth wide, centred, and sits a third of the way down the free
        // height. With lineHeight 15 and three rows, height is 30 + 3 * 21 = 93 and the rows sit
        // at y + 24, y + 45 and y + 66.
        width = Game.dialogWidth;
        x = (Game.screenWidth - width) / 2;
        height = 30 + labels.length * (lineHeight + 6);
        y = (Game.screenHeight - height) / 3;
        for (int i = 0; i < labels.length; i++) {
            inputs[i] = new InputField();
            // Fields start 80 px in, after the labels, and end 8 px before the panel's right edge.
            inputs[i].x = x + 80;
            inputs[i].y = y + 24 + i * (lineHeight + 6);
            inputs[i].width = width - 88;
            inputs[i].height = lineHeight + 2;
        }
    }

    /**
     * Lets subclasses such as DinaExchangeForm reach the rows.
     */
    static InputField[] getInputs(FormScreen holder) {
        return holder.inputs;
    }

    /** Card recharge: serial, code and the provider TopupMenuAction picks; sends -55. */
    static void cardRecharge() {
        FormScreen form = new FormScreen("Nạp tiền thẻ cào", new String[] { "Số seri", "Mã thẻ", "Nhà mạng" });
        // Only the provider row carries a command, so Chọn appears on the centre key while that
        // row has focus.
        form.inputs[2].command = new MenuItem("Chọn", new TopupMenuAction(form));
        form.open(new MenuItem("Nạp", () -> {
            PacketSender.getInstance().sendTripleText(form.text(0), form.text(1), form.text(2));
            form.close();
        }));
    }

    /** Change of password: the old and the new one; sends -2, whose reply is shown. */
    static void changePassword() {
        FormScreen form = new FormScreen("Đổi mật khẩu", new String[] { "Mật khẩu cũ", "Mật khẩu mới" });
        form.open(new MenuItem("Đổi", () -> {
            PacketSender.getInstance().sendTextPair(form.text(0), form.text(1));
            // The form closes before the wait notice opens, so the notice sits over the parent
            // screen.
            form.close();
            Game.showNotice("Xin chờ");
        }));
    }

    /** Personal info: the profile's text, extra, note and count; sends -53, whose reply is shown. */
    static void personalInfo() {
        PlayerInfo me = FishWorldMidlet.m_myPlayerInfo;
        FormScreen form = new FormScreen("Cá Nhân", new String[] { "Họ tên", "Điện thoại", "Địa chỉ", "Tuổi" });
        form.inputs[0].setText(me.text);
        form.inputs[1].setText(me.extra);
        form.inputs[2].setText(me.note);
        form.inputs[3].setText(String.valueOf(me.count));
        // The age row is filled from count and set to input type 1.
        form.inputs[3].setInputType(1);
        form.open(new MenuItem("Cập nhật", () -> {
            int count;
            try {
                count = Integer.parseInt(form.text(3));
            } catch (NumberFormatException e) {
                // A non-numeric age leaves the form open and sends nothing.
                Game.showMessage("Tuổi không hợp lệ");
                return;
            }
            PacketSender.getInstance().sendQuintet(PlayerInfo.userName, form.text(0), form.text(1), form.text(2), count);
            form.close();
            Game.showNotice("Xin chờ");
        }));
    }

    final String text(int index) {
        // Trimmed, so spaces around the text are never sent.
        return inputs[index].getText().trim();
    }

    final void open(MenuItem send) {
        // The parent is whatever screen is current now, so open must run while the intended
        // background is shown.
        parent = Game.currentScreen;
        leftCommand = send;
        rightCommand = new MenuItem("Đóng", this::close);
        // Focusing the first row also sets the centre command from it.
        focus(0);
        show();
    }

    public final void close() {
        // If another screen has already replaced the form, closing does nothing instead of pulling
        // the parent back.
        if (Game.currentScreen == this) {
            parent.show();
        }
    }

    /** Empties the rows and closes the form. */
    public final void clear() {
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].setText("");
        }
        close();
    }

    private void focus(int index) {
        focus = index;
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].focused = i == index;
        }
        // Null when the row has no command, which removes the centre command.
        centerCommand = inputs[index].command;
    }

    public final void handleInput() {
        if (Game.keys[2] || Game.keys[8]) {
            // Up wraps around: with three rows, focus 0 goes to 2.
            focus((focus + (Game.keys[2] ? inputs.length - 1 : 1)) % inputs.length);
            Game.clearKeys();
        }
        for (int i = 0; i < inputs.length; i++) {
            InputField row = inputs[i];
            // Hit areas add 2 px above and below each row; with rows lineHeight + 6 apart, they
            // touch but do not overlap.
            if (Game.pointerDown && Game.isPointerIn(x, row.y - 2, width, row.height + 4)) {
                focus(i);
            }
        }
        super.handleInput();
    }

    public final void keyPressed(int keyCode) {
        // Game forwards raw keys only when no dialog or menu is open, and here all of them go to
        // the focused row.
        inputs[focus].handleKey(keyCode);
    }

    public final void update() {
        parent.update();
    }

    public final void paint(Graphics g) {
        // The parent paints first so the form appears over it.
        parent.paint(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        PanelDrawer.drawPanel(g, x, y, width, height, 5553152, 2504448, 2);
        GraphicsUtil.drawText(g, title, x + width / 2, y + 5, 0xffff00, 0, 1);
        for (int i = 0; i < inputs.length; i++) {
            GraphicsUtil.drawText(g, labels[i], x + 6, inputs[i].y, 0xffff00, 0, 4);
            inputs[i].paint(g);
        }
        super.paint(g);
    }
}
