// Stand-in of the game host: a server program on the loopback address that answers the ping handshake.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.core.net.packet.PacketPingHandshake;
import net.minecraft.core.net.packet.PacketPingResponse;

public class StandInServer implements Runnable {
    private final ServerSocket serverSocket;
    private final PacketPingResponse info;

    /** Port 0 picks a free port. */
    public StandInServer(int port, String motd, int currentPlayers, int maxPlayers, int protocolVersion, String version) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        info = new PacketPingResponse(motd, currentPlayers, maxPlayers, protocolVersion, version);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            // Each connection gets one handshake read and one response, then is closed, while the
            // game's server also takes logins and play on its port.
            try (Socket socket = serverSocket.accept()) {
                socket.setSoTimeout(5000);
                new PacketPingHandshake().read(new DataInputStream(socket.getInputStream()));
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                info.write(out);
                out.flush();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    System.err.println("Ping failed: " + e);
                }
            }
        }
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    /** Arguments: port motd currentPlayers maxPlayers protocolVersion version */
    public static void main(String[] args) throws IOException {
        if (args.length != 6) {
            System.err.println("Usage: StandInServer <port> <motd> <players> <maxPlayers> <protocolVersion> <version>");
            System.exit(2);
        }
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), args[1], Integer.parseInt(args[2]),
                Integer.parseInt(args[3]), Integer.parseInt(args[4]), args[5]);
        System.out.println("Listening on 127.0.0.1:" + server.getPort());
        server.run();
    }
}
