// Vault API stand-in.
package net.milkbowl.vault.economy;

public class EconomyResponse
{
	public final String errorMessage;
	private final boolean success;

	/**
	 * Vault's response also carries an amount, a balance and a response type; this stub keeps only
	 * a success flag and a message.
	 */
	public EconomyResponse(boolean success, String errorMessage)
	{
		this.success = success;
		this.errorMessage = errorMessage;
	}

	public boolean transactionSuccess()
	{
		return success;
	}
}
