package com.ixrolix.beehive.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrolix.beehive.common.view.banner.ImageLoaderInterface

/**
 * Banner image loader: the image fills the page, cropped to it.
 */
class GlideImageLoader : ImageLoaderInterface {
    /**
     * CENTER_CROP fills the page with no bars, and any part of the picture outside it is cut off.
     */
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(path).into(imageView)
    }
}
