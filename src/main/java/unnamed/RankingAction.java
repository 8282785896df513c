package unnamed;

import java.util.Vector;

import main.FishWorldMidlet;

final class RankingAction implements Action {
    /**
     * Indexed by tab number 0 to 2, for both the title and the label of the next-tab key.
     */
    private static final String[] TABS = { "cấp độ", "Gold", "Dina" };

    RankingAction(OpenPlayerMenuAction menu) {
    }

    /**
     * Ranks the players known here (the player and the friend slots) by level, gold and dina,
     * and shows the level ranking.
     */
    public final void run() {
        Catalog catalog = Catalog.getInstance();
        Vector players = new Vector();
        // Empty slots are skipped, so the rankings hold at most four players.
        PlayerInfo[] known = { FishWorldMidlet.m_myPlayerInfo, catalog.friendSlot0, catalog.friendSlot1, catalog.friendSlot2 };
        for (int i = 0; i < known.length; i++) {
            if (known[i] != null) {
                players.addElement(known[i]);
            }
        }
        // Each ranking gets its own Vector, but all three hold the same PlayerInfo objects.
        catalog.levelRanking = sort(players, 0);
        catalog.goldRanking = sort(players, 1);
        catalog.dinaRanking = sort(players, 2);
        show(0);
    }

    /** Shows ranking tab 0 (level), 1 (gold) or 2 (dina); the left key goes to the next one. */
    static void show(int tab) {
        Catalog catalog = Catalog.getInstance();
        Vector list = tab == 0 ? catalog.levelRanking : tab == 1 ? catalog.goldRanking : catalog.dinaRanking;
        // The tab after 2 wraps back to 0.
        int next = (tab + 1) % 3;
        ListScreen.getInstance().open("Xếp hạng " + TABS[tab], list, new MenuItem(TABS[next], () -> show(next)), null);
        // This must come after open, because open resets rankingTab to -1.
        GameScreen.getInstance().rankingTab = tab;
    }

    /** Highest first by level (0), gold (1) or dina (2). */
    private static Vector sort(Vector players, int by) {
        Vector sorted = new Vector();
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo player = (PlayerInfo) players.elementAt(i);
            int at = 0;
            // Inserting after every player with an equal or higher value keeps ties in the order
            // they were found, with the highest first.
            while (at < sorted.size() && value((PlayerInfo) sorted.elementAt(at), by) >= value(player, by)) {
                at++;
            }
            sorted.insertElementAt(player, at);
        }
        return sorted;
    }

    private static int value(PlayerInfo player, int by) {
        // by 1 reads money[0] and by 2 reads money[1].
        return by == 0 ? player.level : player.money[by - 1];
    }
}
