// Stand-in for Bukkit's Bukkit and its server: chat returns the line shown.
package org.bukkit;

import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Bukkit {
    private static Bukkit server = new Bukkit();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public static Bukkit getServer() { return server; }
    /**
     * Replaces the server on every call, unlike Bukkit, which throws once a server is already set.
     */
    public static void setServer(Bukkit newServer) { server = newServer; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }

    public static String chat(String player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(() -> player, message);
        getPluginManager().callEvent(event);
        return String.format(event.getFormat(), player, event.getMessage());
    }

    public static void main(String[] args) throws Exception {
        getPluginManager().enablePlugin((Plugin) Class.forName(args[0]).getDeclaredConstructor().newInstance());
        System.out.println(chat(args[1], args[2]));
    }
}
