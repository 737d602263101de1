package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Audience Network's AdChoices view: an empty frame.
 */
public class AdChoicesView extends FrameLayout
{
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable)
	{
		// nativeAd and expandable are dropped, whereas Audience Network's view shows that ad's
		// AdChoices icon.
		super(context);
	}
}
