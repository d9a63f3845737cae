/*
 * Keeps pending teleport requests and per-sender cooldown expiries in memory, keyed by player
 * UUID. sendRequest checks the world rule and cooldown, then stores the request under the target,
 * so each target holds at most one and a newer request replaces the older. acceptRequest and
 * denyRequest remove that entry before acting, so a request is answered at most once. The isHere
 * flag sets direction: false moves the sender to the target, true moves the target to the sender.
 */
package org.mg.tpa;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TpaManager {
    private final TPA plugin;


    /**
     * The sender is kept as a UUID and looked up again at answer time, since they may have logged
     * off.
     */
    private static class TeleportRequest {
        final UUID senderId;
        final boolean isHere;
        TeleportRequest(UUID senderId, boolean isHere) { this.senderId = senderId; this.isHere = isHere; }
    }

    // Pending request per target player
    private final Map<UUID, TeleportRequest> requests = new HashMap<>();
    // Cooldown expiry time in milliseconds per sender
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public TpaManager(TPA plugin) { this.plugin = plugin; }

    public void sendRequest(Player sender, Player target, boolean isHere) {

        // Requests are blocked only when the setting is false and the two players are in different
        // worlds.
        if (!plugin.getConfig().getBoolean("settings.allow-cross-world") && !sender.getWorld().equals(target.getWorld())) {
            sender.sendMessage(plugin.color("messages.cross-world-disabled"));
            return;
        }


        int cooldownTime = plugin.getConfig().getInt("settings.cooldown-seconds");
        if (cooldownTime > 0 && cooldowns.containsKey(sender.getUniqueId())) {
            // Integer division truncates: with 1500 ms left timeLeft is 1 and the request is
            // refused; with 900 ms left it is 0 and the request goes through.
            long timeLeft = (cooldowns.get(sender.getUniqueId()) - System.currentTimeMillis()) / 1000;
            if (timeLeft > 0) {
                sender.sendMessage(plugin.color("messages.on-cooldown").replace("{time}", String.valueOf(timeLeft)));
                return;
            }
        }

        // An expiry is stored even for a zero cooldown; it is harmless because the check above
        // runs only when cooldownTime is positive.
        cooldowns.put(sender.getUniqueId(), System.currentTimeMillis() + (cooldownTime * 1000L));
        // put overwrites any earlier pending request for this target.
        requests.put(target.getUniqueId(), new TeleportRequest(sender.getUniqueId(), isHere));

        if (isHere) {
            sender.sendMessage(plugin.color("messages.request-here-sent").replace("{target}", target.getName()));
            target.sendMessage(plugin.color("messages.request-here-received").replace("{sender}", sender.getName()));
        } else {
            sender.sendMessage(plugin.color("messages.request-sent").replace("{target}", target.getName()));
            target.sendMessage(plugin.color("messages.request-received").replace("{sender}", sender.getName()));
        }
        target.sendMessage(plugin.color("messages.type-accept-deny"));
    }

    public boolean acceptRequest(Player target) {
        // Removing first consumes the request whatever happens below.
        TeleportRequest request = requests.remove(target.getUniqueId());
        if (request != null) {
            Player sender = Bukkit.getPlayer(request.senderId);
            if (sender != null && sender.isOnline()) {

                // The world rule is checked again because either player may have moved since
                // sending; true is still returned so the caller adds no "no pending" message.
                if (!plugin.getConfig().getBoolean("settings.allow-cross-world") && !sender.getWorld().equals(target.getWorld())) {
                    sender.sendMessage(plugin.color("messages.cross-world-disabled"));
                    target.sendMessage(plugin.color("messages.cross-world-disabled"));
                    return true;
                }

                int delay = plugin.getConfig().getInt("settings.teleport-delay-seconds");
                Player playerToTeleport = request.isHere ? target : sender;

                if (delay > 0) {
                    playerToTeleport.sendMessage(plugin.color("messages.teleporting-in").replace("{time}", String.valueOf(delay)));

                    if (request.isHere) sender.sendMessage(plugin.color("messages.request-accepted-sender").replace("{target}", target.getName()));
                    else target.sendMessage(plugin.color("messages.request-accepted-target"));


                    // The delay is in seconds and the scheduler counts ticks, 20 per second, so 3
                    // seconds becomes 60 ticks; both players must still be online when it runs,
                    // but the world rule is not checked again.
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        if (sender.isOnline() && target.isOnline()) {
                            if (request.isHere) target.teleport(sender);
                            else sender.teleport(target);
                        }
                    }, delay * 20L);

                } else {
                    // With no delay the teleport happens at once and both players are told.
                    if (request.isHere) target.teleport(sender);
                    else sender.teleport(target);
                    sender.sendMessage(plugin.color("messages.request-accepted-sender").replace("{target}", target.getName()));
                    target.sendMessage(plugin.color("messages.request-accepted-target"));
                }
                return true;
            }
        }
        return false;
    }

    public boolean denyRequest(Player target) {
        TeleportRequest request = requests.remove(target.getUniqueId());
        if (request != null) {
            Player sender = Bukkit.getPlayer(request.senderId);
            // If the sender is offline the request is still gone and false is returned.
            if (sender != null && sender.isOnline()) {
                sender.sendMessage(plugin.color("messages.request-denied-sender").replace("{target}", target.getName()));
                target.sendMessage(plugin.color("messages.request-denied-target"));
                return true;
            }
        }
        return false;
    }
}
