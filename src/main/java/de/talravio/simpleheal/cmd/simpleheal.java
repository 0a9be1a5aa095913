/*
 * Handles /simpleheal. For player senders with simpleheal.help, no arguments lists the forms of
 * /heal and /feed, and the argument "creator" prints credit lines. Any other single argument, or
 * two or more arguments, produces no reply at all. A non-player sender gets nothing back; a notice
 * is printed to the server's standard output instead.
 */
package de.talravio.simpleheal.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class simpleheal implements CommandExecutor {

    /**
     * This executor keeps the configuration it is given but never reads it.
     */
    FileConfiguration cfg;

    public simpleheal(FileConfiguration config) {
        this.cfg = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The command name is compared ignoring case, while the other executors compare names
        // exactly.
        if(command.getName().equalsIgnoreCase("simpleheal")) {
            if (sender instanceof Player) {

                Player p = (Player) sender;

                // The permission is only checked once the sender is known to be a player.
                if(sender.hasPermission("simpleheal.help")) {
                    if (args.length == 0) {
                        p.sendMessage("§8<-------§7[§e§lSimpleHeal§r§7]§8------->");
                        p.sendMessage("");
                        p.sendMessage("§3/heal - Heal yourself");
                        p.sendMessage("§3/heal <player> - Heal a player");
                        p.sendMessage("§3/heal all - Heal all players");
                        p.sendMessage("");
                        p.sendMessage("§3/feed - Fill your hunger");
                        p.sendMessage("§3/feed <player> - Fill the hunger of a player");
                        p.sendMessage("§3/feed all - Fill the hunger of all players");
                        p.sendMessage("");
                        p.sendMessage("§3/simpleheal creator - Show the plugin creator");

                    } else if (args.length == 1) {
                        // The match is exact and case-sensitive, so "Creator" gets no reply.
                        if (args[0].equals("creator")) {
                            p.sendMessage("§8<-------§7[§e§lSimpleHeal§r§7]§8------->");
                            p.sendMessage("§bPlugin by plugin_author");
                            p.sendMessage("§5YouTube§7: §ehttp://videos.example/c/pluginauthor");
                            p.sendMessage("");
                            p.sendMessage("§6Spigot§7: §ehttps://forum.example/members/plugin_author.1/");
                        }
                    }
                } else {
                    sender.sendMessage("§cYou don't have permission to perform this command!");
                }
            } else {
                // This goes to standard output rather than the sender, so the console user sees it
                // only as a log line.
                System.out.println("Only Players can use this command!");
            }
        }

        return false;
    }
}
