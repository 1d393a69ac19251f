package com.ixrolix.beehive.common.view.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the image at a path into one page of a {@link Banner}.
 */
public interface ImageLoaderInterface {

    /**
     * Called once for each page created. The path is one of the strings given to Banner.setImages.
     */
    void displayImage(Context context, String path, ImageView imageView);
}
