// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL_IMMEDIATE = 11;
    static final List<Block> REGISTRY = new ArrayList<>();
    private final Identifier id;
    final boolean air;
    final boolean liquid;
    final boolean solid;
    private final BlockState defaultState;

    Block(String name, boolean air, boolean liquid, boolean solid) {
        this.id = Identifier.withDefaultNamespace(name);
        this.air = air;
        this.liquid = liquid;
        this.solid = solid;
        // Each block gets one state with no properties, unlike Minecraft, where a block can have
        // many states.
        this.defaultState = new BlockState(this, 0);
        REGISTRY.add(this);
    }

    public BlockState defaultBlockState() { return defaultState; }

    public boolean isAir() { return air; }
    public boolean isLiquid() { return liquid; }
    public boolean isSolid() { return solid; }

    @Override
    public String toString() { return id.toString(); }
}
