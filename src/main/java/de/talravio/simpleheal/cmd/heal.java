/*
 * Handles /heal, which sets health to 20 for the sender, for one named online player or, with
 * "all", for every online player. When HealFeed is "true" it also sets the food level to 20. The
 * checks run in order: player sender, command name, the simpleheal.heal permission, argument
 * count, then the HealFeed value. A level-up sound follows each heal when Playsound is "true".
 */
package de.talravio.simpleheal.cmd;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class heal implements CommandExecutor {

    FileConfiguration cfg;

    public heal(FileConfiguration config) {
        this.cfg = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (command.getName().equals("heal")) {
                if (sender.hasPermission("simpleheal.heal")) {
                    // Every branch below tests HealFeed against exactly "false" or "true". With
                    // any other value the command heals nobody and sends no message.
                    if (args.length == 0) {

                        if (cfg.getString("HealFeed").equals("false")) {
                            Player p = (Player) sender;
                            p.sendMessage("§7Your lives have been filled");
                            // Health counts half-hearts, so 20 shows as ten full hearts.
                            p.setHealth(20);

                            if (cfg.getString("Playsound").equals("true"))
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);


                        } else if (cfg.getString("HealFeed").equals("true")) {
                            Player p = (Player) sender;
                            p.sendMessage("§7You have been healed");
                            p.setHealth(20);
                            // With HealFeed "true" the food bar is refilled along with health, and
                            // the self message changes accordingly.
                            p.setFoodLevel(20);

                            if (cfg.getString("Playsound").equals("true"))
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);


                        }

                    } else if (args.length == 1) {
                        // "all" is matched exactly and case-sensitively. Any other single word,
                        // including "All", is treated as a player name.
                        if (!args[0].equals("all")) {

                            if (cfg.getString("HealFeed").equals("false")) {
                                Player p = (Player) sender;

                                // getPlayer returns null for offline names and also matches the
                                // start of an online name. For example, "/heal Ste" may heal
                                // Steve, and the sender's reply then echoes "Ste".
                                if (Bukkit.getPlayer(args[0]) != null) {

                                    Player target = Bukkit.getPlayer(args[0]);
                                    target.setHealth(20);
                                    target.sendMessage("§7Your lives have been filled");

                                    // The sender is confirmed before the sound plays. The sound is
                                    // played for the target at the sender's location.
                                    p.sendMessage("§7You healed §e§l" + args[0]);
                                    if (cfg.getString("Playsound").equals("true"))
                                        target.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);

                                } else {
                                    p.sendMessage("§e§l" + args[0] + "§r§c is not online!");
                                }

                            } else if (cfg.getString("HealFeed").equals("true")) {
                                Player p = (Player) sender;

                                // This lookup mirrors the health-only branch above, with the extra
                                // food refill.
                                if (Bukkit.getPlayer(args[0]) != null) {

                                    Player target = Bukkit.getPlayer(args[0]);
                                    target.setHealth(20);
                                    target.setFoodLevel(20);
                                    target.sendMessage("§7You have been healed");

                                    p.sendMessage("§7You healed §e§l" + args[0]);
                                    if (cfg.getString("Playsound").equals("true"))
                                        target.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);

                                } else {
                                    p.sendMessage("§e§l" + args[0] + "§r§c is not online!");
                                }

                            }

                        } else if (args[0].equals("all")) {

                            if (cfg.getString("HealFeed").equals("false")) {

                                Player p = (Player) sender;
                                // The confirmation comes before the loop. Because the sender is
                                // online, they are healed inside the loop too.
                                p.sendMessage("§7You healed §e§lall players");

                                for (Player online : Bukkit.getOnlinePlayers()) {
                                    online.setHealth(20);
                                    online.sendMessage("§7Your lives have been filled");

                                    // Every online player hears the sound at the sender's position
                                    // rather than their own.
                                    if (cfg.getString("Playsound").equals("true"))
                                        online.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
                                }

                            } else if (cfg.getString("HealFeed").equals("true")) {

                                Player p = (Player) sender;
                                p.sendMessage("§7You healed §e§lall players");


                                // The loop walks Bukkit's current online-player collection, so
                                // only players connected at this moment are affected.
                                for (Player online : Bukkit.getOnlinePlayers()) {
                                    online.setHealth(20);
                                    online.setFoodLevel(20);
                                    online.sendMessage("§7Your lives have been filled");

                                    if (cfg.getString("Playsound").equals("true"))
                                        online.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
                                }

                            }

                        }

                    } else {
                        // This branch is reached with two or more arguments.
                        Player p = (Player) sender;
                        p.sendMessage("§cPlease specify only one player!");
                    }
                } else {
                    Player p = (Player) sender;
                    // Player senders without simpleheal.heal end here, and no heal happens.
                    p.sendMessage("§cYou don't have permission to perform this command!");
                }
            }
        } else {
            sender.sendMessage("Only players can use the command!");
        }
        return false;
    }
}
