/*
 * Plugin entry point: on enable it writes the default config if absent, creates the one TpaManager
 * holding request state, registers the GUI listener and sends all four commands to a single
 * TpaCommand.
 */
package org.mg.tpa;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class TPA extends JavaPlugin {
    private TpaManager tpaManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // The manager is created before the command executors are registered, since TpaCommand
        // reaches it through getTpaManager.
        tpaManager = new TpaManager(this);

        getServer().getPluginManager().registerEvents(new GuiListener(this), this);

        TpaCommand commandHandler = new TpaCommand(this);
        getCommand("tpa").setExecutor(commandHandler);
        getCommand("tpahere").setExecutor(commandHandler);
        getCommand("tpaccept").setExecutor(commandHandler);
        getCommand("tpdeny").setExecutor(commandHandler);

        getLogger().info("TPA GUI Plugin has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("TPA GUI Plugin has been disabled.");
    }

    public TpaManager getTpaManager() { return tpaManager; }

    public String color(String path) {
        String prefix = getConfig().getString("messages.prefix", "");
        String message = getConfig().getString(path, "Missing config: " + path);
        // The prefix is joined before translating, so '&' codes in either part become colour
        // codes; an unset message shows its own config path.
        return ChatColor.translateAlternateColorCodes('&', prefix + message);
    }
}
