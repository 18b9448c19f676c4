// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Player {
    String getName();
    default String getDisplayName() { return getName(); }
    /**
     * Always reports world "world".
     */
    default Location getLocation() { return () -> () -> "world"; }
}
