// Stand-in of the game host: a fence.
package net.minecraft.core.block;

public class BlockLogicFence extends BlockLogic {
}
