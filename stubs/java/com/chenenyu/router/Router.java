// Stand-in for the chenenyu Router (not served by Maven Central): finds the manifest activity whose @Route names the route, starts it with the extras, and runs X$$Router$$ParamInjector.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Router {

    private static final String TAG = "Router";

    /** Route name -> activity class, read once from the manifest's activities. */
    private static Map<String, Class<?>> routes;

    private Router() {
    }

    public static Builder build(String route) {
        return new Builder(route);
    }

    /** Runs {@code <target class>$$Router$$ParamInjector.inject(target)}, which copies the intent extras into the fields. */
    public static void injectParams(Object target) {
        String name = target.getClass().getCanonicalName() + "$$Router$$ParamInjector";
        Class<?> injectorClass;
        try {
            injectorClass = Class.forName(name, true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no param injector " + name);
            return;
        }
        try {
            ((ParamInjector) injectorClass.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }

    private static synchronized Class<?> find(Context context, String route) {
        if (routes == null) {
            Map<String, Class<?>> table = new HashMap<>();
            PackageManager pm = context.getPackageManager();
            ActivityInfo[] activities;
            try {
                activities = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    Class<?> cls;
                    try {
                        cls = Class.forName(info.name, false, context.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    Route annotation = cls.getAnnotation(Route.class);
                    if (annotation != null) {
                        for (String name : annotation.value()) {
                            table.put(name, cls);
                        }
                    }
                }
            }
            routes = table;
        }
        return routes.get(route);
    }

    /** A route request: extras and an optional request code, started by {@link #go(Context)}. */
    public static final class Builder {
        private final String route;
        private final Bundle extras = new Bundle();
        private int requestCode = -1;

        Builder(String route) {
            this.route = route;
        }

        /** Puts the value into the extras under its own type (a null value leaves the key out). */
        public Builder with(String key, Object value) {
            if (value == null) {
                extras.remove(key);
            } else if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("cannot put " + value.getClass().getName() + " into extras");
            }
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Starts the activity of the route; with a request code, from an Activity, for a result. */
        public void go(Context context) {
            Class<?> target = find(context, route);
            // An unknown route is only logged here, because this stub has no callbacks or
            // interceptors, unlike the real Router, which reports the failed route to its
            // callback.
            if (target == null) {
                Log.w(TAG, "no activity for route \"" + route + "\"");
                return;
            }
            Intent intent = new Intent(context, target);
            intent.putExtras(extras);
            if (context instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
