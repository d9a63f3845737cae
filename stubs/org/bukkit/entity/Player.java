// Stand-in: no registry serves the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    /**
     * A rejoin gets a new id here; Bukkit keeps a player's UUID.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private World world;
    private Inventory openInventory;

    public Player(String name, World world) { this.name = name; this.world = world; }

    public String getName() { return name; }
    public UUID getUniqueId() { return uniqueId; }
    public World getWorld() { return world; }
    public Inventory getOpenInventory() { return openInventory; }
    public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    /**
     * Only swaps the world and prints; Bukkit's returns a boolean and moves the location.
     */
    public void teleport(Player other) {
        world = other.world;
        System.out.println("* " + name + " teleports to " + other.name + " in " + world.getName());
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        String shown = "* " + name + " opens \"" + inventory.getTitle() + "\", " + inventory.getSize() + " slots";
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) shown += " | " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName();
        }
        System.out.println(shown);
    }

    public void closeInventory() { openInventory = null; System.out.println("* " + name + " closes the GUI"); }
}
