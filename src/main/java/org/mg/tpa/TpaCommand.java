/*
 * Handles the four teleport-request commands, for players only. /tpa and /tpahere open a chest GUI
 * of other online players' heads, titled by guiName so the two modes stay distinct. /tpaccept and
 * /tpdeny pass to the shared TpaManager and report when nothing was pending. Returning false for
 * any other command name lets Bukkit show that command's usage.
 */
package org.mg.tpa;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class TpaCommand implements CommandExecutor {
    private final TPA plugin;

    public TpaCommand(TPA plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders such as the console get a message, and true is returned so no usage
        // text follows.
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.color("messages.only-players"));
            return true;
        }
        Player player = (Player) sender;

        if (command.getName().equalsIgnoreCase("tpa")) {
            openTpaGui(player, false);
            return true;
        } else if (command.getName().equalsIgnoreCase("tpahere")) {
            openTpaGui(player, true);
            return true;
        } else if (command.getName().equalsIgnoreCase("tpaccept")) {
            // acceptRequest returns false both when no request is stored and when its sender is
            // offline, so both cases show the same message.
            if (!plugin.getTpaManager().acceptRequest(player)) {
                player.sendMessage(plugin.color("messages.no-pending-requests"));
            }
            return true;
        } else if (command.getName().equalsIgnoreCase("tpdeny")) {
            if (!plugin.getTpaManager().denyRequest(player)) {
                player.sendMessage(plugin.color("messages.no-pending-requests"));
            }
            return true;
        }
        return false;
    }

    private void openTpaGui(Player player, boolean isHere) {
        Collection<? extends Player> onlinePlayers = Bukkit.getOnlinePlayers();

        // Round up to full rows, between one row and a double chest
        int size = (int) Math.ceil(onlinePlayers.size() / 9.0) * 9;
        // Example: 10 online players give ceil(10/9.0) = 2 rows, 18 slots; the count includes the
        // viewer, who gets no head; 60 players give 63, capped to 54.
        if (size < 9) size = 9;
        if (size > 54) size = 54;

        Inventory gui = Bukkit.createInventory(null, size, guiName(plugin, isHere));

        for (Player target : onlinePlayers) {
            // Skipping the viewer keeps a player from picking themselves.
            if (target.equals(player)) continue;
            ItemStack head = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta meta = (SkullMeta) head.getItemMeta();
            // Without item meta the head is still added, just without an owner or name.
            if (meta != null) {
                meta.setOwningPlayer(target);
                meta.setDisplayName(ChatColor.YELLOW + target.getName());
                head.setItemMeta(meta);
            }
            gui.addItem(head);
        }

        // With the viewer skipped, the inventory is empty only when nobody else is online, and
        // then the player gets a message instead of an empty GUI.
        if (gui.isEmpty()) {
            player.sendMessage(plugin.color("messages.no-players-online"));
            return;
        }

        player.openInventory(gui);
    }

    // GuiListener knows a GUI by this title.
    static String guiName(TPA plugin, boolean isHere) {
        // isHere picks both the config key and the default title, and the result is
        // colour-translated like chat messages.
        String configKey = isHere ? "gui-name-here" : "gui-name";
        String fallback = isHere ? "Select a Player to TPA Here" : "Select a Player";
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(configKey, fallback));
    }
}
