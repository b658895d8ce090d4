/*
 * Drives the plugin through StandInServer's text commands and compares what it prints. The @Before
 * method captures System.out, starts a fresh server and plugin, gives bob 10 coins and four shop
 * nodes, and gives ann only fly; run clears the buffer, so each call returns only its own output.
 */
package listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import me.Minesuchtiiii.PermissionShop.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class ShopTest
{
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Main plugin;
	private Player bob;
	
	@Before
	public void start() throws Exception
	{
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Fresh server, so players, balances and nodes don't carry over between tests.
		plugin = (Main) StandInServer.start();
		bob = Bukkit.getServer().getPlayer("bob");
		run("money bob 10", "allow bob ps.create.buy", "allow bob ps.create.sell", "allow bob ps.buy", "allow bob ps.sell", "allow ann fly");
	}
	
	// Runs the player actions through the stand-in server and returns what they printed.
	private String run(String... lines) throws Exception
	{
		out.reset();
		for(String line : lines)
		{
			StandInServer.run(line);
		}
		return out.toString("UTF-8");
	}
	
	private void createsSign(String mode) throws Exception
	{
		// Expects the typed header replaced, the mode coloured and the price 007 shown as 7.
		String shown = run("sign bob 0 0 1 wall pmshop|" + mode + "|fly|007");
		assertTrue(shown.contains("created §d" + mode + " §asign") && shown.contains("] §7[§dPermissionShop§7] | §c" + mode + " | §afly | 7"));
	}
	
	@Test
	public void createsBuySign() throws Exception
	{
		createsSign("buy");
	}
	
	@Test
	public void createsSellSign() throws Exception
	{
		createsSign("sell");
	}
	
	@Test
	public void buysPermission() throws Exception
	{
		// 10 minus the price 7 leaves 3.0.
		assertTrue(run("sign bob 0 0 1 wall pmshop|buy|fly|7", "click bob 0 0 1").endsWith("balance is now: §d3.0 coins\n"));
		assertTrue(bob.hasPermission("fly"));
	}
	
	@Test
	public void sellsPermission() throws Exception
	{
		// Selling adds the price: 10 + 5 = 15.0.
		assertTrue(run("allow bob fly", "sign bob 0 0 1 post pmshop|sell|fly|5", "click bob 0 0 1").endsWith("balance is now: §d15.0 coins\n"));
		assertFalse(bob.hasPermission("fly"));
		assertTrue(run("allow bob *", "click bob 0 0 1").contains(plugin.notperm));
	}
	
	@Test
	public void warnsWhenShopSignLosesItsBlock() throws Exception
	{
		// Around 0 0 0 there is a wall sign behind and a post above; around 5 0 0 there is a wall
		// sign above and a plain shop sign to the right.
		run("sign bob 0 0 -1 wall pmshop|buy|fly|7", "sign bob 0 1 0 post pmshop|sell|fly|7", "sign bob 5 1 0 wall pmshop|buy|fly|7", "sign bob 6 0 0 wall shop|buy|fly|7");
		// Silent, because wall signs above aren't checked and 6 0 0 lacks the header.
		assertEquals("", run("break bob 5 0 0"));
		String shown = run("break bob 0 0 0");
		for(String sign : new String[] {"0 0 -1", "0 1 0"})
		{
			assertTrue(shown.contains(plugin.destroyed + "\n[particle] FLAME x100 at " + sign + "\n[sound] BLOCK_LAVA_POP at " + sign));
		}
	}
	
	@Test
	public void refusesBadSigns() throws Exception
	{
		String[][] cases = {{"bob", "||fly|1", plugin.lessargs}, {"bob", "|buy||1", plugin.lessargs}, {"bob", "|sell|fly|", plugin.lessargs},
			{"bob", "|buy|fly|-1", plugin.noprice}, {"bob", "|sell|fly|1.5", plugin.noprice}, {"ann", "|buy|fly|1", plugin.noperm}, {"ann", "|sell|fly|1", plugin.noperm}};
		for(String[] c : cases)
		{
			// The case text names a failing case; each refusal ends with the sign gone.
			assertTrue(c[1], run("sign " + c[0] + " 0 0 0 post pmshop" + c[1]).endsWith(c[2] + "\n[sign at 0 0 0] gone\n"));
		}
		// Other headers or modes stay as typed, with no reply.
		assertEquals("[sign at 0 0 0] shop | buy | a | 1\n", run("sign bob 0 0 0 post shop|buy|a|1"));
		assertEquals("[sign at 0 0 0] pmshop | rent | a | 1\n", run("sign bob 0 0 0 post pmshop|rent|a|1"));
	}
	
	@Test
	public void refusesTrades() throws Exception
	{
		// 50 exceeds bob's 10.
		run("sign bob 0 0 1 wall pmshop|buy|fly|50", "sign bob 0 0 2 wall pmshop|buy|fly|5", "sign bob 0 0 3 wall pmshop|sell|fly|5");
		assertTrue(run("click bob 0 0 1").contains(plugin.notenoughmoney));
		assertTrue(run("click bob 0 0 3").contains(plugin.notperm));
		String ann = "[chat to ann] ";
		// ann lacks ps.buy and ps.sell; once given ps.buy, she already holds fly.
		assertEquals(ann + plugin.noperm + "\n" + ann + plugin.noperm + "\n" + ann + plugin.alreadybought + "\n", run("click ann 0 0 2", "click ann 0 0 3", "allow ann ps.buy", "click ann 0 0 2"));
		assertFalse(bob.hasPermission("fly"));
		// Refused trades leave bob's balance at 10.
		assertEquals(10, Main.econ.getBalance(bob), 0);
	}
}
