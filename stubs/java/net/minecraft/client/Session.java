// Stand-in of the game host: the logged-in player's name and session id.
package net.minecraft.client;

public class Session {
    public final String username;
    public final String sessionId;

    public Session(String username, String sessionId) {
        this.username = username;
        this.sessionId = sessionId;
    }
}
