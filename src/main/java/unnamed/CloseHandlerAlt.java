/*
 * Runs close() on the chat log it holds, same as CloseHandler.
 */
package unnamed;

final class CloseHandlerAlt implements Action {
    private final ChatLog owner;

    CloseHandlerAlt(ChatLog chatLog) {
        owner = chatLog;
    }

    public final void run() {
        owner.close();
    }
}
