// Stand-in of the game host: one saved server and what its last ping reported.
package net.minecraft.core.net;

public class ServerData {
    public String nickname;
    public String address;
    public boolean showIp;
    public boolean isUp;
    public String motd = "";
    public int currentPlayers;
    public int maxPlayers;
    public int protocolVersion;
    public String version = "";
    public long latency;

    public ServerData(String nickname, String address, boolean showIp) {
        this.nickname = nickname;
        this.address = address;
        this.showIp = showIp;
    }

    public ServerAddress getServerAddress() {
        return ServerAddress.parse(address);
    }
}
