/*
 * Runs a purchase or refund when a player right-clicks a finished shop sign. It reads the lines in
 * the coloured form the create listener writes, strips the permission's colour code, parses the
 * price and checks the player's use permission. A buy grants the permission and withdraws the
 * price if the player lacks it and can afford it; a sell removes it and deposits the price.
 * Malformed signs are ignored without a message.
 */
package listener;

import me.Minesuchtiiii.PermissionShop.Main.Main;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignInteractListener implements Listener
{
	private Main plugin;
	
	public SignInteractListener(Main plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteractWithSign(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		// The action test runs first, so getClickedBlock is only called for block clicks, where a
		// block is present.
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getState() instanceof Sign)
		{
			Sign s = (Sign) e.getClickedBlock().getState();
			
			if(s.getLine(0).equalsIgnoreCase("§7[§dPermissionShop§7]"))
			{
				if(!(s.getLine(1).isEmpty()))
				{
					if(s.getLine(1).equalsIgnoreCase("§cbuy"))
					{
						if(s.getLine(2).isEmpty() || s.getLine(3).isEmpty())
						{
							return;
						}
						else
						{
							if(plugin.isInt(s.getLine(3)) && Integer.parseInt(s.getLine(3)) >= 0)
							{
								if(p.hasPermission("ps.buy"))
								{
									// replace drops every "§a" in the line, not only the leading
									// one written at creation.
									String permission = s.getLine(2).replace("§a", "");
									int price = Integer.parseInt(s.getLine(3));
									
									if(!(Main.perms.has(p, permission)))
									{
										// An equal balance is enough: with balance 50 and price 50
										// the purchase goes through and leaves 0.
										if(Main.econ.getBalance(p) >= price)
										{
											Main.perms.playerAdd(p, permission);
											Main.econ.withdrawPlayer(p, price);
											
											p.sendMessage(plugin.prefix + "§aSuccessfully bought permission §r§d" + permission + "§a!");
											p.sendMessage(plugin.prefix + "§aYour balance is now: §d" + Main.econ.format(Main.econ.getBalance(p)));
										}
										else
										{
											p.sendMessage(plugin.notenoughmoney);
										}
										
									}
									else
									{
										p.sendMessage(plugin.alreadybought);
									}
								}
								else
								{
									p.sendMessage(plugin.noperm);
								}
							}
							else
							{
								return;
							}
						}
					}
					
					if(s.getLine(1).equalsIgnoreCase("§csell"))
					{
						if(s.getLine(2).isEmpty() || s.getLine(3).isEmpty())
						{
							return;
						}
						else
						{
							if(plugin.isInt(s.getLine(3)) && Integer.parseInt(s.getLine(3)) >= 0)
							{
								if(p.hasPermission("ps.sell"))
								{
									String permission = s.getLine(2).replace("§a", "");
									int price = Integer.parseInt(s.getLine(3));
									
									// Selling refunds the full sign price and requires that the
									// player's own node of the permission is removed.
									if(Main.perms.has(p, permission) && Main.perms.playerRemove(p, permission))
									{
										// Reached only when has and playerRemove both return true;
										// the && skips the removal attempt for players without the
										// permission, who get the notperm message instead.
										Main.econ.depositPlayer(p, price);
										
										p.sendMessage(plugin.prefix + "§aSuccessfully sold permission §r§d" + permission + "§a!");
										p.sendMessage(plugin.prefix + "§aYour balance is now: §d" + Main.econ.format(Main.econ.getBalance(p)));
									}
									else
									{
										p.sendMessage(plugin.notperm);
									}
								}
								else
								{
									p.sendMessage(plugin.noperm);
								}
							}
							else
							{
								return;
							}
						}
					}
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
		}
	}

}
