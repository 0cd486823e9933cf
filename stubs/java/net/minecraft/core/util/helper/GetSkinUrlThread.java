// Stand-in of the game host: looks up a player's skin; offline here, so it keeps the default skin.
package net.minecraft.core.util.helper;

import net.minecraft.core.entity.player.Player;

public class GetSkinUrlThread {
    public GetSkinUrlThread(Player player) {
    }
}
