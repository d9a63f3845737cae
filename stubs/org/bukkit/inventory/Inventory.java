// Stand-in: no registry serves the Bukkit API.
package org.bukkit.inventory;

// It stands for the view too, so it has a title.
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) { this.items = new ItemStack[size]; this.title = title; }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public ItemStack getItem(int slot) { return items[slot]; }

    public boolean isEmpty() {
        for (ItemStack item : items) if (item != null) return false;
        return true;
    }

    public void addItem(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) { items[slot] = item; return; }
        }
    }
}
