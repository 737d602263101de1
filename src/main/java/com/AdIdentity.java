/*
 * Holds the deprecated AdIdentityInfo marker type, which exposes one string id.
 */
package com;

public abstract interface AdIdentity
{
	@Deprecated
	public static abstract interface AdIdentityInfo extends Marker
	{
		public String getId();
	}
}
