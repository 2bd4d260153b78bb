// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

// Values: Byte, Short, Integer, Long, Float, Double, String, List<Object>, int[], long[], byte[] or CompoundTag.
public class CompoundTag {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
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

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    public void putFloat(String key, float value) {
        tags.put(key, value);
    }

    public void putDouble(String key, double value) {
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

    public Object get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public int size() {
        return tags.size();
    }

    public Optional<String> getString(String key) {
        Object value = tags.get(key);
        return value instanceof String ? Optional.of((String) value) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        Object value = tags.get(key);
        return value instanceof CompoundTag ? Optional.of((CompoundTag) value) : Optional.empty();
    }

    public String getStringOr(String key, String defaultValue) {
        return getString(key).orElse(defaultValue);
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

    public long getLongOr(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float getFloatOr(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double getDoubleOr(String key, double defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.doubleValue();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, copyValue(v)));
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof CompoundTag) {
            return ((CompoundTag) value).copy();
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element));
            }
            return list;
        } else if (value instanceof int[]) {
            return ((int[]) value).clone();
        } else if (value instanceof long[]) {
            return ((long[]) value).clone();
        } else if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag && valueEquals(this, o);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    private static boolean valueEquals(Object a, Object b) {
        if (a instanceof CompoundTag && b instanceof CompoundTag) {
            Map<String, Object> x = ((CompoundTag) a).tags;
            Map<String, Object> y = ((CompoundTag) b).tags;
            if (!x.keySet().equals(y.keySet())) {
                return false;
            }
            for (Map.Entry<String, Object> e : x.entrySet()) {
                if (!valueEquals(e.getValue(), y.get(e.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!valueEquals(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.deepEquals(a, b);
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
