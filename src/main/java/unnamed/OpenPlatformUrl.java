/*
 * Closes the menu and joins the player's user name, password, both money values and the client id
 * with '|' separators. It encodes that with the player's title through TokenCodec, appends the
 * result to the player's description and asks the platform to open it.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.FishWorldMidlet;
import main.Game;

final class OpenPlatformUrl implements Action {
    OpenPlatformUrl(ForumAction owner) {
    }

    public final void run() {
        try {
            Game.closeMenu();
            String payload = FishWorldMidlet.m_myPlayerInfo.userName + "|" + FishWorldMidlet.m_myPlayerInfo.password + "|" + FishWorldMidlet.m_myPlayerInfo.money[0] + "|" + FishWorldMidlet.m_myPlayerInfo.money[1] + "|" + ClientConfig.clientId;
            String url = FishWorldMidlet.m_myPlayerInfo.description + TokenCodec.getInstance().encode(FishWorldMidlet.m_myPlayerInfo.title, payload);
            FishWorldMidlet.instance.platformRequest(url);
        } catch (ConnectionNotFoundException ex) {
        }

    }
}
