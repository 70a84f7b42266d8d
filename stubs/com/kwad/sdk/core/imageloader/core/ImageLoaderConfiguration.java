// Stand-in for the image loader that vivo's ad SDK bundles: its settings, of which the stand-in's
// ads, showing no images, need none.
package com.kwad.sdk.core.imageloader.core;

import android.content.Context;

public class ImageLoaderConfiguration {
    public static ImageLoaderConfiguration createDefault(Context context) {
        return new ImageLoaderConfiguration();
    }
}
