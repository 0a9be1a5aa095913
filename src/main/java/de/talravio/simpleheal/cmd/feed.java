/*
 * Handles /feed, which sets the food level to 20 for the sender with no argument, for every online
 * player with "all", or for one named online player. Only player senders holding simpleheal.feed
 * get past the guards. Anyone else, or a call with more than one argument, gets a message instead.
 * After each refill a sound plays when Playsound is "true": a burp when FeedBurp is "true" and a
 * level-up when it is "false".
 */
package de.talravio.simpleheal.cmd;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class feed implements CommandExecutor {

    /**
     * The settings are read from this object on every invocation rather than copied in the
     * constructor, so a change to the loaded values applies to the next command.
     */
    FileConfiguration cfg;

    public feed(FileConfiguration config) {
        this.cfg = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            // Nothing happens for any other command name, and no message is sent in that case.
            if (command.getName().equals("feed")) {
                if (sender.hasPermission("simpleheal.feed")) {
                    if (args.length == 0) {
                        Player p = (Player) sender;
                        p.sendMessage("§7Your hunger have been filled");
                        // 20 is a full hunger bar.
                        p.setFoodLevel(20);


                        if (cfg.getString("Playsound").equals("true")) {
                            // FeedBurp has to be exactly "true" or "false". Any other value plays
                            // no sound even when Playsound is "true".
                            if (cfg.getString("FeedBurp").equals("false"))
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
                            else if (cfg.getString("FeedBurp").equals("true"))
                                p.playSound(p.getLocation(), Sound.BURP, 4, 4);
                        }

                    } else if (args.length == 1) {
                        // The literal "all" is tested before any player lookup and is
                        // case-sensitive, so "ALL" is looked up as a player name instead.
                        if (args[0].equals("all")) {
                            Player p = (Player) sender;
                            // The sender is told first. Because the sender is also an online
                            // player, the loop below feeds them and sends them the per-player
                            // message as well.
                            p.sendMessage("§7You filled the hunger of §e§lall players");

                            for (Player online : Bukkit.getOnlinePlayers()) {
                                online.setFoodLevel(20);
                                online.sendMessage("§7Your hunger have been filled");

                                if (cfg.getString("Playsound").equals("true")) {
                                    if (cfg.getString("FeedBurp").equals("false"))
                                        online.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
                                    else if (cfg.getString("FeedBurp").equals("true"))
                                        online.playSound(p.getLocation(), Sound.BURP, 4, 4);
                                }

                            }
                        } else {
                            Player p = (Player) sender;

                            // Bukkit's getPlayer only finds online players and also accepts the
                            // start of a name. For example, "/feed Ste" can feed a player named
                            // Steve, while the confirmation below still repeats "Ste".
                            if (Bukkit.getPlayer(args[0]) != null) {

                                Player target = Bukkit.getPlayer(args[0]);
                                target.setFoodLevel(20);
                                target.sendMessage("§7Your hunger have been filled");

                                if (cfg.getString("Playsound").equals("true")) {
                                    if (cfg.getString("FeedBurp").equals("false"))
                                        target.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
                                    else if (cfg.getString("FeedBurp").equals("true"))
                                        target.playSound(p.getLocation(), Sound.BURP, 4, 4);
                                }

                                p.sendMessage("§7You filled the hunger of §e§l" + args[0]);

                            } else {
                                p.sendMessage("§e§l" + args[0] + "§r§c is not online!");
                            }


                        }

                    } else {
                        // This branch is reached with two or more arguments.
                        Player p = (Player) sender;
                        p.sendMessage("§cPlease specify only one player!");
                    }
                } else {
                    Player p = (Player) sender;
                    p.sendMessage("§cYou don't have permission to perform this command!");
                }
            }
        } else {
            sender.sendMessage("Only players can use the command!");
        }

        return false;
    }
}
