/*
 * Serves as the plugin's entry point. On enable it stores itself in a static field, binds the four
 * commands to their executors through CommandManager, and writes the three string-valued settings
 * those executors read into config.yml.
 */
package de.talravio.simpleheal;

import de.talravio.simpleheal.cmd.CommandManager;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private static Main plugin;
    private CommandManager commandManager;

    public static Main getPlugin() {
        return plugin;
    }

    @Override
    public void onDisable() {
        System.out.println("[SimpleHeal] Plugin was deaktivated");
    }

    @Override
    public void onEnable() {
        // This must run before register(), which fetches the instance through getPlugin(). Until
        // onEnable runs, getPlugin() returns null.
        plugin = this;

        commandManager = new CommandManager();
        commandManager.register();
        config();

        Bukkit.getPluginManager().registerEvents(this, this);

        System.out.println("[SimpleHeal] Plugin was loaded");

    }

    public void config() {

        getConfig().addDefault("HealFeed", "false");

        getConfig().addDefault("Playsound", "true");
        getConfig().addDefault("FeedBurp", "false");

        // copyDefaults makes saveConfig write each missing key with its default, while values
        // already in the file stay as they are.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
