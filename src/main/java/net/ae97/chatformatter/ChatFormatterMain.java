/*
 * Rewrites each player chat line's format from a configured template, filling placeholders from
 * whichever supported plugin is installed. onEnable picks at most one hook into the shared fields:
 * TotalPermissions if present, otherwise Vault when it has a registered Chat provider. It also
 * records whether Factions is loaded. The chat handler then reads those fields on every message to
 * substitute prefix, suffix, group and faction text, and converts colour codes.
 */
package net.ae97.chatformatter;

import java.util.List;

import net.ae97.totalpermissions.PermissionManager;
import net.ae97.totalpermissions.TotalPermissions;
import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatFormatterMain extends JavaPlugin implements Listener {

    /**
     * Its plugin name selects the branch in formatMessage, and null means placeholders are simply
     * blanked.
     */
    private Plugin hook;
    private Plugin factions;
    /**
     * Kept as Object and cast to Chat only in the Vault branch; it is non-null only when Vault was
     * chosen as the hook.
     */
    private Object chat;

    @Override
    public void onEnable() {
        PluginManager plMan = Bukkit.getPluginManager();
        Plugin pl = plMan.getPlugin("TotalPermissions");
        if (pl != null) {
            hook = pl;
        } else {
            pl = plMan.getPlugin("Vault");
            if (pl != null) {
                RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
                // Vault becomes the hook only when a Chat provider is registered; without one,
                // hook stays null even though Vault is installed.
                hook = rsp != null ? pl : null;
                chat = rsp != null ? rsp.getProvider() : null;
            } else {
                hook = null;
            }
        }

        if (hook != null) {
            getLogger().info(hook.getName() + "_" + hook.getDescription().getVersion() + " detected, will use that to hook");
        } else {
            getLogger().info("No supported hook found, will only use basic formatting");
        }
        if ((factions = plMan.getPlugin("Factions")) != null) {
            getLogger().info("Factions plugin detected, will hook it for %faction support");
        }
        // Registration comes last so the handler never runs before the hook fields are set.
        plMan.registerEvents(this, this);
    }

    /**
     * LOWEST runs first, so listeners at higher priorities see the rewritten format.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        // Without a configured "format", the event's own format is used as the template.
        String format = formatMessage(event.getPlayer(), getConfig().getString("format", event.getFormat()));
        // Colour codes in the format are always translated, while the message's codes depend on
        // "allow-color", which defaults to true.
        event.setFormat(formatColor(format, true));
        event.setMessage(formatColor(event.getMessage(), getConfig().getBoolean("allow-color", true)));
    }

    private String formatMessage(Player player, String format) {
        String result = format;
        // PlaceHolders
        result = result.replace("%player", "%1$s");
        result = result.replace("%message", "%2$s");
        result = result.replace("%displayname", player.getDisplayName());

        if (hook != null) {
            if (hook.getName().equals("TotalPermissions")) {
                TotalPermissions pl = (TotalPermissions) hook;
                PermissionManager manager = pl.getManager();

                // Any value that is not a String, including a missing option, becomes an empty
                // string.
                Object temp = manager.getUser(player).getOption("prefix");
                if (temp instanceof String) {
                    result = result.replace("%prefix", (String) temp);
                } else {
                    result = result.replace("%prefix", "");
                }

                temp = manager.getUser(player).getOption("suffix");
                if (temp instanceof String) {
                    result = result.replace("%suffix", (String) temp);
                } else {
                    result = result.replace("%suffix", "");
                }

                // Uses the first group the user has in the player's current world, or an empty
                // string if there is none.
                List<String> groups = manager.getUser(player).getGroups(player.getLocation().getWorld().getName());
                String groupName = groups.size() > 0 ? groups.get(0) : "";
                result = result.replace("%group", groupName);

            } else if (hook.getName().equals("Vault")) {
                Chat chatter = (Chat) chat;
                String prefix = chatter.getPlayerPrefix(player);
                if (prefix == null) {
                    prefix = "";
                }
                String suffix = chatter.getPlayerSuffix(player);
                if (suffix == null) {
                    suffix = "";
                }
                String[] groups = chatter.getPlayerGroups(player);
                String group = null;
                // An empty array or a null first entry both yield an empty group.
                if (groups.length > 0) {
                    group = groups[0];
                }
                if (group == null) {
                    group = "";
                }

                result = result.replace("%suffix", suffix);
                result = result.replace("%prefix", prefix);
                result = result.replace("%group", group);

            }
        } else {
            // Placeholders are removed so they do not appear literally in chat.
            result = result.replace("%suffix", "");
            result = result.replace("%prefix", "");
            result = result.replace("%group", "");
        }

        if (factions != null) {
            // The placeholder becomes the fixed text "[FACTION]" whenever Factions is loaded.
            result = result.replace("%faction", "[FACTION]");
        } else {
            result = result.replace("%faction", "");
        }
        return result;
    }

    /**
     * When disallowed, existing colour codes are stripped; otherwise "&a" becomes the green colour
     * code, so "&aHi" shows green "Hi".
     */
    private String formatColor(String message, boolean allow) {
        if (!allow) {
            return ChatColor.stripColor(message);
        } else {
            return ChatColor.translateAlternateColorCodes('&', message);
        }
    }
}
