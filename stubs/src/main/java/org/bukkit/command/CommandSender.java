// Stand-in for the Bukkit server API, not the real thing: who types a command. Used as it is, it is
// the console, which has every permission. All it receives is printed with its name and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    public final List<String> received = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println(name + ": " + message);
    }
}
