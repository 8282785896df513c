/*
 * Looks texts up by key, reading the whole resource into a shared table on the first call only.
 */
package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * Texts by key, read once from the plain resource /texts.txt (UTF-8, one key=value a line).
 */
public final class TextResources {
    private static Hashtable texts;

    public static String getText(String key) {
        if (texts == null) {
            texts = new Hashtable();
            try {
                InputStream in = TextResources.class.getResourceAsStream("/texts.txt");
                byte[] data = new byte[in.available()];
                in.read(data);
                in.close();
                String[] lines = GraphicsUtil.split(new String(data, "UTF-8"), "\n");
                for (int i = 0; i < lines.length; i++) {
                    int eq = lines[i].indexOf('=');
                    // Lines without '=' or starting with it are skipped, and a later duplicate key
                    // replaces the earlier one.
                    if (eq > 0) {
                        texts.put(lines[i].substring(0, eq).trim(), lines[i].substring(eq + 1).trim());
                    }
                }
            } catch (Exception e) {
                // The table is already set, so a failed read is never retried.
                e.printStackTrace();
            }
        }
        String text = (String) texts.get(key);
        // An unknown key comes back as itself, never as null.
        return text == null ? key : text;
    }
}
