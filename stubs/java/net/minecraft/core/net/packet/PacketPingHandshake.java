// Stand-in of the game host: the ping request a client sends to a server.
package net.minecraft.core.net.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketPingHandshake extends Packet {
    public int magic;
    public int messageId;
    public String channel;
    public int protocolVersion;
    public String host;
    public int port;

    public PacketPingHandshake() {
    }

    public PacketPingHandshake(int magic, int messageId, String channel, int protocolVersion, String host, int port) {
        this.magic = magic;
        this.messageId = messageId;
        this.channel = channel;
        this.protocolVersion = protocolVersion;
        this.host = host;
        this.port = port;
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(magic);
        out.writeInt(messageId);
        out.writeUTF(channel);
        out.writeInt(protocolVersion);
        out.writeUTF(host);
        out.writeInt(port);
    }

    public void read(DataInputStream in) throws IOException {
        magic = in.readInt();
        messageId = in.readInt();
        channel = in.readUTF();
        protocolVersion = in.readInt();
        host = in.readUTF();
        port = in.readInt();
    }
}
