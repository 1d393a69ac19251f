/*
 * Returns the base URL from EnvironmentFlavorSwitcher, given the application and the DEBUG flag;
 * MApplication.app is null until MApplication.onCreate has run.
 */
package com.ixrolix.beehive.base;

import com.garlerix.compile.EnvironmentFlavorSwitcher;
import com.ixrolix.beehive.BuildConfig;
import com.ixrolix.beehive.base.application.MApplication;

public class EnviromentConfig {

    public static String getBaseUrl() {
        return EnvironmentFlavorSwitcher.getAppEnvironment(MApplication.app, BuildConfig.DEBUG);
    }
}
