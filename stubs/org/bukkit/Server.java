// Stand-in for the server, which no registry serves: main reads console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    // One World per name, as players in a world share it.
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }

    /**
     * Bukkit's Server is an interface with no main. Here main loads the plugin class named in
     * plugin.yml, enables it, runs one console line per step, and disables it once input ends.
     */
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) server.run(plugin, console.nextLine().split(" "));
        plugin.onDisable();
    }

    private void run(JavaPlugin plugin, String[] words) throws Exception {
        Player player = players.get(words[0]);
        String action = words[1];
        if (words[0].equals("join")) players.put(action, new Player(action, worlds.computeIfAbsent(words.length > 2 ? words[2] : "world", World::new)));
        else if (words[0].equals("wait")) scheduler.advance(Long.parseLong(action));
        else if (action.equals("quit")) players.remove(words[0]);
        else if (action.equals("click")) pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
        else {
            CommandSender sender = words[0].equals("console") ? message -> System.out.println("[console] " + message) : player;
            plugin.getCommand(action.substring(1)).execute(sender, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
