/*
 * Empty interface with no members; AdIdentityInfo extends it.
 */
package com;

public abstract interface Marker {}
