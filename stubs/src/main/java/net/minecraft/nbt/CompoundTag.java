// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

// Values: Byte, Short, Integer, Long, Float, Double, String, List<Object>, int[], long[], byte[] or CompoundTag.
public class CompoundTag {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keeps insertion order where the game's hash map does not, so toString order can differ from
     * the game's.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public CompoundTag() {
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void putByte(String key, byte value) {
        tags.put(key, value);
    }

    public void putShort(String key, short value) {
        tags.put(key, value);
    }

    public void putFloat(String key, float value) {
        tags.put(key, value);
    }

    public Object put(String key, Object value) {
        if (value instanceof Boolean) {
            value = (byte) ((Boolean) value ? 1 : 0);
        }
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("Not an NBT value: " + (value == null ? "null" : value.getClass().getName()));
        }
        return tags.put(key, value);
    }

    private static boolean isValidValue(Object value) {
        return value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long
                || value instanceof Float || value instanceof Double || value instanceof String || value instanceof List
                || value instanceof int[] || value instanceof long[] || value instanceof byte[] || value instanceof CompoundTag;
    }

    public String getStringOr(String key, String defaultValue) {
        return tags.get(key) instanceof String value ? value : defaultValue;
    }

    private Number number(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.doubleValue() != 0;
    }

    public byte getByteOr(String key, byte defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.byteValue();
    }

    public short getShortOr(String key, short defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.shortValue();
    }

    public int getIntOr(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public float getFloatOr(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && other.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    /**
     * Shallow, so nested compounds, lists and arrays are shared with the original, where the game
     * copies each tag deeply.
     */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            String key = e.getKey();
            sb.append(SIMPLE_KEY.matcher(key).matches() ? key : quote(key)).append(':');
            appendValue(sb, e.getValue());
        }
        return sb.append('}').toString();
    }

    /**
     * Always wraps in double quotes, where the game uses single quotes when a double quote comes
     * before any single quote.
     */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static void appendValue(StringBuilder sb, Object v) {
        if (v instanceof Byte) {
            sb.append(v).append('b');
        } else if (v instanceof Short) {
            sb.append(v).append('s');
        } else if (v instanceof Long) {
            sb.append(v).append('L');
        } else if (v instanceof Float) {
            sb.append(v).append('f');
        } else if (v instanceof Double) {
            sb.append(v).append('d');
        } else if (v instanceof String) {
            sb.append(quote((String) v));
        } else if (v instanceof List) {
            sb.append('[');
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                appendValue(sb, list.get(i));
            }
            sb.append(']');
        } else if (v instanceof byte[]) {
            sb.append("[B;");
            byte[] a = (byte[]) v;
            for (int i = 0; i < a.length; i++) {
                sb.append(i > 0 ? "," : "").append(a[i]).append('b');
            }
            sb.append(']');
        } else if (v instanceof int[]) {
            sb.append("[I;");
            int[] a = (int[]) v;
            for (int i = 0; i < a.length; i++) {
                sb.append(i > 0 ? "," : "").append(a[i]);
            }
            sb.append(']');
        } else if (v instanceof long[]) {
            sb.append("[L;");
            long[] a = (long[]) v;
            for (int i = 0; i < a.length; i++) {
                sb.append(i > 0 ? "," : "").append(a[i]).append('L');
            }
            sb.append(']');
        } else {
            sb.append(v);
        }
    }
}
