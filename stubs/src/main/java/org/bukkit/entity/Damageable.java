// Stand-in for the Bukkit server API, not the real thing.
package org.bukkit.entity;

public interface Damageable {
    double getHealth();
}
