// Stand-in of the game host: the play connection; it keeps the packets queued on it for the host to read.
package net.minecraft.client.net.handler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.net.handler.PacketHandler;
import net.minecraft.core.net.packet.Packet;

public class PacketHandlerClient extends PacketHandler {
    public final List<Packet> queuedPackets = new ArrayList<>();
    public int ticks;

    @Override
    public void addToSendQueue(Packet packet) {
        queuedPackets.add(packet);
    }

    public void tick() {
        ticks++;
    }
}
