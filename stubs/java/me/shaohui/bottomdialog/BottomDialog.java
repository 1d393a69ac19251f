// Stand-in for shaohui's bottomdialog BottomDialog (not served by Maven Central): a bottom dialog built from a layout id, a view listener and a dim amount.
package me.shaohui.bottomdialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

public class BottomDialog extends BaseBottomDialog {

    private static final String TAG = "bottom_dialog";

    private FragmentManager fragmentManager;
    /**
     * The library saves the layout id and dim amount in the instance state. This stub keeps them
     * only in fields, so they are lost when the fragment is recreated.
     */
    private int layoutRes;
    private float dimAmount = 0.2f;
    private ViewListener viewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        this.dimAmount = dim;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public void bindView(View v) {
        if (viewListener != null) {
            viewListener.bindView(v);
        }
    }

    public BaseBottomDialog show() {
        show(fragmentManager, TAG);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
