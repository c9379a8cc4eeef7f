package com.renvara.killreward;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class KillReward extends JavaPlugin implements Listener
{
	private static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * This is set by setupEconomy and read by the death handler.
	 */
	public static Economy economy = null;

	@Override
    public void onEnable()
	{
		// Register events and check dependency
		if (!this.setupEconomy())
		{
            log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            // Returning here skips event registration and config saving for a disabled plugin.
            return;
        }
		// Events are registered only after the economy is found, so the handlers never run with a
		// null economy.
		getServer().getPluginManager().registerEvents(this, this);

		// Config handling
		this.getConfig().options().copyDefaults(true);
		// With copyDefaults on, saving writes any missing default keys into the config file while
		// keeping existing values.
		this.saveConfig();


	}

	private boolean setupEconomy()
	{
        if (getServer().getPluginManager().getPlugin("Vault") == null)
        {
            return false;
        }
        // This is null when Vault is present but no economy plugin has registered a provider.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null)
        {
            return false;
        }
        economy = rsp.getProvider();
        return economy != null;
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent evt)
	{
		// PlayerDeathEvent extends EntityDeathEvent, so this one handler covers both; player
		// deaths always take this branch and never reach the mob lookup.
		if (evt instanceof PlayerDeathEvent)
		{
			// Check if player rewarding is turned on
			if (this.getConfig().getBoolean("reward-player"))
			{
				// Sets up PlayerDeathEvent data
				PlayerDeathEvent event = (PlayerDeathEvent) evt;
				Player dead = event.getEntity();
				Player killer = dead.getKiller();
				// getKiller is null when the death was not caused by a player, so nothing is paid.
				if (killer == null)
				{
					return;
				}
				String deadname = dead.getDisplayName();

				// Sets up reward and deliver
				Double reward = this.getConfig().getDouble("reward-amount.player");
				// The deposit runs first; the reward message is sent only if Vault reports
				// success.
				EconomyResponse r = economy.depositPlayer(killer, reward);

				// Checks if Vault deposit was successful
				if (r.transactionSuccess())
				{
					// Sets up message by translating config color codes
					String message = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "KillReward" + ChatColor.DARK_GRAY + "] " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("reward-message"));

					// Sets up message/dynamic data
					String finalmessage = message.replaceAll("\\{REWARDAMOUNT\\}", reward.toString()).replace("{KILLED}", deadname);

					// Grants the message to killer
					killer.sendMessage(finalmessage);
				}
				else
				{
					// Error message
					String message = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "KillReward" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + String.format(" An error occured: %s", r.errorMessage);
					killer.sendMessage(message);
				}
			}
		}
		else
		{
			// Checks if reward-mob is toggle and if the mob has a reward
			if (this.getConfig().getBoolean("reward-mob") && this.getConfig().contains("reward-amount." + evt.getEntityType()))
			{
				// Sets up getting Killed and the dead mob reward
				Double reward = this.getConfig().getDouble("reward-amount." + evt.getEntityType());
				// The amount is keyed by entity type, e.g. "reward-amount.ZOMBIE"; types missing
				// from the config are skipped by the contains check above.
				Player killer = evt.getEntity().getKiller();
				// Mobs not killed by a player give no reward, even when their type has a
				// configured amount.
				if (killer == null)
				{
					return;
				}

				// Sets up reward delivery
				EconomyResponse r = economy.depositPlayer(killer, reward);

				// Checks if Vault deposit was successful
				if (r.transactionSuccess())
				{
					// Sets up message by translation with config color codes
					String message = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "KillReward" + ChatColor.DARK_GRAY + "] " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("reward-message"));

					// Sets up message/dynamic data
					String finalmessage = message.replaceAll("\\{REWARDAMOUNT\\}", reward.toString()).replace("{KILLED}", evt.getEntity().getName());

					// Grants the message to killer
					killer.sendMessage(finalmessage);
				}
				else
				{
					// Error message
					String message = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "KillReward" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + String.format("An error occured: %s", r.errorMessage);
					killer.sendMessage(message);
				}
			}
		}
	}


}
