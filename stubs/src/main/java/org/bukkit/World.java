// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	
	public World(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Block getBlockAt(Location location)
	{
		return blocks.computeIfAbsent(location.toString(), k -> new Block(location.clone()));
	}
	
	/**
	 * Only prints a line; Bukkit shows particles to players.
	 */
	public void spawnParticle(Particle particle, Location location, int count)
	{
		System.out.println("[particle] " + particle + " x" + count + " at " + location);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		System.out.println("[sound] " + sound + " at " + location);
	}
}
