/*
 * Adds a glowing overlay to the one face of the motion sensor that matches the direction stored in
 * its metadata, and only while the block's logic reports itself active.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicMotionSensor;
import net.minecraft.core.block.BlockLogicVeryRotatable;
import net.minecraft.core.util.helper.Side;

public class BlockModelMotionSensor extends BlockModelVeryRotatable<BlockLogicMotionSensor> {

    protected IconCoordinate overlay = TextureRegistry.getTexture("minecraft:block/motion_sensor/active_front_overlay");

    public BlockModelMotionSensor(Block<BlockLogicMotionSensor> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockOverbrightTextureFromSideAndMeta(Side side, int data) {
        // Don't render overbright overlay when the sensor is inactive
        if (!block.getLogic().isActive)
            return null;

        // The side must match the side of the direction decoded from metadata; every other side
        // gets null.
        if (side.getId() == BlockLogicVeryRotatable.metaToDirection(data).getSide().getId()) {
            return overlay;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasOverbright() {
        // Reads the same isActive flag as the overlay lookup, so both switch on and off together.
        return block.getLogic().isActive;
    }
}
