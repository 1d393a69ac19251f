// Stand-in for JPush's JPushInterface (not served by Maven Central): no push service; the alias is kept in memory, where getAlias (and tests) read it.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static volatile String alias;

    private JPushInterface() {
    }

    /** Binds this device to {@code alias}; {@code sequence} numbers the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set, or null. */
    public static String getAlias(Context context, int sequence) {
        return alias;
    }
}
