// Stand-in: no registry serves the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory view, int slot) { this.whoClicked = whoClicked; this.view = view; this.slot = slot; }

    public Player getWhoClicked() { return whoClicked; }
    public Inventory getView() { return view; }
    public ItemStack getCurrentItem() { return view.getItem(slot); }
    /**
     * The flag is kept but has no effect here; Bukkit stops the click.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
