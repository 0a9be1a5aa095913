// Stand-in for the Bukkit server API, not the real thing: the static entry point to the running
// stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import java.util.Collection;

public final class Bukkit {
    static Server server;
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }

    // The exact name ignoring case, else the shortest name that starts with the typed text.
    public static Player getPlayer(String name) {
        String typed = name.toLowerCase();
        Player found = null;
        for (Player player : server.players) {
            String online = player.getName().toLowerCase();
            if (online.equals(typed))
                return player;
            if (online.startsWith(typed) && (found == null || online.length() < found.getName().length()))
                found = player;
        }
        return found;
    }
}
