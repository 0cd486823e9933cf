// Stand-in of the game host: a firefly lantern; meta bit 0 set when standing.
package net.minecraft.core.block;

public class BlockLogicLanternFirefly extends BlockLogic {
}
