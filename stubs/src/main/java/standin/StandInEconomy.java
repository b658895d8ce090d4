// Replacement for an economy plug-in: keeps each player's balance.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy
{
	private final Map<String, Double> balances = new HashMap<>();
	
	@Override
	public double getBalance(OfflinePlayer player)
	{
		return balances.getOrDefault(player.getName(), 0.0);
	}
	
	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount)
	{
		balances.put(player.getName(), getBalance(player) - amount);
		return new EconomyResponse(amount, getBalance(player));
	}
	
	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount)
	{
		balances.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}
	
	@Override
	public String format(double amount)
	{
		return amount + " coins";
	}
}
