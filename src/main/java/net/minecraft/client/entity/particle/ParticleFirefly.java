/*
 * Draws a firefly particle that drifts in a small loop and pulses its color and glow. The
 * constructor picks a mid color by firefly color id through setColor and also sets the loop
 * direction and a small per-particle color offset. getInternalBrightness turns age into a 0–1
 * pulse, and both render paths use it to blend min→mid→max colors. tick drives world particles and
 * tickGui drives GUI ones; both advance the loop timer and remove the particle only after its
 * lifetime ends and the pulse is near dark.
 */
package net.minecraft.client.entity.particle;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class ParticleFirefly extends Particle
{
    /**
     * Phase counter for the drift loop; it counts up once per tick and wraps to 0 after passing
     * 100.
     */
    private float sinTimer = 0.0F;
    /**
     * When set, every motion component is negated, so the particle goes round its loop the other
     * way.
     */
    private boolean isReversed = false;
    /**
     * Color at the middle of the pulse; setColor fills it from the chosen firefly color.
     */
    private float midR = 0.0F;
    private float midG = 0.0F;
    private float midB = 0.0F;
    /**
     * Fixed dim color that every firefly fades toward at the bottom of its pulse, whatever its
     * color id.
     */
    private final float minR = 96.0F / 255.0F;
    private final float minG = 54.0F / 255.0F;
    private final float minB = 0.0F;
    /**
     * Defaults only; setColor replaces them with mid + 0.25 per channel, clamped to 1.
     */
    private float maxR = 240.0F / 255.0F;
    private float maxG = 255.0F / 255.0F;
    private float maxB = 173.0F / 255.0F;
    /**
     * Per-particle random color offset, added after blending so fireflies of one color vary a
     * little.
     */
    private final float oR;
    private final float oG;
    private final float oB;

    public ParticleFirefly(World world, double x, double y, double z, double xa, double ya, double za, int type) {
        this(world, x, y, z, xa, ya, za, 1, type);
    }

    /**
     * The superclass gets zero motion, and velocity is then set to 0.01 per axis plus the given
     * motion.
     */
    public ParticleFirefly(World world, double x, double y, double z, double xa, double ya, double za, float scale, int type)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.xd = 0.01;
        this.yd = 0.01;
        this.zd = 0.01;
        this.xd += xa;
        this.yd += ya;
        this.zd += za;
        setColor(type);
        this.size = 2.0F;
        // Lifetime is 24–29 ticks times the scale truncated to int; scale 1.5 still gives ×1.
        this.lifetime = 24 + random.nextInt(6);
        this.lifetime *= (int)scale;
        this.noPhysics = false;
        this.tex = TextureRegistry.getTexture("minecraft:particle/firefly");

        if (random.nextInt(2) == 0)
        {
            isReversed = true;
        }

        // Each offset lies in [-0.03, 0.03).
        oR = ((random.nextFloat() * 0.06f) - 0.03F);
        oG = ((random.nextFloat() * 0.06f) - 0.03F);
        oB = ((random.nextFloat() * 0.06f) - 0.03F);
    }

    /**
     * Looks the id up in the firefly color map; an id with no entry fails at getMidColor. Example:
     * mid red 0.9 gives max red min(1.15, 1) = 1.0.
     */
    private void setColor(int c) {
        float[] color = MobFireflyCluster.FireflyColor.fireFlyColors.get(c).getMidColor();
        midR = color[0];
        midG = color[1];
        midB = color[2];
        rCol = midR;
        gCol = midG;
        bCol = midB;
        maxR = MathHelper.clamp(midR + 0.25F, 0, 1);
        maxG = MathHelper.clamp(midG + 0.25F, 0, 1);
        maxB = MathHelper.clamp(midB + 0.25F, 0, 1);
    }

    /**
     * Lets callers set the pulse phase directly, since brightness depends only on age.
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Takes the brighter of the pulse and the world light, so a firefly at its peak glows even in
     * darkness.
     */
    @Override
    public float getBrightness(float partialTick) {
        float internalBrightness = getInternalBrightness(partialTick);
        float worldBrightness = super.getBrightness(partialTick);

        return Math.max(internalBrightness, worldBrightness);
    }

    /**
     * Maps age to (sin(age·0.25)+1)/2; partialTick is unused. Age 0 gives 0.5, and one full pulse
     * takes about 25 ticks.
     */
    public float getInternalBrightness(float partialTick) {
        float b = (float) (Math.sin(age * 0.25F) + 1) / 2;
        return MathHelper.clamp(b, 0, 1);
    }

    @Override
    public void render(Tessellator t, float partialTick, double xOff, double yOff, double zOff, float xa, float ya, float za, float xa2, float za2)
    {
        float ibr = getInternalBrightness(partialTick);

        // Two-part blend: below 0.5 it goes min→mid with factor ibr·2, above it goes mid→max. For
        // example ibr 0.25 lands halfway between min and mid.
        if (ibr < 0.5F) {
            rCol = MathHelper.lerp(minR, midR, ibr * 2);
            gCol = MathHelper.lerp(minG, midG, ibr * 2);
            bCol = MathHelper.lerp(minB, midB, ibr * 2);
        }
        else {
            rCol = MathHelper.lerp(midR, maxR, (ibr - 0.5F) * 2);
            gCol = MathHelper.lerp(midG, maxG, (ibr - 0.5F) * 2);
            bCol = MathHelper.lerp(midB, maxB, (ibr - 0.5F) * 2);
        }

        // The offset goes on after blending, so a channel can end slightly outside its min–max
        // range.
        rCol += oR;
        gCol += oG;
        bCol += oB;

        super.render(t, partialTick, xOff, yOff, zOff, xa, ya, za, xa2, za2);
    }

    /**
     * Draws one quad straight into a tessellator the caller has already started. The color blend
     * matches render.
     */
    public void renderParticleInGui(Tessellator t, float partialTick) {
        float ibr = getInternalBrightness(partialTick);

        if (ibr < 0.5F) {
            rCol = MathHelper.lerp(minR, midR, ibr * 2);
            gCol = MathHelper.lerp(minG, midG, ibr * 2);
            bCol = MathHelper.lerp(minB, midB, ibr * 2);
        }
        else {
            rCol = MathHelper.lerp(midR, maxR, (ibr - 0.5F) * 2);
            gCol = MathHelper.lerp(midG, maxG, (ibr - 0.5F) * 2);
            bCol = MathHelper.lerp(midB, maxB, (ibr - 0.5F) * 2);
        }

        rCol += oR;
        gCol += oG;
        bCol += oB;

        float uMin = (float) this.tex.getIconUMin();
        float uMax = (float) this.tex.getIconUMax();
        float vMin = (float) this.tex.getIconVMin();
        float vMax = (float) this.tex.getIconVMax();
        // Half-width of the quad; with size 2 the quad spans 0.4 units.
        float r = 0.1F * this.size;
        float x = (float) (this.xo + (this.x - this.xo) * partialTick);
        float y = (float) (this.yo + (this.y - this.yo) * partialTick);
        float z = (float) (this.zo + (this.z - this.zo) * partialTick);
        float br = 1.0F;

        // With a lightmap the forced block light does the glowing; without one the colors are
        // scaled by getBrightness instead.
        if (LightmapHelper.isLightmapEnabled()) {
            t.setLightmapCoord(getLightmapCoord(partialTick));
        } else {
            br = this.getBrightness(partialTick);
        }

        t.setColorOpaque_F(this.rCol * br, this.gCol * br, this.bCol * br);
        // Vertices run counter-clockwise from bottom-right; z is divided by 10 for every vertex.
        t.addVertexWithUV(x + r, y - r, z / 10.0F, uMax, vMax);
        t.addVertexWithUV(x + r, y + r, z / 10.0F, uMax, vMin);
        t.addVertexWithUV(x - r, y + r, z / 10.0F, uMin, vMin);
        t.addVertexWithUV(x - r, y - r, z / 10.0F, uMin, vMax);
    }

    /**
     * Forces block light to full (15) while keeping the superclass's other lightmap component.
     */
    @Override
    public int getLightmapCoord(float partialTick) {
        return LightmapHelper.setBlocklightValue(super.getLightmapCoord(partialTick), 15);
    }

    /**
     * GUI version of tick: like tick, but it also recomputes vertical motion from the cosine each
     * step.
     */
    public void tickGui() {
        sinTimer += 1.0F;

        if (sinTimer > 100.0F)
        {
            sinTimer = 0.0F;
        }

        // Age is compared before it is incremented. Removal also needs the pulse below 0.01, so
        // after its lifetime a firefly keeps going until the next dark point of the pulse.
        if (age++ >= this.lifetime && getInternalBrightness(1.0F) < 0.01F)
        {
            this.remove();
        }

        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // Each component stays within ±1/60 per tick, and the phase moves 0.15 rad per tick.
        this.xd = MathHelper.sin(sinTimer * 0.15F) / 60.0F;
        this.yd = MathHelper.cos(sinTimer * 0.15F) / 60.0F;
        this.zd = MathHelper.cos(sinTimer * 0.15F) / 60.0F;

        if (isReversed)
        {
            this.xd = -this.xd;
            this.yd = -this.yd;
            this.zd = -this.zd;
        }

        this.move(this.xd, this.yd, this.zd);
    }

    @Override
    public void tick()
    {
        sinTimer += 1.0F;

        if (sinTimer > 100.0F)
        {
            sinTimer = 0.0F;
        }

        if (age++ >= this.lifetime && getInternalBrightness(1.0F) < 0.01F)
        {
            this.remove();
        }

        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // Only horizontal motion is recomputed here, from the loop phase; vertical motion is not
        // set in this method.
        this.xd = MathHelper.sin(sinTimer * 0.15F) / 60.0F;
        this.zd = MathHelper.cos(sinTimer * 0.15F) / 60.0F;

        if (isReversed)
        {
            this.xd = -this.xd;
            this.yd = -this.yd;
            this.zd = -this.zd;
        }

        this.move(this.xd, this.yd, this.zd);
    }
}
