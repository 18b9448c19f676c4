// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    /**
     * Starts empty, unlike Bukkit, which loads config.yml.
     */
    private final FileConfiguration config = new FileConfiguration();

    public String getName() { return getClass().getSimpleName(); }
    public PluginDescriptionFile getDescription() { return () -> "stand-in"; }
    public Bukkit getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public FileConfiguration getConfig() { return config; }
    public void onEnable() { }
}
