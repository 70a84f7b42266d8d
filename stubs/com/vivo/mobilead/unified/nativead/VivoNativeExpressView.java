// Stand-in for vivo's ad SDK: the view of a native express ad, an orange placeholder.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.PlaceholderView;

public class VivoNativeExpressView extends PlaceholderView {
    public VivoNativeExpressView(Context context) {
        super(context, "Interstitial ad", Color.rgb(200, 90, 20));
    }
}
