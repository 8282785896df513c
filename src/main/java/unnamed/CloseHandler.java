/*
 * Action that closes the chat log given to its constructor.
 */
package unnamed;

final class CloseHandler implements Action {
    private final ChatLog owner;

    CloseHandler(ChatLog chatLog) {
        owner = chatLog;
    }

    public final void run() {
        owner.close();
    }
}
