// Stand-in for the Bukkit server API, not the real thing: a place in the world. The stand-in has no
// world, so a location holds nothing.
package org.bukkit;

public class Location {
}
