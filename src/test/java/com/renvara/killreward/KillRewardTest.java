/*
 * Drives the kill-reward plugin through the stub server. Each test loads it from plugin.yml and
 * config.yml, fires deaths with Server.kill, then checks the deposited balances and the chat lines
 * the killer received.
 */
package com.renvara.killreward;

import static org.junit.Assert.assertEquals;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class KillRewardTest
{
	/**
	 * JUnit builds a fresh instance for each test, so every test starts with its own server, a
	 * Vault entry and empty balances.
	 */
	private final Server server = new Server();
	private final Player alice = new Player("Alice");

	@Test
	public void paysForPlayerAndMobKills() throws Exception
	{
		server.load();
		server.kill(alice, new Player("Bob$"));
		server.kill(alice, new LivingEntity("ZOMBIE"));
		server.kill(alice, new LivingEntity("COW"));
		server.kill(null, new LivingEntity("ZOMBIE"));
		// Bob pays 10 as the message below shows, so the zombie and cow kills together add 5, and
		// the death with no killer adds no entry.
		assertEquals("{Alice=15.0}", server.balances.toString());
		assertEquals("\u00a78[\u00a76KillReward\u00a78] \u00a7aYou got 10.0 for killing Bob$!", alice.messages.get(0));
	}

	@Test
	public void tellsKillerWhenDepositFails() throws Exception
	{
		server.economy = (player, amount) -> new EconomyResponse(false, "frozen");
		server.load();
		server.kill(alice, new LivingEntity("ZOMBIE"));
		assertEquals("[\u00a78[\u00a76KillReward\u00a78] \u00a7cAn error occured: frozen]", alice.messages.toString());
	}

	@Test
	public void disablesItselfWithoutVault() throws Exception
	{
		server.plugins.remove("Vault");
		server.load();
		server.kill(alice, new Player("Bob"));
		// The plugins map ends empty after Vault was removed, so the plugin's own entry went too,
		// which only disablePlugin does here; the kill then left no message or balance.
		assertEquals("{}[]{}", server.plugins + "" + alice.messages + server.balances);
	}
}
