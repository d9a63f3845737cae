// Stand-in: no registry serves the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final String name = (String) description.get("name");
    private final Path configFile = Path.of("plugins", name, "config.yml");
    // Only the commands that plugin.yml lists exist, as on a real server.
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public JavaPlugin() {
        ((Map<String, ?>) description.get("commands")).keySet().forEach(command -> commands.put(command, new Command(command)));
    }

    public Command getCommand(String name) { return commands.get(name); }
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(name); }
    public void onEnable() {}
    public void onDisable() {}

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
            Files.createDirectories(configFile.getParent());
            Files.copy(in, configFile);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        // Reads the file once, with no defaults from the jar, and throws if the file is missing;
        // Bukkit loads an empty config and then falls back to the jar's config.yml.
        try { return config != null ? config : (config = new FileConfiguration(new Yaml().load(Files.readString(configFile)))); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
