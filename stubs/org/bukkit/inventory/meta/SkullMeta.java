// Stand-in: no registry serves the Bukkit API.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta {
    private String displayName;
    private Player owningPlayer;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * Bukkit returns an OfflinePlayer here, not a Player.
     */
    public Player getOwningPlayer() { return owningPlayer; }
    public void setOwningPlayer(Player owningPlayer) { this.owningPlayer = owningPlayer; }
}
