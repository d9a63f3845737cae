// Stand-in: no registry serves the Bukkit API.
package org.bukkit.event;

// Kept at run time, so the plugin manager finds the handlers.
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {}
