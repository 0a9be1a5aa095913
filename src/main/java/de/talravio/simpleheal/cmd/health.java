/*
 * Handles /health, which shows the sender either their own health and food level, or those of one
 * named online player, both halved into hearts. Only player senders holding simpleheal.health pass
 * the guards, and more than one argument gets an error.
 */
package de.talravio.simpleheal.cmd;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class health implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if(command.getName().equals("health")) {
                if (sender.hasPermission("simpleheal.health")) {
                    if (args.length == 0) {


                        Player p = ((Player) sender);
                        // Health is stored in half-hearts, so halving gives hearts: 20.0 shows as
                        // 10.0 and 7.0 as 3.5. The result stays a Double and prints with a decimal
                        // point.
                        Double h = p.getHealth()/2;

                        p.sendMessage("");

                        sender.sendMessage("§7Lives: §e§l" + h + "§c❤");
                        // The food level is an int, so this division truncates: 19 shows as 9 and
                        // 1 as 0.
                        sender.sendMessage("§7Saturation: §e§l" + p.getFoodLevel()/2);

                        p.sendMessage("");

                    } else if (args.length == 1) {

                        if (args.length == 1) {
                            Player p = (Player) sender;

                            // The lookup only finds online players and accepts the start of a
                            // name.
                            if (Bukkit.getPlayer(args[0]) != null) {

                                Player target = Bukkit.getPlayer(args[0]);

                                Double h = target.getHealth()/2;

                                // The header uses getName(), so a partial name typed by the sender
                                // appears as the matched player's full name.
                                p.sendMessage("§e§l" + target.getName() + " §r§7Health");
                                p.sendMessage("");

                                p.sendMessage("§7Lives: §e§l" + h + "§c❤");
                                p.sendMessage("§7Saturation: §e§l" + target.getFoodLevel()/2);

                                p.sendMessage("");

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
