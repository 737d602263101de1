/*
 * Tells whether the device has a connected network right now, from ConnectivityManager's active
 * network.
 */
package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    /**
     * True when the active network is connected; false with no active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting or has dropped counts as not connected.
        return network != null && network.isConnected();
    }
}
