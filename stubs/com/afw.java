package com;

/**
 * Stand-in for Google Play services' client settings.
 */
public final class afw
{
}
