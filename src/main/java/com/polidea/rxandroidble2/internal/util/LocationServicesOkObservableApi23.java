/*
 * Emits whether location services are usable: first the current value, then each change signalled
 * by location-mode broadcasts. On subscription it samples the status, registers a receiver for
 * mode changes, and gives the observer a disposable that unregisters that receiver. It then emits
 * the sampled value. The receiver re-reads the status and emits only when the value differs from
 * the last one emitted.
 */
package com.polidea.rxandroidble2.internal.util;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import bleshadow.javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class LocationServicesOkObservableApi23 extends Observable<Boolean> {

    private final Context context;
    private final LocationServicesStatus locationServicesStatus;

    @Inject
    LocationServicesOkObservableApi23(Context context, LocationServicesStatus locationServicesStatus) {
        this.context = context;
        this.locationServicesStatus = locationServicesStatus;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        final boolean locationProviderOk = locationServicesStatus.isLocationProviderOk();
        final AtomicBoolean locationProviderOkAtomicBoolean = new AtomicBoolean(locationProviderOk);

        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final boolean newLocationProviderOkValue = locationServicesStatus.isLocationProviderOk();
                // compareAndSet succeeds only when the stored value is the opposite of the new
                // one; for example, stored true and new false swaps and emits false, while a
                // repeated false emits nothing.
                final boolean valueChanged = locationProviderOkAtomicBoolean.compareAndSet(!newLocationProviderOkValue, newLocationProviderOkValue);
                if (valueChanged) {
                    observer.onNext(newLocationProviderOkValue);
                }
            }
        };
        context.registerReceiver(broadcastReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        // Each subscription gets its own receiver and flag, and disposing it unregisters only that
        // receiver.
        observer.onSubscribe(Disposables.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                context.unregisterReceiver(broadcastReceiver);
            }
        }));
        observer.onNext(locationProviderOk);
    }
}
