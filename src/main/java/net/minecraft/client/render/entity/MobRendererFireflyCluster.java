/*
 * Draws a firefly cluster only as an animated preview, since the world render draws nothing. The
 * renderer holds a pool of up to 20 firefly particles at random offsets between -0.5 and 0.5,
 * shared by every preview call. Each call counts the 50 ms steps since the last advance, draws
 * each particle, advances it that many steps and drops removed ones, then refills the pool while
 * skipping some of the empty slots.
 */
package net.minecraft.client.render.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.particle.ParticleFirefly;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.entity.animal.MobFireflyCluster;

import org.lwjgl.opengl.GL11;

public class MobRendererFireflyCluster extends EntityRenderer<MobFireflyCluster> {
    private final List<ParticleFirefly> fireflies = new ArrayList<>();
    private final Minecraft mc;

    /**
     * Seeded with 0, so each new renderer starts with the same layout.
     */
    private final Random rand = new Random(0);
    private long lastTick;

    public MobRendererFireflyCluster() {
        for (int i = 0; i < 20; ++i) {
            ParticleFirefly fx = new ParticleFirefly(null,
                    rand.nextFloat() - 0.5F,
                    rand.nextFloat() - 0.5F,
                    0, 0, 0, 0, 0
            );
            fx.noPhysics = true;
            // Random starting ages from 0 to 19 keep the particles from aging in step.
            fx.setAge(rand.nextInt(20));
            fireflies.add(fx);
        }
        mc = Minecraft.getMinecraft();
        lastTick = System.currentTimeMillis();

    }


    @Override
    public void render(Tessellator tessellator, MobFireflyCluster entity, double x, double y, double z, float yaw, float renderPartialTicks) {

    }

    @Override
    public void renderPreview(Tessellator tessellator, MobFireflyCluster entity, double x, double y, double z, float yaw, float partialTick) {
        super.renderPreview(tessellator, entity, x, y, z, yaw, partialTick);

        long currentTick = System.currentTimeMillis();
        // Whole 50 ms steps since lastTick; for example, 120 ms gives 2 steps and the leftover 20
        // ms is dropped, because lastTick is set to the current time. lastTick changes only inside
        // the tick loop, so calls that run zero steps let the time keep adding up.
        int storedTicks = (int) ((currentTick - lastTick) / 50F);

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0.75F, 0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        Lighting.disable();
        TextureRegistry.particleAtlas.bind();
        Tessellator tess = Tessellator.instance;
        tess.startDrawingQuads();

        for (int i = 0; i < fireflies.size(); i++) {
            ParticleFirefly firefly = fireflies.get(i);
            // Each particle is drawn first and ticked after, so a removal shows on the next call.
            firefly.renderParticleInGui(tess, partialTick);
            for (int j = 0; j < storedTicks; j++) {
                firefly.tickGui();
                lastTick = currentTick;
            }

            if (firefly.removed) {
                fireflies.remove(i);
                // Steps back so the element shifted into slot i is not skipped.
                i--;
            }
        }

        tess.draw();

        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();

        // repopulate the fireflies list, and ignore some entries to give a "flashing" effect
        if (fireflies.size() < 20) {
            // Each free slot is filled with a chance of 3 in 4, so the pool can stay below 20
            // until a later call; refilled particles take the entity's colour id, while the
            // starting ones use 0.
            for (int i = fireflies.size(); i < 20; i++) {
                if (rand.nextInt(4) != 0) {
                    ParticleFirefly fx = new ParticleFirefly(null,
                            rand.nextFloat() - 0.5F,
                            rand.nextFloat() - 0.5F,
                            0, 0, 0, 0, entity.getColor().getId()
                    );
                    fx.noPhysics = true;
                    fx.setAge(rand.nextInt(20));
                    fireflies.add(fx);
                }
            }
        }
    }
}
