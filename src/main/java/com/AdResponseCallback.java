package com;

import com.google.android.gms.internal.zzaae;

final class AdResponseCallback implements SuccessCallback {
    private AdRequestClientTask owner;
    private AdRequestService requestService;

    AdResponseCallback(AdRequestClientTask destination, AdRequestService adRequestService) {
        this.owner = destination;
        this.requestService = adRequestService;
    }

    @Override
    public final void onSuccess(Object result) {
        zzaae adRequest = (zzaae) result;
        // On failure getAdResponseFromService has already answered the handler, so only finishing
        // the request is left here.
        if (!this.owner.getAdResponseFromService(this.requestService, adRequest)) {
            this.owner.finishRequest();
        }
    }
}
