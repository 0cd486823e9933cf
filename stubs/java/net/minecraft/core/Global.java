// Stand-in of the game host: process-wide globals.
package net.minecraft.core;

public class Global {
    public static MinecraftAccessor accessor;
    public static boolean isServer = false;
}
