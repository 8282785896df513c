/*
 * Keeps one shared copy of the catalog sections and of the player's owned entries. Each section
 * setter replaces its list wholesale, except setFishTypes, which merges by id, and each commit
 * method sets its section's bit in committed. setCreatures rebuilds the four owned lists, then
 * refresh names their entries from fishTypes, hooks and itemTypes. Those sections should therefore
 * arrive first; calling refresh again later names entries that were loaded before them.
 */
package unnamed;

import java.util.Vector;

/**
 * The game's catalog as the server sends it, section by section (-5), and the player's owned
 * entries sorted by kind (-7): male fish (0), female fish (8), equipment (4) and food (2).
 */
public final class Catalog {
    private static Catalog instance;
    public static boolean updating;
    public Vector fishTypes = new Vector();
    public Vector badges = new Vector();
    public Vector buildings = new Vector();
    public Vector quests = new Vector();
    public Vector hooks = new Vector();
    public Vector lures = new Vector();
    public Vector itemTypes = new Vector();
    public Vector bonuses = new Vector();
    public Vector playerItems = new Vector();
    /** Bit n is set once section n has been committed. */
    public int committed;
    public Vector maleFish = new Vector();
    public Vector femaleFish = new Vector();
    public Vector items = new Vector();
    public Vector foods = new Vector();
    public Vector levelRanking;
    public Vector goldRanking;
    public Vector dinaRanking;
    public PlayerInfo friendSlot0;
    public PlayerInfo friendSlot1;
    public PlayerInfo friendSlot2;
    public PlayerInfo selectedEntry;

    public static Catalog getInstance() {
        if (instance == null) {
            instance = new Catalog();
        }
        return instance;
    }

    /**
     * Both fish sections (0 and 8) come here, so each replaces only the types with its ids.
     */
    public final void setFishTypes(Vector v) {
        // A replaced type moves to the end: ids [1, 2] merged with [2, 3] give [1, new 2, 3].
        for (int i = 0; i < v.size(); i++) {
            FishType type = (FishType) v.elementAt(i);
            fishTypes.removeElement(find(fishTypes, type.id));
            fishTypes.addElement(type);
        }
    }

    public final void setBadges(Vector v) {
        badges = v;
    }

    public final void setBuildings(Vector v) {
        buildings = v;
    }

    public final void setQuests(Vector v) {
        quests = v;
    }

    public final void setHooks(Vector v) {
        hooks = v;
    }

    public final void setLures(Vector v) {
        lures = v;
    }

    /**
     * Fills itemTypes, the list findItem and refresh read for food names; setItems below fills the
     * separate playerItems.
     */
    public final void setItemsAlt(Vector v) {
        itemTypes = v;
    }

    public final void setBonuses(Vector v) {
        bonuses = v;
    }

    public final void setItems(Vector v) {
        playerItems = v;
    }

    /**
     * Treasures take bit 8 and the other sections bits 1 to 7, so after commitBadges and
     * commitHooks, committed is 2 + 16 = 18.
     */
    public final void commitTreasures() {
        committed |= 1 << 8;
    }

    public final void commitBadges() {
        committed |= 1 << 1;
    }

    public final void commitBuildings() {
        committed |= 1 << 2;
    }

    public final void commitQuests() {
        committed |= 1 << 3;
    }

    public final void commitHooks() {
        committed |= 1 << 4;
    }

    public final void commitLures() {
        committed |= 1 << 5;
    }

    public final void commitItems() {
        committed |= 1 << 6;
    }

    public final void commitBonuses() {
        committed |= 1 << 7;
    }

    public final FishType findFishType(int id, int variant) {
        return (FishType) find(fishTypes, id);
    }

    public final Item findItem(int id) {
        return find(itemTypes, id);
    }

    public final Quest findQuest(int id) {
        return (Quest) find(quests, id);
    }

    /**
     * A linear scan that returns the first entry with the id, or null; every element must be an
     * Item or the cast fails.
     */
    private static Item find(Vector list, int id) {
        for (int i = 0; i < list.size(); i++) {
            Item item = (Item) list.elementAt(i);
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sorts the owned entries into the four lists by kind.
     */
    public final void setCreatures(Vector owned) {
        // Cleared and refilled in place, so screens holding these Vectors see the new contents.
        maleFish.removeAllElements();
        femaleFish.removeAllElements();
        items.removeAllElements();
        foods.removeAllElements();
        for (int i = 0; i < owned.size(); i++) {
            Item entry = (Item) owned.elementAt(i);
            switch (((StageObject) entry).type) {
                case 0 -> maleFish.addElement(entry);
                case 8 -> femaleFish.addElement(entry);
                case 4 -> items.addElement(entry);
                case 2 -> foods.addElement(entry);
                // Entries of any other kind are dropped.
                default -> {
                }
            }
        }
        refresh();
    }

    /**
     * Names the owned entries from the catalog: fish from the fish types, equipment from the hooks
     * (kind 4), food from the items.
     */
    public final void refresh() {
        // Order matters here: indexes 0 and 1 look up fishTypes, 2 hooks and 3 itemTypes.
        Vector[] lists = { maleFish, femaleFish, items, foods };
        for (int l = 0; l < lists.length; l++) {
            for (int i = 0; i < lists[l].size(); i++) {
                Item entry = (Item) lists[l].elementAt(i);
                Item type = find(l < 2 ? fishTypes : l == 2 ? hooks : itemTypes, entry.id);
                // Entries with no catalog match keep their current name.
                if (type != null) {
                    entry.name = type.name;
                }
                // Each entry is given its position in its own list.
                entry.setIndex(i);
            }
        }
    }
}
