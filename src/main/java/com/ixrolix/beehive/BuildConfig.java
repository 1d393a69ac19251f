package com.ixrolix.beehive;

/**
 * Build constants. FLAVOR "stage" selects the environment switcher's stage environment.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.ixrolix.beehive";
    public static final String FLAVOR = "stage";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
