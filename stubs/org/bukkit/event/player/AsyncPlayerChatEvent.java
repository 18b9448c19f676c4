// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
    private final Player player;
    private String format = "<%1$s> %2$s";
    private String message;

    public AsyncPlayerChatEvent(Player player, String message) { this.player = player; this.message = message; }

    public Player getPlayer() { return player; }
    public String getFormat() { return format; }
    /**
     * No format check; Bukkit throws on an invalid format.
     */
    public void setFormat(String format) { this.format = format; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
