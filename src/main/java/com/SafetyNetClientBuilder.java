/*
 * Factory that builds a bcu client from the context, looper, settings and connection callbacks;
 * the obj argument is not passed on.
 */
package com;

import android.content.Context;
import android.os.Looper;

final class SafetyNetClientBuilder extends adj.b {
    SafetyNetClientBuilder() {
    }

    @Override
    public final adj.f a(Context context, Looper looper, afw clientSettings, Object obj, adn.b connectionCallbacks, adn.c onConnectionFailedListener) {
        return new bcu(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
