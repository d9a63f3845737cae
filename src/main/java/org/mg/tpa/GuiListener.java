package org.mg.tpa;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
        boolean isHere = title.equals(guiName("gui-name-here", "Select a Player to TPA Here"));
        if (!isHere && !title.equals(guiName("gui-name", "Select a Player"))) return;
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

    // A GUI is known by its title: the same keys and fallbacks that TpaCommand opens it with.
    private String guiName(String configKey, String fallback) {
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(configKey, fallback));
    }
}
