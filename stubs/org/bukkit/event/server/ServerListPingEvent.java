// Stand-in for Bukkit's ServerListPingEvent.
package org.bukkit.event.server;

public class ServerListPingEvent {
    /**
     * Starts as null here, whereas Bukkit builds the event with the server's MOTD.
     */
    private String motd;

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }
}
