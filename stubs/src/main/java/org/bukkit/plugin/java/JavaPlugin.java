// Stand-in for the Bukkit server API, not the real thing: the base class of a plugin, which the
// stand-in Server sets up with init before onEnable.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

import java.io.File;
import java.util.Map;

public abstract class JavaPlugin {
    private File dataFolder;
    private Map<String, Command> commands;
    private FileConfiguration config;

    public final void init(File dataFolder, Map<String, Command> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    // Loaded from the data folder's config.yml on the first call.
    public FileConfiguration getConfig() {
        if (config == null)
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
