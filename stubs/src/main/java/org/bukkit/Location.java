// Stand-in for the Bukkit API.
package org.bukkit;

public class Location
{
	private final World world;
	private double x, y, z;
	
	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	
	public Location subtract(double x, double y, double z)
	{
		return add(-x, -y, -z);
	}
	
	@Override
	public Location clone()
	{
		return new Location(world, x, y, z);
	}
	
	@Override
	public String toString()
	{
		// Prints truncated x y z, unlike Bukkit's longer Location text.
		return (int) x + " " + (int) y + " " + (int) z;
	}
}
