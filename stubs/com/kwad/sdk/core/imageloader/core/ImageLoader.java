// Stand-in for the image loader that vivo's ad SDK bundles: it keeps the configuration it is
// given; the stand-in's ads show no images.
package com.kwad.sdk.core.imageloader.core;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private ImageLoaderConfiguration configuration;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
