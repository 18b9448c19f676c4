/*
 * Runs ChatFormatterMain end to end on the stub server and checks the formatted line that
 * Bukkit.chat returns. Each call to chat builds a fresh server, registers an optional Vault Chat
 * provider and enables the given hook plugins. Only after that does it enable the formatter with a
 * fixed format and colour flag, then sends one message from Steve.
 */
package net.ae97.chatformatter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import net.ae97.totalpermissions.PermissionManager;
import net.ae97.totalpermissions.PermissionUser;
import net.ae97.totalpermissions.TotalPermissions;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class ChatFormatterMainTest {
    static class Vault extends JavaPlugin { }
    static class Factions extends JavaPlugin { }

    /**
     * One object plays the Vault Chat provider and the TotalPermissions manager and user. Its null
     * prefix and null first group let the tests check that missing values print as empty text.
     */
    static class Steve extends Chat implements PermissionManager, PermissionUser {
        public PermissionUser getUser(Player player) { return this; }
        /**
         * Any option other than prefix returns the Integer 1, not a String. The expected outputs
         * show no suffix, so such values end up empty.
         */
        public Object getOption(String option) { return option.equals("prefix") ? "[P]" : 1; }
        public List<String> getGroups(String world) { return Arrays.asList(world, "other"); }
        public String getPlayerPrefix(Player player) { return null; }
        public String getPlayerSuffix(Player player) { return "!"; }
        public String[] getPlayerGroups(Player player) { return new String[] {null, "other"}; }
    }

    private String chat(String message, boolean allowColor, Chat provider, Plugin... hooks) {
        // A new server per call drops the plugins, listeners and providers left by earlier calls,
        // so the cases stay independent.
        Bukkit.setServer(new Bukkit());
        Bukkit.getServer().getServicesManager().register(Chat.class, provider);
        for (Plugin hook : hooks) {
            Bukkit.getPluginManager().enablePlugin(hook);
        }
        ChatFormatterMain formatter = new ChatFormatterMain();
        formatter.getConfig().put("format", "[%group] %prefix%player%suffix: %message%faction");
        formatter.getConfig().put("allow-color", allowColor);
        Bukkit.getPluginManager().enablePlugin(formatter);
        return Bukkit.chat("Steve", message);
    }

    @Test
    public void withoutHookRemovesTokensAndHandlesColour() {
        // With colour allowed, &c becomes §c. With it off, the existing §c code is removed.
        assertEquals("[] Steve: §chi", chat("&chi", true, null));
        assertEquals("[] Steve: hi", chat("§chi", false, null));
    }

    @Test
    public void totalPermissionsAndFactions() {
        // Traced from Steve: the group "world" comes first from getGroups("world"), and the prefix
        // is "[P]". Factions being enabled is expected to give "[FACTION]".
        assertEquals("[world] [P]Steve: hi[FACTION]", chat("hi", true, null, new TotalPermissions(new Steve()), new Factions()));
    }

    @Test
    public void vaultNullsBecomeEmpty() {
        assertEquals("[] Steve!: hi", chat("hi", true, new Steve(), new Vault()));
        assertEquals("[] Steve: hi", chat("hi", true, null, new Vault()));
    }
}
