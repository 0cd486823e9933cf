// Stand-in of the game host: base of the network packets; those sent over a socket write and read their fields.
package net.minecraft.core.net.packet;

import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Packet {
    public void write(DataOutputStream out) throws IOException {
    }
}
