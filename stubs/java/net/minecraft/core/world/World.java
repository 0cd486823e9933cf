// Stand-in of the game host: a world keeping block ids, metadata, tile entities and entities by position.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.net.handler.PacketHandler;
import net.minecraft.core.net.packet.PacketDisconnect;
import net.minecraft.core.util.helper.Side;

public class World implements WorldSource {
    public record Pos(int x, int y, int z) {}
    public record BlockEvent(int event, int x, int y, int z, int data) {}
    public record BlockSound(Entity entity, double x, double y, double z, Block<?> block, EnumBlockSoundEffectType type) {}

    public Dimension dimension = Dimension.OVERWORLD;
    public boolean isClientSide = false;
    /** The play connection of a client-side world. */
    public PacketHandler connection;
    public long worldTime = 0L;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    /** What happened, for a host to read back. */
    public final List<BlockEvent> blockEvents = new ArrayList<>();
    public final List<BlockSound> blockSounds = new ArrayList<>();
    public final Set<Pos> dirtyBlocks = new HashSet<>();
    private final Map<Pos, int[]> blocks = new HashMap<>();
    private final Map<Pos, TileEntity> tileEntities = new HashMap<>();

    @Override
    public int getBlockId(int x, int y, int z) {
        int[] cell = blocks.get(new Pos(x, y, z));
        return cell == null ? 0 : cell[0];
    }

    @Override
    public int getBlockMetadata(int x, int y, int z) {
        int[] cell = blocks.get(new Pos(x, y, z));
        return cell == null ? 0 : cell[1];
    }

    @Override
    public Block<?> getBlock(int x, int y, int z) {
        return Blocks.getBlock(getBlockId(x, y, z));
    }

    @Override
    public Material getBlockMaterial(int x, int y, int z) {
        Block<?> block = getBlock(x, y, z);
        return block == null ? Material.air : block.getMaterial();
    }

    public TileEntity getBlockEntity(int x, int y, int z) {
        return tileEntities.get(new Pos(x, y, z));
    }

    public void setBlockEntity(int x, int y, int z, TileEntity tileEntity) {
        tileEntity.worldObj = this;
        tileEntity.x = x;
        tileEntity.y = y;
        tileEntity.z = z;
        tileEntities.put(new Pos(x, y, z), tileEntity);
    }

    public void removeBlockEntity(int x, int y, int z) {
        tileEntities.remove(new Pos(x, y, z));
    }

    /** Full daylight everywhere; no block gives light. */
    @Override
    public int getSavedLightValue(LightLayer layer, int x, int y, int z) {
        // Unlike the game's world, which reads the light stored in the chunk at each position,
        // this stub ignores the coordinates and returns these fixed values.
        return layer == LightLayer.Sky ? 15 : 0;
    }

    @Override
    public boolean isBlockNormalCube(int x, int y, int z) {
        Block<?> block = getBlock(x, y, z);
        return block != null && block.isSolidRender() && block.getMaterial().isSolid();
    }

    @Override
    public boolean isBlockOpaqueCube(int x, int y, int z) {
        Block<?> block = getBlock(x, y, z);
        return block != null && block.isSolidRender();
    }

    /** Returns true when the id or metadata changed; a changed id runs the old block's removal and the new one's placement hooks. */
    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
        int oldId = getBlockId(x, y, z);
        int oldMeta = getBlockMetadata(x, y, z);
        if (oldId == id && oldMeta == meta) return false;
        Block<?> oldBlock = Blocks.getBlock(oldId);
        if (oldId != id && oldBlock != null) oldBlock.onBlockRemoved(this, x, y, z, oldMeta);
        if (id == 0) {
            blocks.remove(new Pos(x, y, z));
        } else {
            blocks.put(new Pos(x, y, z), new int[]{id, meta});
        }
        Block<?> newBlock = Blocks.getBlock(id);
        if (oldId != id && newBlock != null) newBlock.onBlockPlacedByWorld(this, x, y, z);
        return true;
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
        if (!setBlockAndMetadata(x, y, z, id, meta)) return false;
        markBlockDirty(x, y, z);
        return true;
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id) {
        return setBlockAndMetadataWithNotify(x, y, z, id, 0);
    }

    public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        int id = getBlockId(x, y, z);
        return id != 0 && setBlockAndMetadataWithNotify(x, y, z, id, meta);
    }

    public void markBlockDirty(int x, int y, int z) {
        dirtyBlocks.add(new Pos(x, y, z));
    }

    public boolean entityJoinedWorld(Entity entity) {
        loadedEntityList.add(entity);
        return true;
    }

    public void playBlockEvent(int event, int x, int y, int z, int data) {
        // Only recorded in blockEvents here, where the game's world passes the event on to its
        // listeners instead.
        blockEvents.add(new BlockEvent(event, x, y, z, data));
    }

    public void playBlockSoundEffect(Entity entity, double x, double y, double z, Block<?> block, EnumBlockSoundEffectType type) {
        blockSounds.add(new BlockSound(entity, x, y, z, block, type));
    }

    public void onBlockHit(Player player, int x, int y, int z, Side side) {
    }

    public float getCelestialAngle(float partialTick) {
        float angle = ((worldTime % 24000L) + partialTick) / 24000.0F - 0.25F;
        return angle < 0.0F ? angle + 1.0F : angle;
    }

    public void sendQuittingDisconnectingPacket() {
        if (connection != null) connection.addToSendQueue(new PacketDisconnect());
    }
}
