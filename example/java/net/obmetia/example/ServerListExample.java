package net.obmetia.example;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenSelectServer;
import net.minecraft.client.render.Font;

/** Opens the server list of a game directory (argument, default "run"), lets the pings finish and prints what the screen drew. */
public class ServerListExample {
    public static void main(String[] args) throws InterruptedException {
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "run"));
        mc.displayScreen(new ScreenSelectServer(null));
        // The host ticks the screen 20 times a second; pings on this machine answer well within two seconds.
        for (int i = 0; i < 40; i++) {
            mc.currentScreen.tick();
            Thread.sleep(50);
        }
        mc.currentScreen.render(0, 0, 1.0F);
        for (Font.Text text : mc.font.drawn) {
            System.out.printf("%4d %4d  %06X  %s%n", text.x(), text.y(), text.color() & 0xFFFFFF, text.text());
        }
    }
}
