package listener;

import me.Minesuchtiiii.PermissionShop.Main.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener implements Listener
{
	private Main plugin;
	
	public SignCreateListener(Main plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onCreateSign(SignChangeEvent e)
	{
		Player p = e.getPlayer();
		
		if(e.getLine(0).equalsIgnoreCase("pmshop"))
		{
			if(!(e.getLine(1).isEmpty()))
			{
				if(e.getLine(1).equalsIgnoreCase("buy"))
				{
					if(e.getLine(2).isEmpty() || e.getLine(3).isEmpty())
					{
						e.getBlock().breakNaturally();
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
						p.sendMessage(plugin.lessargs);
					}
					else
					{
						// isInt runs first, so parseInt only sees text it accepts; a price of zero
						// passes, while "-5" goes to the noprice branch.
						if(plugin.isInt(e.getLine(3)) && Integer.parseInt(e.getLine(3)) >= 0)
						{
							if(p.hasPermission("ps.create.buy"))
							{
								String permission = e.getLine(2);
								int price = Integer.parseInt(e.getLine(3));
								
								// SignInteractListener and SignDestroyListener match this exact
								// header. Changing it here breaks both.
								e.setLine(0, "§7[§dPermissionShop§7]");
								e.setLine(1, "§cbuy");
								e.setLine(2, "§a" + permission);
								// Writing the parsed int back normalises the text, e.g. "007"
								// becomes "7", which the interact listener later parses.
								e.setLine(3, "" + price);
								
								p.sendMessage(plugin.prefix + "§aSuccessfully created §dbuy §asign for permission §d" + permission + "§a!");
							}
							else
							{
								e.getBlock().breakNaturally();
								p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
								p.sendMessage(plugin.noperm);
							}
						}
						else
						{
							e.getBlock().breakNaturally();
							p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
							p.sendMessage(plugin.noprice);
						}
					}
				}
				
				if(e.getLine(1).equalsIgnoreCase("sell"))
				{
					if(e.getLine(2).isEmpty() || e.getLine(3).isEmpty())
					{
						e.getBlock().breakNaturally();
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
						p.sendMessage(plugin.lessargs);
					}
					else
					{
						if(plugin.isInt(e.getLine(3)) && Integer.parseInt(e.getLine(3)) >= 0)
						{
							if(p.hasPermission("ps.create.sell"))
							{
								String permission = e.getLine(2);
								int price = Integer.parseInt(e.getLine(3));
								
								e.setLine(0, "§7[§dPermissionShop§7]");
								e.setLine(1, "§csell");
								e.setLine(2, "§a" + permission);
								e.setLine(3, "" + price);
								
								p.sendMessage(plugin.prefix + "§aSuccessfully created §dsell §asign for permission §d" + permission + "§a!");
							}
							else
							{
								e.getBlock().breakNaturally();
								p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
								p.sendMessage(plugin.noperm);
							}
						}
						else
						{
							e.getBlock().breakNaturally();
							p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
							p.sendMessage(plugin.noprice);
						}
					}
				}
			}
			else
			{
				e.getBlock().breakNaturally();
				p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
				p.sendMessage(plugin.lessargs);
			}
		}
	}

}
