// Stand-in of the game host: the player this client controls.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class PlayerLocal extends Player {
    protected final Minecraft mc;
    public final Session session;
    public int dimension;

    public PlayerLocal(Minecraft mc, World world, Session session, int dimension) {
        super(world);
        this.mc = mc;
        this.session = session;
        this.dimension = dimension;
        if (session != null) username = session.username;
    }
}
