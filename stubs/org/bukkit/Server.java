// Stand-in Bukkit server, with Vault and an economy.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final Map<String, Object> plugins = new LinkedHashMap<>();
	public final Map<String, Double> balances = new LinkedHashMap<>();
	public Economy economy = (player, amount) ->
	{
		if (amount < 0)
		{
			return new EconomyResponse(false, "Negative amount");
		}
		balances.merge(player.getName(), amount, Double::sum);
		return new EconomyResponse(true, null);
	};
	private final Map<Listener, Object> listeners = new LinkedHashMap<>();

	public Server()
	{
		plugins.put("Vault", this);
	}

	/**
	 * Bukkit returns a separate PluginManager here; this stub returns itself, and does the same
	 * for the services manager.
	 */
	public Server getPluginManager()
	{
		return this;
	}

	public Server getServicesManager()
	{
		return this;
	}

	public Object getPlugin(String name)
	{
		return plugins.get(name);
	}

	public void disablePlugin(Object plugin)
	{
		// Bukkit keeps a disabled plugin loaded and still returned by getPlugin; this stub drops
		// it from the map and calls no onDisable.
		plugins.values().remove(plugin);
	}

	public void registerEvents(Listener listener, Object plugin)
	{
		listeners.put(listener, plugin);
	}

	public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> service)
	{
		return economy == null ? null : () -> economy;
	}

	public void load() throws Exception
	{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = this;
		plugin.name = (String) description.get("name");
		plugin.config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		plugins.put(plugin.name, plugin);
		plugin.onEnable();
	}

	public void kill(Player killer, LivingEntity entity) throws Exception
	{
		entity.killer = killer;
		EntityDeathEvent event = entity instanceof Player ? new PlayerDeathEvent((Player) entity) : new EntityDeathEvent(entity);
		// Bukkit orders handlers by EventPriority; this stub calls them in listener registration
		// order, and each listener's methods in the order getMethods gives.
		for (Listener listener : listeners.keySet())
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		server.load();
		Map<String, Player> players = new LinkedHashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2)
		{
			String victim = args[i + 1];
			server.kill(players.computeIfAbsent(args[i], Player::new), victim.equals(victim.toUpperCase()) ? new LivingEntity(victim) : players.computeIfAbsent(victim, Player::new));
		}
		System.out.println("Balances: " + server.balances);
	}
}
