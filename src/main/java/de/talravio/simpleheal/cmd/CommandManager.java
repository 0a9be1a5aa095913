/*
 * Binds each of the four plugin commands to its executor, and gives the three that read settings
 * the plugin's loaded configuration.
 */
package de.talravio.simpleheal.cmd;

import de.talravio.simpleheal.Main;

public class CommandManager {
    private Main plugin;

    public void register() {
        // This depends on Main.onEnable having stored the instance first, and getCommand only
        // finds names declared as commands for the plugin.
        plugin = Main.getPlugin();
        plugin.getCommand("heal").setExecutor(new heal(Main.getPlugin().getConfig()));
        plugin.getCommand("feed").setExecutor(new feed(Main.getPlugin().getConfig()));
        plugin.getCommand("simpleheal").setExecutor(new simpleheal(Main.getPlugin().getConfig()));
        plugin.getCommand("health").setExecutor(new health());
    }
}
