// Stand-in of the game host: small maths helpers.
package net.minecraft.core.util.helper;

public class MathHelper {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static float lerp(float start, float end, float t) {
        return start + (end - start) * t;
    }

    public static double lerp(double start, double end, double t) {
        return start + (end - start) * t;
    }

    /**
     * Exact Math.sin and Math.cos here, where the game's MathHelper reads a lookup table, so its
     * results can differ slightly.
     */
    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    /** Brings an angle in degrees into [-180, 180). */
    public static double normalizeRotation(double degrees) {
        degrees %= 360.0;
        if (degrees >= 180.0) {
            degrees -= 360.0;
        }
        if (degrees < -180.0) {
            degrees += 360.0;
        }
        return degrees;
    }
}
