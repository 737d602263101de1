/*
 * Shows a promotional page in the given WebView once. Only when the device is connected and
 * getBoolean("OPEN") is false does it install a WebViewClient, load the page and then store OPEN
 * as true.
 */
package com;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PromoLoader {
	public static void showPromoOnce(final Context context, final WebView webView)
	{
		final PreferenceStore preferences = new PreferenceStore(context);



		if(NetworkChecker.isConnected(context)) {


			 if(!preferences.getBoolean("OPEN"))
			 {
				 webView.setWebViewClient(new WebViewClient() {
					 @Override
					 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					 }

					 @Override
					 public boolean shouldOverrideUrlLoading(WebView view, String url) {
						 boolean overrideLoading = true;
						 // Returning false lets http and https links load inside the WebView. Any
						 // other scheme returns true, so the WebView does not load it.
						 if(url.startsWith("http:") ||url.startsWith("https:"))
						 {
							 overrideLoading = false;
						 }
						 return overrideLoading;
					 }
				 });


			 	webView.loadUrl("http://promo.example/player");
				 preferences.putBoolean("OPEN", true);
				 System.out.println("DD->Called First Time");
			}


		}
		System.out.println("DD->Called Every Time");


	}
}
