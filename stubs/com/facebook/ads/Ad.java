package com.facebook.ads;

/**
 * Stand-in for Audience Network's ad: there is no ad service here.
 */
public interface Ad
{
}
