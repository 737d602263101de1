package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Audience Network's native ad. It asks no network: loadAd answers its listener's
 * onAdLoaded at once, and the ad has no texts or images.
 */
public class NativeAd implements Ad
{
	public static class Image
	{
	}

	private AdListener adListener;

	public NativeAd(Context context, String placementId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd()
	{
		if (adListener != null)
		{
			adListener.onAdLoaded(this);
		}
	}

	public String getAdTitle()
	{
		return null;
	}

	public String getAdBody()
	{
		return null;
	}

	public String getAdSocialContext()
	{
		return null;
	}

	public String getAdCallToAction()
	{
		return null;
	}

	public Image getAdIcon()
	{
		return null;
	}

	public Image getAdCoverImage()
	{
		return null;
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView)
	{
	}

	/**
	 * Registers nothing, so onAdClicked and onLoggingImpression never fire here, unlike with
	 * Audience Network.
	 */
	public void registerViewForInteraction(View view)
	{
	}
}
