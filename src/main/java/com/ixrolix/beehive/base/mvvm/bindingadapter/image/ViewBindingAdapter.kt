/*
 * Binding adapters that load an image into an ImageView from a URL string or Uri through Glide, or
 * set a Drawable directly. Glide.with(imageView) ties each load to the lifecycle of the view's
 * host.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.image

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("load")
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(imageView: ImageView, url: String?) {
        // Same as load, but the image is center-cropped to fill the view.
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }

    @JvmStatic
    @BindingAdapter("loadUri")
    fun loadUri(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
