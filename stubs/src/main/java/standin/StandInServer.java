// Stand-in for the Minecraft server: enables the plug-in, then fires the events of player actions.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Properties;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;

public final class StandInServer
{
	private static StandInEconomy economy;
	private static StandInPermissions permissions;
	
	public static Plugin start() throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		server.getServicesManager().register(Economy.class, economy = new StandInEconomy(), null, ServicePriority.Normal);
		server.getServicesManager().register(Permission.class, permissions = new StandInPermissions(), null, ServicePriority.Normal);
		Properties yml = new Properties();
		// Read as flat key: value properties, not parsed as YAML like a server would.
		yml.load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Plugin plugin = (Plugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("[server] enabled " + yml.getProperty("name"));
		return plugin;
	}
	
	public static void run(String line)
	{
		String[] a = line.trim().split(" +", 7);
		Server server = Bukkit.getServer();
		Player player = server.getPlayer(a[1]);
		if(a[0].equals("money"))
		{
			economy.depositPlayer(player, Double.parseDouble(a[2]) - economy.getBalance(player));
			return;
		}
		if(a[0].equals("allow"))
		{
			permissions.playerAdd(player, a[2]);
			return;
		}
		Location location = new Location(server.getWorld("world"), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
		Block block = location.getWorld().getBlockAt(location);
		if(a[0].equals("sign"))
		{
			block.setType(a[5].equals("wall") ? Material.WALL_SIGN : Material.SIGN_POST);
			SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf((a[6] + "|||").split("\\|", -1), 4));
			server.getPluginManager().callEvent(event);
			// A real server skips the lines when the event is cancelled; here they are skipped
			// only when the block is no longer a sign.
			boolean stands = block.getState() instanceof Sign;
			for(int i = 0; stands && i < 4; i++)
			{
				((Sign) block.getState()).setLine(i, event.getLine(i));
			}
			System.out.println("[sign at " + location + "] " + (stands ? String.join(" | ", event.getLines()) : "gone"));
		}
		else if(a[0].equals("click"))
		{
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		}
		else if(a[0].equals("break"))
		{
			server.getPluginManager().callEvent(new BlockBreakEvent(block, player));
			// Always cleared after the event; a real server keeps the block when the break is
			// cancelled.
			block.setType(Material.AIR);
		}
		else
		{
			throw new IllegalArgumentException(a[0]);
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null; )
		{
			System.out.println("> " + line);
			try
			{
				run(line);
			}
			catch(RuntimeException ex)
			{
				System.out.println("[server] cannot run that line: " + ex);
			}
		}
	}
}
