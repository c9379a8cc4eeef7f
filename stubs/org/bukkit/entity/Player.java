// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Player extends LivingEntity
{
	public final List<String> messages = new ArrayList<>();
	private final String name;

	public Player(String name)
	{
		super("PLAYER");
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		// Unlike Bukkit, this stub also prints the message to standard output.
		System.out.println(name + " was told: " + message);
	}
}
