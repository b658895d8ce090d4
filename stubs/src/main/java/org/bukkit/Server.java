// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server
{
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	
	public World getWorld(String name)
	{
		return world.getName().equals(name) ? world : null;
	}
	
	// Made on first mention.
	public Player getPlayer(String name)
	{
		// Bukkit gives null for a name not online; here one is made at 0 0 0.
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 0, 0)));
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}
}
