// Stand-in for the Bukkit server, not the real thing: it loads the plugins in a folder, keeps the
// online players and, started from its jar, reads from standard input until stop:
//   join <name> [op]            a player comes online, as an operator with op
//   set <name> <health> <food>  sets a player's health and food level
//   <name> /<command> [args]    that player types the command
//   /<command> [args]           typed at the console
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Server {
    final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File pluginFolder;
    public final CommandSender console = new CommandSender("CONSOLE");

    public Server(File pluginFolder) {
        this.pluginFolder = pluginFolder;
        Bukkit.server = this;
    }

    // Reads plugin.yml through the loader, creates its main class, sets it up and enables it.
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Command> commands = new HashMap<>();
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
        plugin.init(new File(pluginFolder, (String) description.get("name")), commands);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op);
        players.add(player);
        return player;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        File[] jars = server.pluginFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            if (line.startsWith("/")) {
                server.dispatch(server.console, line);
            } else if (words[0].equals("join")) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
            } else if (words[0].equals("set")) {
                Player player = Bukkit.getPlayer(words[1]);
                player.setHealth(Double.parseDouble(words[2]));
                player.setFoodLevel(Integer.parseInt(words[3]));
            } else {
                server.dispatch(Bukkit.getPlayer(words[0]), line.substring(words[0].length() + 1));
            }
        }
        for (JavaPlugin plugin : server.plugins)
            plugin.onDisable();
    }
}
