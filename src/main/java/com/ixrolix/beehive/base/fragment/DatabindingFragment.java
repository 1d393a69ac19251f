/*
 * Subclasses supply getLayoutId and initView, and needTitle is read in onCreateView, so it must be
 * set before the view is created. The binding is assigned before initView is called, so initView
 * can use getBinding. The RxBus registration pairs with onCreate and onDestroy, not with the view,
 * so it outlasts a view that is destroyed and recreated.
 */
package com.ixrolix.beehive.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrolix.beehive.base.view.TitleBar;
import com.ixrolix.beehive.util.AlertUtil;
import com.ixrolix.beehive.util.rxBus.RxBus;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base fragment: inflates the bound layout (under a title bar unless needTitle is false) and calls
 * initView from onCreateView. Registered on RxBus from onCreate to onDestroy.
 */
public abstract class DatabindingFragment<T extends ViewDataBinding> extends RxFragment {

    public T mViewBinding;

    protected boolean needTitle = true;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the layout's root params be resolved
        // against it.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = mViewBinding.getRoot();
        if (needTitle) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            // TitleBar's constructor gives it full width and a fixed height, and addView without
            // params keeps those.
            root.addView(new TitleBar(inflater.getContext()));
            // Height 0 with weight 1 makes the content take all the height left below the title
            // bar.
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            view = root;
        }
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    public T getBinding() {
        return mViewBinding;
    }

    public boolean isNeedTitle() {
        return needTitle;
    }

    public void setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    /**
     * The toast is tied to the host activity from getActivity and carries the error icon.
     */
    public void showError(String msg) {
        AlertUtil.getInstance().getToast(getActivity(), msg).error().start();
    }

    public void showLoading(String msg) {
        AlertUtil.getInstance().getLoading(getActivity(), msg);
    }

    public void closeLoading() {
        AlertUtil.getInstance().closeLoading();
    }
}
