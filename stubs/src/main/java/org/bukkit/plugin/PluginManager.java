// Stand-in for the Bukkit server API, not the real thing.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The stand-in server fires no events, so listeners are not kept.
    }
}
