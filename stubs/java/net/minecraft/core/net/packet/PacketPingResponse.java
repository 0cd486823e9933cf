// Stand-in of the game host: a server's answer to a ping.
package net.minecraft.core.net.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketPingResponse extends Packet {
    public String motd;
    public int currentPlayers;
    public int maxPlayers;
    public int protocolVersion;
    public String version;

    public PacketPingResponse() {
    }

    public PacketPingResponse(String motd, int currentPlayers, int maxPlayers, int protocolVersion, String version) {
        this.motd = motd;
        this.currentPlayers = currentPlayers;
        this.maxPlayers = maxPlayers;
        this.protocolVersion = protocolVersion;
        this.version = version;
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeUTF(motd);
        out.writeInt(currentPlayers);
        out.writeInt(maxPlayers);
        out.writeInt(protocolVersion);
        out.writeUTF(version);
    }

    public void read(DataInputStream in) throws IOException {
        motd = in.readUTF();
        currentPlayers = in.readInt();
        maxPlayers = in.readInt();
        protocolVersion = in.readInt();
        version = in.readUTF();
    }
}
