// Stand-in of the game host: the local player on a server, sending through the play connection.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.core.world.World;

public class PlayerLocalMultiplayer extends PlayerLocal {
    public final PacketHandlerClient sendQueue;

    public PlayerLocalMultiplayer(Minecraft mc, World world, Session session, PacketHandlerClient sendQueue) {
        super(mc, world, session, world.dimension.id);
        this.sendQueue = sendQueue;
    }
}
