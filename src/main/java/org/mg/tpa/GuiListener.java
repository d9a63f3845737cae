package org.mg.tpa;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.SkullMeta;

public class GuiListener implements Listener {
    private final TPA plugin;

    public GuiListener(TPA plugin) { this.plugin = plugin; }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        String title = event.getView().getTitle();
        boolean isHere = title.equals(TpaCommand.guiName(plugin, true));
        if (!isHere && !title.equals(TpaCommand.guiName(plugin, false))) return;
        // Cancelled so no head can be taken out of the GUI.
        event.setCancelled(true);

        // The GUI holds only heads; an empty slot or a player who left sends nothing.
        SkullMeta meta = event.getCurrentItem() == null ? null : (SkullMeta) event.getCurrentItem().getItemMeta();
        if (meta == null || meta.getOwningPlayer() == null) return;
        Player target = Bukkit.getPlayer(meta.getOwningPlayer().getUniqueId());
        if (target == null) return;

        Player clicker = (Player) event.getWhoClicked();
        clicker.closeInventory();
        plugin.getTpaManager().sendRequest(clicker, target, isHere);
    }
}
