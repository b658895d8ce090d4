// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block
{
	private final Location location;
	private Material type = Material.AIR;
	private BlockState state = new BlockState();
	
	public Block(Location location)
	{
		this.location = location;
	}
	
	public Location getLocation()
	{
		return location.clone();
	}
	
	public Material getType()
	{
		return type;
	}
	
	public void setType(Material type)
	{
		this.type = type;
		state = type == Material.WALL_SIGN || type == Material.SIGN_POST ? new Sign() : new BlockState();
	}
	
	/**
	 * Live state, not Bukkit's snapshot, so changes apply without update().
	 */
	public BlockState getState()
	{
		return state;
	}
	
	public boolean breakNaturally()
	{
		System.out.println("[block] " + type + " broken naturally at " + location);
		setType(Material.AIR);
		return true;
	}
}
