// Stand-in for the Bukkit server API, not the real thing: an online player. A sound is received as
// a line that names it, its volume and its pitch.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final boolean op;
    private final Location location = new Location();
    private double health = 20;
    private int foodLevel = 20;

    public Player(String name, boolean op) {
        super(name);
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound + " " + volume + " " + pitch);
    }
}
