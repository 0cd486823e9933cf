// Stand-in of the game host: a host and port parsed from "host[:port]".
package net.minecraft.core.net;

public class ServerAddress {
    public static final int DEFAULT_PORT = 25565;

    private final String ip;
    private final int port;

    public ServerAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /** "host:port" gives both; a bare host (or a port that is not a number) gives the default port. */
    public static ServerAddress parse(String address) {
        int colon = address.lastIndexOf(':');
        if (colon >= 0 && address.indexOf(':') == colon) {
            try {
                return new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1).trim()));
            } catch (NumberFormatException e) {
                return new ServerAddress(address.substring(0, colon), DEFAULT_PORT);
            }
        }
        return new ServerAddress(address, DEFAULT_PORT);
    }

    public String getIP() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
