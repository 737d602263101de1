package com;

/**
 * Stand-in for Google Play services' API client: b hears of connections, c of failed ones.
 */
public final class adn
{
	public interface b
	{
	}

	public interface c
	{
	}
}
