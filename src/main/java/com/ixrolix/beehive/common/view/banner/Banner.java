/*
 * Pages come from a copy of the image list taken at start(), built by the image loader set
 * beforehand; one Runnable posted on the view advances the pager and reposts itself. Taps on a
 * page report its index to the listener, and detaching from the window stops the timer until
 * start() is called again.
 */
package com.ixrolix.beehive.common.view.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager with one page per image. start() shows the images set so far and,
 * when there is more than one, turns to the next page every few seconds, back to the first after
 * the last.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MILLIS = 3000;

    private final ViewPager mViewPager;
    private final List<String> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;

    /**
     * E.g. with three pages and page 2 showing, (2 + 1) % 3 = 0 wraps to the first; with one page
     * or none it stops reposting, so the timer ends.
     */
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<String> images) {
        mImages.clear();
        mImages.addAll(images);
    }

    public void setPageMargin(int marginPixels) {
        mViewPager.setPageMargin(marginPixels);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void start() {
        // Removing the pending turn first keeps repeated start() calls from running two timers at
        // once.
        removeCallbacks(mTurnPage);
        // The adapter gets its own copy, so later setImages calls change nothing on screen until
        // start() runs again; the loader must be set before this, as every page calls it.
        mViewPager.setAdapter(new ImageAdapter(new ArrayList<>(mImages), mImageLoader));
        if (mImages.size() > 1) {
            postDelayed(mTurnPage, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    /**
     * Told the index of the image the user tapped.
     */
    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    /**
     * Each page is a fresh ImageView that is also the page's key object, which isViewFromObject
     * compares by identity.
     */
    private class ImageAdapter extends PagerAdapter {
        private final List<String> images;
        private final ImageLoaderInterface loader;

        ImageAdapter(List<String> images, ImageLoaderInterface loader) {
            this.images = images;
            this.loader = loader;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            loader.displayImage(container.getContext(), images.get(position), imageView);
            // The listener is read when the tap happens, so one set after start() still gets
            // clicks; the position is the index into the image list.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this for pages it drops; removing the view here pairs with the
            // addView in instantiateItem.
            container.removeView((View) object);
        }
    }
}
