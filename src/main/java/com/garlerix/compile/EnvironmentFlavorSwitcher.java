/*
 * Holds the App module's environments and lets debug builds switch between them at runtime. A
 * static block puts the App module and its two environments into the module list.
 * getAppEnvironmentBean resolves the current choice and caches it in sCurrentAppEnvironment,
 * loading it from private SharedPreferences the first time. Release builds always get the default.
 * setAppEnvironment stores a new choice, updates the same cached field and notifies the static
 * listener list only when the choice differs.
 */
package com.garlerix.compile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garlerix.compile.bean.EnvironmentBean;
import com.garlerix.compile.bean.ModuleBean;
import com.garlerix.compile.listener.OnEnvironmentChangeListener;

import java.util.ArrayList;

public final class EnvironmentFlavorSwitcher {

    /**
     * 环境切换后，会回调所有在此监听
     */
    private static final ArrayList<OnEnvironmentChangeListener> ON_ENVIRONMENT_CHANGE_LISTENERS = new ArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    public static void addOnEnvironmentChangeListener(final OnEnvironmentChangeListener listener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.add(listener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    public static void removeOnEnvironmentChangeListener(final OnEnvironmentChangeListener listener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.remove(listener);
    }

    public static void removeAllOnEnvironmentChangeListener() {
        ON_ENVIRONMENT_CHANGE_LISTENERS.clear();
    }

    /**
     * Called only from setAppEnvironment, after the cache has been replaced; null entries fail the
     * instanceof check and are skipped.
     */
    private static void onEnvironmentChange(final ModuleBean moduleBean, final EnvironmentBean oldEnvironment, final EnvironmentBean newEnvironment) {
        for (final Object listener : ON_ENVIRONMENT_CHANGE_LISTENERS) {
            if (listener instanceof OnEnvironmentChangeListener)
                ((OnEnvironmentChangeListener) listener).onEnvironmentChanged(moduleBean, oldEnvironment, newEnvironment);
        }
    }

    /**
     * 模块列表
     */
    private static final ArrayList<ModuleBean> MODULE_LIST = new ArrayList<>();

    /**
     * Its environment list is empty until the static block below fills it.
     */
    public static final ModuleBean MODULE_APP = new ModuleBean("App", "");

    public static final EnvironmentBean APP_PRODUCT_ENVIRONMENT = new EnvironmentBean("product", "http://203.0.113.10:20000/app/", "正式环境", "product", MODULE_APP);

    public static final EnvironmentBean APP_STAGE_ENVIRONMENT = new EnvironmentBean("stage", "http://127.0.0.1:20000/app/", "测试环境", "stage", MODULE_APP);

    /**
     * APP 默认环境
     */
    private static final EnvironmentBean DEFAULT_APP_ENVIRONMENT = APP_PRODUCT_ENVIRONMENT;

    static {
        // Static initialisers run in text order, so the beans above exist before they are
        // registered here.
        MODULE_LIST.add(MODULE_APP);
        MODULE_APP.getEnvironments().add(APP_PRODUCT_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_STAGE_ENVIRONMENT);
    }

    /**
     * Null until the first debug read or the first set; no code here sets it back to null.
     */
    private static EnvironmentBean sCurrentAppEnvironment;

    public static final String getAppEnvironment(final Context context, final boolean isDebug) {
        return getAppEnvironmentBean(context, isDebug).getUrl();
    }

    public static final EnvironmentBean getAppEnvironmentBean(final Context context, final boolean isDebug) {
        // Release builds ignore both the stored choice and the cache and always get the product
        // environment.
        if (!isDebug) {
            return DEFAULT_APP_ENVIRONMENT;
        }

        // Storage is read only once; later calls return the cached bean even if the preferences
        // are changed elsewhere.
        if (sCurrentAppEnvironment == null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentflavorswitcher", Context.MODE_PRIVATE);
            // Missing keys fall back to the default's values, so a fresh install matches the
            // product entry.
            final String url = sharedPreferences.getString("appEnvironmentUrl", DEFAULT_APP_ENVIRONMENT.getUrl());
            final String name = sharedPreferences.getString("appEnvironmentName", DEFAULT_APP_ENVIRONMENT.getName());
            final String alias = sharedPreferences.getString("appEnvironmentAlias", DEFAULT_APP_ENVIRONMENT.getAlias());
            for (final EnvironmentBean environmentBean : MODULE_APP.getEnvironments()) {
                // All three fields must match; for example, the stage URL stored with the product
                // name matches neither bean, so the default is used.
                if (TextUtils.equals(environmentBean.getUrl(), url)
                        && TextUtils.equals(environmentBean.getName(), name)
                        && TextUtils.equals(environmentBean.getAlias(), alias)) {
                    sCurrentAppEnvironment = environmentBean;
                    break;
                }
            }

            // 如果没有从配置表内发现有效的配置情况，则降级使用默认环境Bean
            if (sCurrentAppEnvironment == null) {
                sCurrentAppEnvironment = DEFAULT_APP_ENVIRONMENT;
            }
        }

        return sCurrentAppEnvironment;
    }

    /**
     * 设置 App 环境，并进行本地缓存
     *
     * @param context         {@link Context}
     * @param environmentBean 环境
     */
    public static final void setAppEnvironment(final Context context, final EnvironmentBean environmentBean) {
        // The file name and keys must stay identical to those read in getAppEnvironmentBean.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentflavorswitcher", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appEnvironmentUrl", environmentBean.getUrl());
        editor.putString("appEnvironmentName", environmentBean.getName());
        editor.putString("appEnvironmentAlias", environmentBean.getAlias());
        // apply writes to disk asynchronously; reads in this process use the cache set below.
        editor.apply();

        // If nothing was cached yet, listeners receive null as the old value; setting the same
        // bean again saves it but notifies no one.
        if (!environmentBean.equals(sCurrentAppEnvironment)) {
            final EnvironmentBean oldEnvironment = sCurrentAppEnvironment;
            sCurrentAppEnvironment = environmentBean;
            onEnvironmentChange(MODULE_APP, oldEnvironment, environmentBean);
        }
    }

    /**
     * Returns the internal list itself, raw-typed, not a copy.
     */
    public static ArrayList getModuleList() {
        return MODULE_LIST;
    }
}
