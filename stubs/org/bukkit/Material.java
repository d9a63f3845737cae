// Stand-in: no registry serves the Bukkit API.
package org.bukkit;

public enum Material { PLAYER_HEAD }
