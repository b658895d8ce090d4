/*
 * Warns when a broken block has a finished shop sign next to it. On every block break it checks
 * the four horizontal neighbours for wall signs and the block above for a standing sign. For each
 * sign whose first line equals the coloured header written at creation, it messages the breaking
 * player and plays flame particles and a lava pop sound at that sign. The break itself goes ahead;
 * the listener only reports.
 */
package listener;

import me.Minesuchtiiii.PermissionShop.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignDestroyListener implements Listener
{
	private Main plugin;
	
	public SignDestroyListener(Main plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onSignDetachCheck(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		// Offsets: front is z+1, back z-1, left x-1, right x+1, up y+1; breaking (10, 64, 10)
		// checks (10, 64, 11), (10, 64, 9), (9, 64, 10), (11, 64, 10) and (10, 65, 10).
		Location loc = e.getBlock().getLocation();
		Location front = loc.clone().add(0, 0, 1);
		Location back = loc.clone().subtract(0, 0, 1);
		Location left = loc.clone().subtract(1, 0, 0);
		Location right = loc.clone().add(1, 0, 0);
		Location up = loc.clone().add(0, 1, 0);
		
		// Only the neighbour's block type and header decide a match, not which block the wall sign
		// hangs on, so one break can report up to five signs with one message each.
		if(Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(front).getType().equals(Material.WALL_SIGN))
		{
			Sign s = (Sign) Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(front).getState();
			// The colour codes must be present, so a plain sign reading "[PermissionShop]" does
			// not match even though the comparison ignores case.
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				p.sendMessage(plugin.destroyed);
				Bukkit.getWorld(front.getWorld().getName()).spawnParticle(Particle.FLAME, front, 100);
				Bukkit.getWorld(front.getWorld().getName()).playSound(front, Sound.BLOCK_LAVA_POP, 1, 1);
			}
		}
		
		if(Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(back).getType().equals(Material.WALL_SIGN))
		{
			Sign s = (Sign) Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(back).getState();
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				p.sendMessage(plugin.destroyed);
				Bukkit.getWorld(back.getWorld().getName()).spawnParticle(Particle.FLAME, back, 100);
				Bukkit.getWorld(back.getWorld().getName()).playSound(back, Sound.BLOCK_LAVA_POP, 1, 1);
			}
		}
		
		if(Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(left).getType().equals(Material.WALL_SIGN))
		{
			Sign s = (Sign) Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(left).getState();
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				p.sendMessage(plugin.destroyed);
				Bukkit.getWorld(left.getWorld().getName()).spawnParticle(Particle.FLAME, left, 100);
				Bukkit.getWorld(left.getWorld().getName()).playSound(left, Sound.BLOCK_LAVA_POP, 1, 1);
			}
		}
		
		if(Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(right).getType().equals(Material.WALL_SIGN))
		{
			Sign s = (Sign) Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(right).getState();
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				p.sendMessage(plugin.destroyed);
				Bukkit.getWorld(right.getWorld().getName()).spawnParticle(Particle.FLAME, right, 100);
				Bukkit.getWorld(right.getWorld().getName()).playSound(right, Sound.BLOCK_LAVA_POP, 1, 1);
			}
		}
		
		// The block above is tested for SIGN_POST rather than WALL_SIGN, since a standing sign is
		// the kind that rests on top.
		if(Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(up).getType().equals(Material.SIGN_POST))
		{
			Sign s = (Sign) Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(up).getState();
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				p.sendMessage(plugin.destroyed);
				Bukkit.getWorld(up.getWorld().getName()).spawnParticle(Particle.FLAME, up, 100);
				Bukkit.getWorld(up.getWorld().getName()).playSound(up, Sound.BLOCK_LAVA_POP, 1, 1);
			}
		}
	}

}
