// Stand-in for RxPermissions (not served by Maven Central): asks Android's permission state and, for missing ones, requests them through a headless support fragment.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * This stub offers only request and requestEach. The library also has isGranted, isRevoked,
 * shouldShowRequestPermissionRationale and the ensure transformers.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final Activity activity;

    /** The activity must be a FragmentActivity when a permission has to be requested. */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once if every permission is granted (after asking for the missing ones), else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission per requested name, with Android's answer, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ask(permissions, emitter));
            }
        });
    }

    private void ask(final String[] permissions, final ObservableEmitter<Permission> emitter) {
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Before Android 6.0 the library reports every permission as granted without checking.
            // This stub runs checkSelfPermission on every version.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED && !missing.contains(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            for (String p : permissions) {
                emitter.onNext(new Permission(p, true));
            }
            emitter.onComplete();
            return;
        }
        requestFragment().request(missing.toArray(new String[0]), results -> {
            for (String p : permissions) {
                Boolean granted = results.get(p);
                // Each Permission built here carries only a name and a granted flag. The library's
                // Permission also tells whether a rationale should be shown.
                emitter.onNext(new Permission(p, !missing.contains(p) || (granted != null && granted)));
            }
            emitter.onComplete();
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    interface Callback {
        void onResult(Map<String, Boolean> granted);
    }

    /** Headless fragment that asks the activity for permissions and hands the answers back. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<Callback> pending = new SparseArray<>();
        private int nextCode = 1;

        void request(String[] permissions, Callback callback) {
            int code = nextCode;
            nextCode = nextCode % 0xff + 1;
            pending.put(code, callback);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Callback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            Map<String, Boolean> granted = new HashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            callback.onResult(granted);
        }
    }
}
