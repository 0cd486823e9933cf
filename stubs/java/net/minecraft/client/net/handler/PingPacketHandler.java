// Stand-in of the game host: a socket client that pings one server and fills its ServerData.
package net.minecraft.client.net.handler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.gui.ScreenSelectServer;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.core.net.handler.PacketHandler;
import net.minecraft.core.net.packet.Packet;
import net.minecraft.core.net.packet.PacketPingResponse;

public class PingPacketHandler extends PacketHandler {
    private static final int TIMEOUT_MS = 3000;

    private final ScreenSelectServer screen;
    private final ServerData server;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private long sentAt;
    private boolean finished;

    /** Connects to the entry's address; throws when nobody listens there. */
    public PingPacketHandler(ScreenSelectServer screen, ServerData server) throws IOException {
        this.screen = screen;
        this.server = server;
        ServerAddress address = server.getServerAddress();
        socket = new Socket();
        socket.connect(new InetSocketAddress(address.getIP(), address.getPort()), TIMEOUT_MS);
        socket.setSoTimeout(TIMEOUT_MS);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    @Override
    public void addToSendQueue(Packet packet) {
        try {
            packet.write(out);
            out.flush();
            sentAt = System.currentTimeMillis();
        } catch (IOException e) {
            finish(false);
        }
    }

    /** Reads the server's answer once it has arrived, or gives up after the timeout. */
    public void processReadPackets() {
        if (finished) {
            return;
        }
        try {
            if (in.available() == 0) {
                if (System.currentTimeMillis() - sentAt >= TIMEOUT_MS) {
                    finish(false);
                }
                return;
            }
            PacketPingResponse response = new PacketPingResponse();
            response.read(in);
            server.latency = System.currentTimeMillis() - sentAt;
            server.motd = response.motd;
            server.currentPlayers = response.currentPlayers;
            server.maxPlayers = response.maxPlayers;
            server.protocolVersion = response.protocolVersion;
            server.version = response.version;
            finish(true);
        } catch (IOException e) {
            finish(false);
        }
    }

    private void finish(boolean up) {
        finished = true;
        server.isUp = up;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        screen.handleIncomingServerInfo(server);
    }
}
