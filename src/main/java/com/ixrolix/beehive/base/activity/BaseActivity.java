package com.ixrolix.beehive.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chenenyu.router.Router;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.view.TitleBar;
import com.ixrolix.beehive.entity.StaffUser;
import com.ixrolix.beehive.util.AlertUtil;
import com.ixrolix.beehive.util.Cache;
import com.ixrolix.beehive.util.DensityUtil;
import com.ixrolix.beehive.util.StatusBarUtil;
import com.ixrolix.beehive.util.rxBus.RxBus;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base screen: a vertical root holding the title bar (unless needTitle is false) above the bound
 * content layout. The flags are read in onCreate, so subclasses set them before super.onCreate.
 * The screen is registered on RxBus from onCreate to onDestroy.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity {

    /**
     * Set in onCreate before initView; null before super.onCreate returns.
     */
    public T mViewBinding;

    /** One title bar; title_ and title_2 are other names for it. Null when needTitle is false. */
    public TitleBar title;
    public TitleBar title_;
    public TitleBar title_2;

    public ViewGroup rootView;

    protected boolean needTitle = true;
    /** Default status bar: white with dark icons. Turn off to handle the status bar yourself. */
    protected boolean needImmerse = true;
    private boolean fullScreen = false;
    private boolean clipChildren = false;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen and clipChildren are read only here, so setting them after super.onCreate
        // changes nothing.
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setClipChildren(clipChildren);
        rootView = root;
        if (needTitle) {
            title = new TitleBar(this);
            title_ = title;
            title_2 = title;
            root.addView(title);
        }
        // attachToRoot true puts the content in root with LinearLayout params, which the cast
        // below depends on.
        mViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), root, true);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewBinding.getRoot().getLayoutParams();
        // Height 0 and weight 1 make the content take all the height left under the title bar.
        lp.height = 0;
        lp.weight = 1;
        setContentView(root);
        // Paired with unRegister in onDestroy; subclasses overriding either method must call
        // super.
        RxBus.get().register(this);
        // Runs before initView, so status bar changes a subclass makes in initView take
        // precedence.
        setStatusBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    public T getBinding() {
        return mViewBinding;
    }

    public BaseActivity<T> getActivity() {
        return this;
    }

    public boolean isNeedTitle() {
        return needTitle;
    }

    public void setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    public boolean isNeedImmerse() {
        return needImmerse;
    }

    public void setNeedImmerse(boolean needImmerse) {
        this.needImmerse = needImmerse;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setClipChildren(boolean clipChildren) {
        this.clipChildren = clipChildren;
    }

    public void go(String route) {
        Router.build(route).go(this);
    }

    public void exit() {
        finish();
    }

    /**
     * The logged-in staff user cached under "staff_user_cache", or null. (Not named getUser:
     * Context.getUser() returning UserHandle is visible in the android-all jar compiled against.)
     */
    public StaffUser getStaffUser() {
        // Null when nothing is cached; a cached object of another type makes the cast throw
        // ClassCastException.
        return (StaffUser) Cache.get(this).getAsObject("staff_user_cache");
    }

    public boolean checkLogin() {
        return getStaffUser() != null;
    }

    /** Like checkLogin, but opens the login screen when not logged in. */
    public boolean checkAndLogin() {
        if (checkLogin()) {
            return true;
        }
        // Returns false even while the login screen opens, so the caller stops what it was doing.
        go("login");
        return false;
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        AlertUtil.getInstance().getLoading(this, message);
    }

    public void closeLoading() {
        AlertUtil.getInstance().closeLoading();
    }

    /** Called after the content is set and before initView. */
    public void setStatusBar() {
        if (needImmerse) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
            setDarkStatusBar();
        }
    }

    /** Dark status bar icons, for a light status bar background. */
    public void setDarkStatusBar() {
        // The light status bar flag exists from API 23; below that the icons stay as the system
        // draws them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // OR keeps the other system UI flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Moves a view down by the status bar height, for screens drawn under a transparent status bar. */
    public void avoidBlockingStatusBar(View view) {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Added to the current margin, so a second call moves the view down again.
        lp.topMargin += DensityUtil.getStatusBarH(this);
        view.setLayoutParams(lp);
    }
}
