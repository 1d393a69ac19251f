package com.ixrolix.beehive.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrolix.beehive.common.view.banner.ImageLoaderInterface

/**
 * Banner image loader for car pictures: the whole car stays visible, fitted into the page.
 */
class CarImageLoader : ImageLoaderInterface {
    /**
     * FIT_CENTER keeps the whole picture inside the page and leaves bars where the aspect ratios
     * differ.
     */
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(path).into(imageView)
    }
}
