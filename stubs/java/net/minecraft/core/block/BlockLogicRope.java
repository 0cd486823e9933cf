// Stand-in of the game host: a rope.
package net.minecraft.core.block;

public class BlockLogicRope extends BlockLogic {
}
