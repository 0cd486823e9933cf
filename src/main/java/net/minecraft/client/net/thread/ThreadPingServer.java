/*
 * A background thread that opens a ping connection to one server from the server list and queues a
 * single handshake packet on it. The thread only sets things up and then finishes; the screen's
 * tick loop polls isDone and calls tickNetClientHandler, which processes incoming packets on the
 * caller's thread. Thus run must finish before any packets are handled, and results reach the
 * screen through the PingPacketHandler built with it.
 */
package net.minecraft.client.net.thread;

import net.minecraft.client.gui.ScreenSelectServer;
import net.minecraft.client.net.handler.PingPacketHandler;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.core.net.handler.PacketHandler;
import net.minecraft.core.net.packet.PacketPingHandshake;

public class ThreadPingServer extends Thread {

    private final ScreenSelectServer screen;

    private final ServerData server;

    private volatile boolean done;
    private volatile PingPacketHandler netHandler;

    public ThreadPingServer(ScreenSelectServer screen, ServerData server) {
        this.done = false;
        this.netHandler = null;
        this.screen = screen;
        this.server = server;

        ServerAddress address = server.getServerAddress();

        // The thread name carries the target host and port, so with several pings running at once
        // each one can be told apart.
        this.setName("ThreadPingServer - "
            + address.getIP() + ":" + address.getPort());
    }

    public ServerData getServer() {
        return server;
    }

    public boolean isDone() {
        return done;
    }

    public void tickNetClientHandler() {
        // Packets are only processed once run has finished, so the handler is never read while run
        // is still building it; if building it failed, netHandler stays null and this does
        // nothing.
        if (netHandler != null && isDone()) {
            netHandler.processReadPackets();
        }
    }

    public PacketHandler getNetHandler() {
        return netHandler;
    }
    
    @Override
    public void run() {
        ServerAddress address = server.getServerAddress();

        String hostName = address.getIP();
        int port = address.getPort();

        try {
            netHandler = new PingPacketHandler(screen, server);
            netHandler.addToSendQueue(new PacketPingHandshake(1, 250, "BTAPingHost", 29472, hostName, port));
        } catch (Exception e) {
            return;
        } finally {
            // The finally block marks the thread done on success and on failure alike, so the
            // poller stops waiting either way.
            done = true;
        }
    }

}
