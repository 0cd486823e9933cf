// Stand-in of the game host: a 3D vector.
package net.minecraft.core.util.phys;

public class Vec3 {
    public double x;
    public double y;
    public double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * A new vector on each call in this stub, where the game hands out reused temporary vectors.
     */
    public static Vec3 getTempVec3(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public Vec3 add(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-4 ? new Vec3(0.0, 0.0, 0.0) : new Vec3(x / length, y / length, z / length);
    }

    public double dotProduct(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }
}
