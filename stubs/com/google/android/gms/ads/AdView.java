// Stand-in for the ads SDK's banner AdView: ad services are not rebuilt here, so loading a
// request shows the word "Anuncio" where the banner stands.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike this TextView, the SDK's AdView is a ViewGroup.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Anuncio");
    }
}
