// Stand-in of the game host: the player this client controls.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class PlayerLocal extends Player {
    public PlayerLocal(Minecraft mc, World world, Session session, int dimension) {
        super(world);
        if (session != null) username = session.username;
    }
}
