// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client;

public class KeyMapping {
    public record Category(String id) {
        public static final Category CREATIVE = new Category("creative");
    }

    private final String name;
    private final int key;
    private boolean down;

    /**
     * The category is ignored here; the game keeps it.
     */
    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }
    public int getKey() { return key; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
}
