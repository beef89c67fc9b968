// Stand-in for the ads SDK's InterstitialAd: ad services are not rebuilt here. Loading marks it
// loaded at once, and show() puts a short Toast saying "Anuncio" on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This shows even when the ad is not loaded, unlike the SDK.
     */
    public void show() {
        Toast.makeText(context, "Anuncio", Toast.LENGTH_SHORT).show();
    }
}
