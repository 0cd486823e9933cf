// Stand-in of the game host: the client object that creates, holds and joins the game's parts.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.ClientSkinVariantList;
import net.minecraft.client.entity.particle.ParticleDispatcher;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.Font;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.block.model.BlockModelLeaves;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.sound.SoundManager;
import net.minecraft.core.Global;
import net.minecraft.core.MinecraftAccessor;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.item.Items;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;

public class Minecraft implements MinecraftAccessor {
    private static Minecraft theMinecraft;

    private final File minecraftDir;
    public final GameWindow gameWindow;
    public GameSettings gameSettings;
    public Session session;
    public SoundManager sndManager;
    public TexturePackList texturePackList;
    public TextureManager textureManager;
    public Font font;
    public PostProcessingManager ppm;
    public RenderGlobal renderGlobal;
    public ParticleEngine particleEngine;
    public HudIngame hudIngame;
    public PlayerController playerController;
    public ClientSkinVariantList skinVariantList;
    public ICamera activeCamera;
    public World currentWorld;
    public PlayerLocal thePlayer;
    public Screen currentScreen;

    public Minecraft(File minecraftDir) {
        this.minecraftDir = minecraftDir;
        theMinecraft = this;
        Global.accessor = this;
        I18n.initialize("en_US");
        Blocks.init();
        Items.init();
        gameWindow = new GameWindow(854, 480, "Stand-in client");
        gameSettings = new GameSettings();
        session = new Session("Player", "-"); // offline: no session token
        sndManager = new SoundManager();
        texturePackList = new TexturePackList(minecraftDir);
        textureManager = new TextureManager();
        font = new Font();
        ppm = new PostProcessingManager();
        renderGlobal = new RenderGlobal();
        particleEngine = new ParticleEngine();
        hudIngame = new HudIngame();
        playerController = new PlayerControllerSP(this);
        skinVariantList = new ClientSkinVariantList(this);
        // The dispatchers fill themselves when first loaded; they need Blocks, Items and this host.
        BlockModelDispatcher.getInstance();
        ItemModelDispatcher.getInstance();
        ParticleDispatcher.getInstance();
    }

    /** The running client, or null while none has been created. */
    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    /** A directory named after the application under the user's home, created when missing. */
    public static File getAppDir(String name) {
        File dir = new File(System.getProperty("user.home", "."), "." + name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create directory " + dir);
        }
        return dir;
    }

    /** Closes the open screen and opens the given one (null for none) at the scaled window size. */
    public void displayScreen(Screen screen) {
        if (currentScreen != null) {
            currentScreen.removed();
        }
        currentScreen = screen;
        if (screen != null) {
            int width = gameWindow.getWidthPixels();
            int height = gameWindow.getHeightPixels();
            // The largest whole scale that keeps at least 320x240 GUI units.
            int scale = 1;
            while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
                scale++;
            }
            screen.init(this, width / scale, height / scale);
        }
    }

    /** Leaves the current world and enters the given one (null: none) with a new local player. */
    public void changeWorld(World world) {
        currentWorld = world;
        thePlayer = null;
        activeCamera = null;
        particleEngine.setWorld(world);
        if (world != null) {
            BlockModelLeaves.setGraphicsLevel(gameSettings.fancyGraphics.value);
            playerController.initWorld(world);
            if (world.isClientSide) {
                PacketHandlerClient connection = new PacketHandlerClient();
                world.connection = connection;
                thePlayer = new PlayerLocalMultiplayer(this, world, session, connection);
            } else {
                thePlayer = (PlayerLocal) playerController.createPlayer(world);
            }
            playerController.initPlayer(thePlayer);
            world.entityJoinedWorld(thePlayer);
            activeCamera = new EntityCamera(thePlayer);
        }
    }

    /** A client-side world is one a server runs. */
    public boolean isMultiplayerWorld() {
        return currentWorld != null && currentWorld.isClientSide;
    }

    public PacketHandlerClient getSendQueue() {
        return thePlayer instanceof PlayerLocalMultiplayer ? ((PlayerLocalMultiplayer) thePlayer).sendQueue : null;
    }

    @Override
    public File getMinecraftDir() {
        return minecraftDir;
    }

    /** Stand-in worlds keep their blocks themselves and use no chunk provider. */
    @Override
    public IChunkProvider createChunkProvider(World world, IChunkLoader chunkLoader) {
        return null;
    }

    /** The stand-in never saves worlds. */
    @Override
    public int getAutosaveTimer() {
        return 0;
    }

    @Override
    public SkinVariantList getSkinVariantList() {
        return skinVariantList;
    }

    @Override
    public String getMinecraftVersion() {
        return "stand-in";
    }
}
