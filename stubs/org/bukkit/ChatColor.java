// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor
{
	DARK_GRAY('8'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text)
	{
		// Bukkit also lowercases the code letter after the marker; this stub leaves that letter's
		// case as written.
		return text.replaceAll("\\Q" + alternate + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
