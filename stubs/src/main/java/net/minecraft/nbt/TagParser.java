// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final SimpleCommandExceptionType ERROR_EXPECTED_KEY = simple("Expected key");
    private static final SimpleCommandExceptionType ERROR_EXPECTED_VALUE = simple("Expected value");
    private static final DynamicCommandExceptionType ERROR_EXPECTED_SYMBOL =
            new DynamicCommandExceptionType(c -> new LiteralMessage("Expected '" + c + "'"));
    private static final DynamicCommandExceptionType ERROR_INVALID_ARRAY =
            new DynamicCommandExceptionType(t -> new LiteralMessage("Invalid array type '" + t + "'"));
    private static final DynamicCommandExceptionType ERROR_INVALID_ARRAY_ELEMENT =
            new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid array element '" + v + "'"));

    private static final String DECIMAL = "[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?";
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern FLOAT = Pattern.compile(DECIMAL + "f", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE_SUFFIX = Pattern.compile(DECIMAL + "d", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE_PLAIN = Pattern.compile(
            "[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?|[-+]?[0-9]+e[-+]?[0-9]+", Pattern.CASE_INSENSITIVE);

    private TagParser() {
    }

    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    public static CompoundTag parseCompound(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        expect(reader, '{');
        CompoundTag tag = new CompoundTag();
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '}') {
            reader.skip();
            return tag;
        }
        while (true) {
            String key = readKey(reader);
            reader.skipWhitespace();
            expect(reader, ':');
            tag.put(key, readValue(reader));
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') {
                reader.skip();
                reader.skipWhitespace();
                continue;
            }
            expect(reader, '}');
            return tag;
        }
    }

    private static void expect(StringReader reader, char c) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != c) {
            throw ERROR_EXPECTED_SYMBOL.createWithContext(reader, c);
        }
        reader.skip();
    }

    private static String readKey(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) {
            throw ERROR_EXPECTED_KEY.createWithContext(reader);
        }
        if (StringReader.isQuotedStringStart(reader.peek())) {
            return reader.readQuotedString();
        }
        String key = reader.readUnquotedString();
        if (key.isEmpty()) {
            throw ERROR_EXPECTED_KEY.createWithContext(reader);
        }
        return key;
    }

    private static Object readValue(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) {
            throw ERROR_EXPECTED_VALUE.createWithContext(reader);
        }
        char c = reader.peek();
        if (c == '{') {
            return parseCompound(reader);
        } else if (c == '[') {
            return readListOrArray(reader);
        } else if (StringReader.isQuotedStringStart(c)) {
            return reader.readQuotedString();
        }
        String text = reader.readUnquotedString();
        if (text.isEmpty()) {
            throw ERROR_EXPECTED_VALUE.createWithContext(reader);
        }
        return typed(text);
    }

    /**
     * Hex, binary and underscored numbers, which the game reads, match no pattern here and come
     * back as text. Its bool() and uuid() forms are also not parsed.
     */
    private static Object typed(String s) {
        try {
            if (FLOAT.matcher(s).matches()) {
                return Float.parseFloat(s.substring(0, s.length() - 1));
            } else if (BYTE.matcher(s).matches()) {
                return Byte.parseByte(s.substring(0, s.length() - 1));
            } else if (LONG.matcher(s).matches()) {
                return Long.parseLong(s.substring(0, s.length() - 1));
            } else if (SHORT.matcher(s).matches()) {
                return Short.parseShort(s.substring(0, s.length() - 1));
            } else if (INT.matcher(s).matches()) {
                return Integer.parseInt(s);
            } else if (DOUBLE_SUFFIX.matcher(s).matches()) {
                return Double.parseDouble(s.substring(0, s.length() - 1));
            } else if (DOUBLE_PLAIN.matcher(s).matches()) {
                return Double.parseDouble(s);
            } else if (s.equals("true")) {
                return (byte) 1;
            } else if (s.equals("false")) {
                return (byte) 0;
            }
        } catch (NumberFormatException ignored) {
            // Out of range: kept as text.
        }
        return s;
    }

    private static Object readListOrArray(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead(3) && reader.peek(2) == ';' && !StringReader.isQuotedStringStart(reader.peek(1))) {
            return readArray(reader);
        }
        expect(reader, '[');
        List<Object> list = new ArrayList<>();
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ']') {
            reader.skip();
            return list;
        }
        while (true) {
            list.add(readValue(reader));
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') {
                reader.skip();
                continue;
            }
            expect(reader, ']');
            return list;
        }
    }

    private static Object readArray(StringReader reader) throws CommandSyntaxException {
        reader.skip();
        int typeStart = reader.getCursor();
        char type = reader.read();
        reader.skip();
        if (type != 'B' && type != 'I' && type != 'L') {
            reader.setCursor(typeStart);
            throw ERROR_INVALID_ARRAY.createWithContext(reader, String.valueOf(type));
        }
        List<Number> values = new ArrayList<>();
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != ']') {
            while (true) {
                reader.skipWhitespace();
                int start = reader.getCursor();
                Object value = readValue(reader);
                if (!fits(type, value)) {
                    reader.setCursor(start);
                    throw ERROR_INVALID_ARRAY_ELEMENT.createWithContext(reader, value);
                }
                values.add((Number) value);
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                    continue;
                }
                break;
            }
        }
        expect(reader, ']');
        int n = values.size();
        if (type == 'B') {
            byte[] a = new byte[n];
            for (int i = 0; i < n; i++) {
                a[i] = values.get(i).byteValue();
            }
            return a;
        } else if (type == 'I') {
            int[] a = new int[n];
            for (int i = 0; i < n; i++) {
                a[i] = values.get(i).intValue();
            }
            return a;
        }
        long[] a = new long[n];
        for (int i = 0; i < n; i++) {
            a[i] = values.get(i).longValue();
        }
        return a;
    }

    // Whole numbers that fit the array's element type.
    private static boolean fits(char type, Object value) {
        if (!(value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long)) {
            return false;
        }
        long v = ((Number) value).longValue();
        if (type == 'B') {
            return v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE;
        } else if (type == 'I') {
            return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE;
        }
        return true;
    }
}
