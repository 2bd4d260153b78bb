// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.resources;

public final class Identifier {
    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(String s, String extra) {
        // Empty strings fail here, but the game's checks accept an empty namespace or path, and
        // its parse reads ":path" as minecraft:path where this gives null.
        if (s.isEmpty()) return false;
        for (char c : s.toCharArray())
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "_-.".indexOf(c) >= 0 || extra.indexOf(c) >= 0)) return false;
        return true;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        Identifier id = tryBuild(namespace, path);
        if (id == null) throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        return id;
    }

    public static Identifier tryBuild(String namespace, String path) {
        return valid(namespace, "") && valid(path, "/") ? new Identifier(namespace, path) : null;
    }

    public static Identifier withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }

    /** Reads "ns:path" or "path" (the minecraft namespace); null when it is not an identifier. */
    public static Identifier tryParse(String text) {
        int i = text.indexOf(':');
        return i < 0 ? tryBuild("minecraft", text) : tryBuild(text.substring(0, i), text.substring(i + 1));
    }

    public String getPath() { return path; }

    @Override
    public boolean equals(Object o) { return o instanceof Identifier i && i.namespace.equals(namespace) && i.path.equals(path); }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
