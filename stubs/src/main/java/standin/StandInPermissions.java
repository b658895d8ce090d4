// Replacement for a permissions plug-in: changes the nodes that Player.hasPermission reads.
package standin;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;

public class StandInPermissions extends Permission
{
	@Override
	public boolean has(Player player, String permission)
	{
		return player.hasPermission(permission);
	}
	
	@Override
	public boolean playerAdd(Player player, String permission)
	{
		return player.nodes.add(permission);
	}
	
	@Override
	public boolean playerRemove(Player player, String permission)
	{
		return player.nodes.remove(permission);
	}
}
