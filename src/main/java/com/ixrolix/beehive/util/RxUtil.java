package com.ixrolix.beehive.util;

import android.app.Activity;

import com.ixrolix.beehive.base.activity.BaseActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /** Subscribe on io, observe on the main thread. */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // observeOn only affects what follows. Operators added after this transformer run
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Ends the stream with the activity's matching lifecycle event (no-op for a non-Rx activity). */
    public static <T> ObservableTransformer<T, T> bindLife(Activity activity) {
        // Activities that are not LifecycleProviders get a pass-through, so the stream outlives
        // them.
        if (activity instanceof LifecycleProvider) {
            // Ends on the event opposite to the one current at subscription, e.g. subscribed after
            // onResume, it ends at onPause.
            return ((LifecycleProvider<?>) activity).bindToLifecycle();
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }

    /** Ends the stream when the activity is destroyed. */
    public static <T> ObservableTransformer<T, T> bindOnDestroy(BaseActivity<?> activity) {
        // Unlike bindLife, the stream keeps running through pause and stop.
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /** Lets the first item through and drops the ones that follow within the given seconds. */
    public static <T> ObservableTransformer<T, T> filtDoubleCLick(final int seconds) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // E.g. seconds 1, with items at 0, 0.4 and 1.2 s: the items at 0 and 1.2 pass.
                return upstream.throttleFirst(seconds, TimeUnit.SECONDS);
            }
        };
    }
}
