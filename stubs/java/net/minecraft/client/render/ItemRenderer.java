// Stand-in of the game host: the held-item renderer handed to item models.
package net.minecraft.client.render;

public class ItemRenderer {
}
