/*
 * Dependency-injection factory that builds a new observable from two providers on each get() call.
 * create wraps the providers in a factory, and the static helper builds the observable directly
 * from instances the caller already has.
 */
package com.polidea.rxandroidble2.internal.util;

import android.content.Context;

import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;

public final class LocationServicesOkObservableApi23_Factory implements Factory<LocationServicesOkObservableApi23> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationServicesStatus> locationServicesStatusProvider;

  public LocationServicesOkObservableApi23_Factory(Provider<Context> contextProvider, Provider<LocationServicesStatus> locationServicesStatusProvider) {
    this.contextProvider = contextProvider;
    this.locationServicesStatusProvider = locationServicesStatusProvider;
  }

  @Override
  public LocationServicesOkObservableApi23 get() {
    // Both providers are queried on every call, so each observable gets whatever instances they
    // return at that moment.
    return new LocationServicesOkObservableApi23(contextProvider.get(), locationServicesStatusProvider.get());
  }

  public static LocationServicesOkObservableApi23_Factory create(Provider<Context> contextProvider, Provider<LocationServicesStatus> locationServicesStatusProvider) {
    return new LocationServicesOkObservableApi23_Factory(contextProvider, locationServicesStatusProvider);
  }

  public static LocationServicesOkObservableApi23 newLocationServicesOkObservableApi23(Context context, LocationServicesStatus locationServicesStatus) {
    return new LocationServicesOkObservableApi23(context, locationServicesStatus);
  }
}
