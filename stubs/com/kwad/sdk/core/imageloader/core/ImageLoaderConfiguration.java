// Stand-in for the image loader that vivo's ad SDK bundles: its settings, here only the context.
package com.kwad.sdk.core.imageloader.core;

import android.content.Context;

public class ImageLoaderConfiguration {
    final Context context;

    private ImageLoaderConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoaderConfiguration createDefault(Context context) {
        return new ImageLoaderConfiguration(context);
    }
}
