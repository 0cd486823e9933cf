// Stand-in of the game host: a firefly lantern; meta bit 0 set when hanging (drawn high; a rope above joins it).
package net.minecraft.core.block;

public class BlockLogicLanternFirefly extends BlockLogic {
}
