/*
 * Maps string particle names to factory lambdas that build client particles from a world, a
 * position, a motion vector and an integer data value, and holds the single shared registry. The
 * constructor registers every name once; callers look a name up through the inherited Dispatcher
 * lookup and invoke the returned lambda. A lambda may return null to spawn nothing, and getDefault
 * supplies a lambda that always does so. The data argument is read only by the note, portal,
 * puffrgb, reddust, item and block entries; the rest ignore it.
 */
package net.minecraft.client.entity.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.BlockParticleHelper;
import net.minecraft.core.util.helper.MathHelper;

public final class ParticleDispatcher extends Dispatcher<String, ParticleLambda> {
	/**
	 * Built eagerly when the class is initialized, so every registration below runs once, at that
	 * moment.
	 */
	private static ParticleDispatcher INSTANCE = new ParticleDispatcher();
	/**
	 * Fallback factory that ignores all arguments and yields no particle.
	 */
	private static final ParticleLambda BLANK = (world, x, y, z, motionX, motionY, motionZ, data) -> null;


	public static ParticleDispatcher getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a new ArrayList of the registered names, so callers may change it without touching
	 * the registry.
	 */
	public List<String> getParticleIds() {
		return new ArrayList<>(dispatches.keySet());
	}

	/**
	 * Hands Dispatcher the blank factory, so any lookup that falls back produces null rather than
	 * a particle.
	 */
	@Override
	protected ParticleLambda getDefault() {
		return BLANK;
	}

	/**
	 * Private so only the static field builds the registry; the Minecraft reference fetched here
	 * is captured by the footstep and slime-chunk lambdas for all later spawns.
	 */
	private ParticleDispatcher() {
		INSTANCE = this;

		Minecraft mc = Minecraft.getMinecraft();

        addDispatch("bubble", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleBubble(world, x, y, z, motionX, motionY, motionZ, true));
        addDispatch("smoke", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleSmoke(world, x, y, z, motionX, motionY, motionZ));
        addDispatch("note", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleNote(world, x, y, z, motionX, motionY, motionZ, data));
        addDispatch("portal", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticlePortal(world, x, y, z, motionX, motionY, motionZ, data));
        addDispatch("explode", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleExplode(world, x, y, z, motionX, motionY, motionZ));
        addDispatch("flame", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFlame(world, x, y, z, motionX, motionY, motionZ, ParticleFlame.Type.ORANGE));
		addDispatch("blueflame", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFlame(world, x, y, z, motionX, motionY, motionZ, ParticleFlame.Type.BLUE));
		addDispatch("soulflame", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFlame(world, x, y, z, motionX, motionY, motionZ, ParticleFlame.Type.SOUL));
        // Lava and footstep particles take only the position; the motion arguments are dropped.
        addDispatch("lava", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleLava(world, x, y, z));
        addDispatch("footstep", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFootstep(mc.textureManager, world, x, y, z));
        addDispatch("splash", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleSplash(world, x, y, z, motionX, motionY, motionZ));
        addDispatch("largesmoke", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleSmoke(world, x, y, z, motionX, motionY, motionZ, 2.5F));
        // Motion components are narrowed to float here because this constructor takes floats; data
        // goes through unchanged.
        addDispatch("puffrgb", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticlePuffRGB(world, x, y, z, (float) motionX, (float) motionY, (float) motionZ, data));
        addDispatch("reddust", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleRedstoneDust(world, x, y, z, data));
		// Data is clamped into the item table's index range, so -5 reads slot 0 and any value past
		// the end reads the last slot.
		addDispatch("item", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleItemBreaking(world, x, y, z, Item.itemsList[MathHelper.clamp(data, 0, Item.itemsList.length - 1)]));
		// Data packs block id, side and metadata, which BlockParticleHelper unpacks; init gets the
		// position cast to int, which truncates toward zero.
		addDispatch("block", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleBlockBreaking(world, x, y, z, motionX, motionY, motionZ,
																											Blocks.blocksList[BlockParticleHelper.decodeBlockID(data)],
																											BlockParticleHelper.decodeBlockSide(data), BlockParticleHelper.decodeBlockMeta(data)).init((int)x, (int)y, (int)z));
		addDispatch("snowshovel", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleSnowShovel(world, x, y, z, motionX, motionY, motionZ));
		addDispatch("heart", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleHeart(world, x, y, z, motionX, motionY, motionZ));
		// The slime-particle setting is read on every spawn, so toggling it takes effect
		// immediately; when it is off no particle is made.
		addDispatch("slimechunk", (world, x, y, z, motionX, motionY, motionZ, data) -> {
			if (mc.gameSettings.slimeParticles.value) {
				return new ParticleSlimeChunk(world, x, y, z, Items.SLIMEBALL);
			}
			return null;
		});
		addDispatch("fireflyGreen", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFirefly(world, x, y, z, motionX, motionY, motionZ, MobFireflyCluster.FireflyColor.GREEN.getId()));
		addDispatch("fireflyBlue", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFirefly(world, x, y, z, motionX, motionY, motionZ, MobFireflyCluster.FireflyColor.BLUE.getId()));
		addDispatch("fireflyOrange", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFirefly(world, x, y, z, motionX, motionY, motionZ, MobFireflyCluster.FireflyColor.ORANGE.getId()));
		addDispatch("fireflyRed", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFirefly(world, x, y, z, motionX, motionY, motionZ, MobFireflyCluster.FireflyColor.RED.getId()));
		addDispatch("arrowtrail", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleArrowGolden(world, x, y, z, motionX, motionY, motionZ));
		// Spawns a leaf only when the block at the floored position has a non-zero id; x = -0.5
		// floors to block -1, not 0.
		addDispatch("fallingleaf", (world, x, y, z, motionX, motionY, motionZ, data) -> {
			int id = world.getBlockId(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
			if (id != 0) {
				return new ParticleLeaf(world, x, y, z, motionX, motionY, motionZ).init(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
			}
			return null;
		});

		addDispatch("dripWater", (world, x, y, z, motionX, motionY, motionZ, data) -> {
			// The drip is tinted with the water block's world color at the floored position, so it
			// matches the surrounding water.
			int color = BlockColorDispatcher.getInstance().getDispatch(Blocks.FLUID_WATER_STILL).getWorldColor(world, MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
			return new ParticleFluidDrip(world, x, y, z, color, TextureRegistry.getTexture("minecraft:block/water_flowing"));
		});
		// Lava drips use a fixed white tint and are drawn full bright, so light level never
		// darkens them.
		addDispatch("dripLava", (world, x, y, z, motionX, motionY, motionZ, data) -> new ParticleFluidDrip(world, x, y, z, 0xFFFFFF, TextureRegistry.getTexture("minecraft:block/lava_flowing")).setFullBright());
	}
}
