// Stand-in of the game host: the UV rectangle of one icon on an atlas.
package net.minecraft.client.render.texture.stitcher;

public class IconCoordinate {
    public final String namespaceId;
    private final double uMin, vMin, uMax, vMax;

    public IconCoordinate(String namespaceId, double uMin, double vMin, double uMax, double vMax) {
        this.namespaceId = namespaceId;
        this.uMin = uMin;
        this.vMin = vMin;
        this.uMax = uMax;
        this.vMax = vMax;
    }

    public double getIconUMin() {
        return uMin;
    }

    public double getIconUMax() {
        return uMax;
    }

    public double getIconVMin() {
        return vMin;
    }

    public double getIconVMax() {
        return vMax;
    }

    /** Point at fraction f (0..1) across the icon. */
    public double getSubIconU(double f) {
        return uMin + (uMax - uMin) * f;
    }

    public double getSubIconV(double f) {
        return vMin + (vMax - vMin) * f;
    }
}
