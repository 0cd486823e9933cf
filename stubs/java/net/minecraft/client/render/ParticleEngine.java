// Stand-in of the game host: holds, spawns (by name) and ticks the client's particles.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.particle.Particle;
import net.minecraft.client.entity.particle.ParticleDispatcher;
import net.minecraft.core.util.helper.BlockParticleHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class ParticleEngine {
    public World world;
    public final List<Particle> particles = new ArrayList<>();

    public void setWorld(World world) {
        this.world = world;
        particles.clear();
    }

    public void addParticle(Particle particle) {
        particles.add(particle);
    }

    /** Makes the named particle through ParticleDispatcher and adds it; null when the factory gives none. */
    public Particle spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ, int data) {
        Particle particle = ParticleDispatcher.getInstance().getDispatch(name).create(world, x, y, z, motionX, motionY, motionZ, data);
        if (particle != null) addParticle(particle);
        return particle;
    }

    public void tick() {
        for (int i = 0; i < particles.size(); i++) {
            particles.get(i).tick();
        }
        particles.removeIf(p -> p.removed);
    }

    /** Spawns a crumb of the block at the given position just off the hit side. */
    public void crack(int x, int y, int z, Side side) {
        int id = world.getBlockId(x, y, z);
        if (id == 0) return;
        int data = BlockParticleHelper.encodeBlockParticleData(id, side, world.getBlockMetadata(x, y, z));
        spawnParticle("block", x + 0.5 + side.getOffsetX() * 0.6, y + 0.5 + side.getOffsetY() * 0.6, z + 0.5 + side.getOffsetZ() * 0.6, 0.0, 0.0, 0.0, data);
    }
}
