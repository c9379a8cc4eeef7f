// Bukkit API stand-in.
package org.bukkit.entity;

public class LivingEntity
{
	public final String type;
	public Player killer;

	public LivingEntity(String type)
	{
		this.type = type;
	}

	public String getName()
	{
		// Bukkit gives the entity's custom or default name; this stub returns the type string as
		// given.
		return type;
	}

	public Player getKiller()
	{
		return killer;
	}
}
