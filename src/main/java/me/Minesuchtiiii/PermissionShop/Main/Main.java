/*
 * Fetches the Vault economy and permission providers into static fields, registers the three sign
 * listeners against this plugin, and holds the prefixed chat texts plus an integer check.
 */
package me.Minesuchtiiii.PermissionShop.Main;

import listener.SignCreateListener;
import listener.SignDestroyListener;
import listener.SignInteractListener;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hooks Vault's economy and permissions, registers the sign listeners and holds their messages.
 */
public class Main extends JavaPlugin
{
	/**
	 * Static, so other classes, such as the tests, read them through the class; each onEnable
	 * overwrites them.
	 */
	public static Economy econ;
	public static Permission perms;
	
	public String prefix = "§7[§dPermissionShop§7] ";
	public String lessargs = prefix + "§cA line of the sign is missing!";
	public String noperm = prefix + "§cYou don't have permission to do that!";
	public String noprice = prefix + "§cThe price must be a whole number of 0 or more!";
	public String destroyed = prefix + "§cA shop sign beside this block is destroyed!";
	public String notenoughmoney = prefix + "§cYou don't have enough money!";
	public String alreadybought = prefix + "§cYou already have this permission!";
	public String notperm = prefix + "§cYou don't have the permission you try to sell!";
	
	@Override
	public void onEnable()
	{
		// Both services must be registered first: a missing one makes getRegistration return null,
		// so getProvider throws NullPointerException.
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
		
		getServer().getPluginManager().registerEvents(new SignCreateListener(this), this);
		getServer().getPluginManager().registerEvents(new SignInteractListener(this), this);
		getServer().getPluginManager().registerEvents(new SignDestroyListener(this), this);
	}
	
	/**
	 * True exactly when Integer.parseInt accepts the text: "-1" passes, while "1.5", "", null and
	 * "2147483648" fail.
	 */
	public boolean isInt(String text)
	{
		try
		{
			Integer.parseInt(text);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
}
