// Stand-in of the game host: a slab copying another block's look.
package net.minecraft.core.block;

public class BlockLogicSlab extends BlockLogic {
    public final Block<?> modelBlock;
    public final int modelBlockMetadata;

    public BlockLogicSlab(Block<?> modelBlock, int modelBlockMetadata) {
        this.modelBlock = modelBlock;
        this.modelBlockMetadata = modelBlockMetadata;
    }
}
