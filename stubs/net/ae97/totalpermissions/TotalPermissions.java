// Stand-in for TotalPermissions.
package net.ae97.totalpermissions;

import org.bukkit.plugin.java.JavaPlugin;

public class TotalPermissions extends JavaPlugin {
    private final PermissionManager manager;

    public TotalPermissions(PermissionManager manager) { this.manager = manager; }
    public PermissionManager getManager() { return manager; }
}
