// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	public Server server;
	public String name;
	public FileConfiguration config;

	public abstract void onEnable();

	public Server getServer()
	{
		return server;
	}

	/**
	 * Bukkit returns a PluginDescriptionFile; this stub returns the plugin itself, whose getName
	 * gives the plugin name.
	 */
	public JavaPlugin getDescription()
	{
		return this;
	}

	public String getName()
	{
		return name;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		try
		{
			Files.write(Files.createDirectories(Paths.get("plugins", name)).resolve("config.yml"), new Yaml().dump(config.values).getBytes());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
