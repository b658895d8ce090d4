// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public class Player implements OfflinePlayer
{
	private final String name;
	private final Location location;
	public final Set<String> nodes = new HashSet<>();
	
	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	
	public Location getLocation()
	{
		return location.clone();
	}
	
	public boolean hasPermission(String node)
	{
		// Treats "*" as every node; Bukkit's own check gives "*" no such meaning.
		return nodes.contains(node) || nodes.contains("*");
	}
	
	public void sendMessage(String message)
	{
		System.out.println("[chat to " + name + "] " + message);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		System.out.println("[sound to " + name + "] " + sound + " at " + location);
	}
}
