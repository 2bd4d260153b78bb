// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Three coordinates, each a number or "~" (relative to the source, with an optional offset). */
public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    private static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

    public record Coordinate(boolean relative, double value) {
        double resolve(double origin) { return relative ? origin + value : value; }
    }

    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {}

    public static Vec3Argument vec3() { return new Vec3Argument(); }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        Coordinate x = readCoordinate(reader, true);
        expectSpace(reader);
        Coordinate y = readCoordinate(reader, false);
        expectSpace(reader);
        return new Coordinates(x, y, readCoordinate(reader, true));
    }

    private static void expectSpace(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') throw ERROR_NOT_COMPLETE.createWithContext(reader);
        reader.skip();
    }

    /** A whole absolute x or z points at the middle of its block, as the game does. */
    private static Coordinate readCoordinate(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
        if (!reader.canRead()) throw ERROR_NOT_COMPLETE.createWithContext(reader);
        // A '^' local coordinate, which the game accepts, is not handled here, and readDouble
        // rejects it.
        if (reader.peek() == '~') {
            reader.skip();
            return new Coordinate(true, reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0);
        }
        int start = reader.getCursor();
        double value = reader.readDouble();
        boolean whole = reader.getString().substring(start, reader.getCursor()).indexOf('.') < 0;
        return new Coordinate(false, centerCorrect && whole ? value + 0.5 : value);
    }

    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
        Coordinates c = context.getArgument(name, Coordinates.class);
        Vec3 origin = context.getSource().getPosition();
        return new Vec3(c.x().resolve(origin.x), c.y().resolve(origin.y), c.z().resolve(origin.z));
    }
}
