package android.databinding;

import android.view.View;

/**
 * The mapper that data binding library 1.3.1 creates itself ({@code new DataBinderMapper()} in
 * DataBindingUtil). It hands every call on to the generated DataBinderMapperImpl, which overrides
 * all four methods, so these bodies only run on the plain instance.
 */
public class DataBinderMapper {
    // Read by ViewDataBinding: 14 or more makes it keep bindings under R.id.dataBinding.
    public static final int TARGET_MIN_SDK = 19;

    private DataBinderMapper mImpl;

    /**
     * Created on first use rather than in a field initialiser: DataBinderMapperImpl is itself a
     * DataBinderMapper, so building one at construction would build another inside it without end.
     */
    private DataBinderMapper impl() {
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
