// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	public Server getServer()
	{
		// Reads the global Bukkit server, not a per-plugin server field as in Bukkit.
		return Bukkit.getServer();
	}
	
	@Override
	public void onEnable()
	{
	}
}
