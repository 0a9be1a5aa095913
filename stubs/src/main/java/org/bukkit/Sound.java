// Stand-in for the Bukkit server API, not the real thing: the sounds that SimpleHeal plays.
package org.bukkit;

public enum Sound {
    LEVEL_UP, BURP
}
