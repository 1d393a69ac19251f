package com.ixrolix.beehive;

/**
 * Binding variable ids. The numbers are the ones the generated bindings and view models use as
 * literals, in the order of DataBinderMapperImpl's key list.
 */
public class BR {
    /**
     * _all (0) means every variable changed; the values must match the literals in the generated
     * code.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int controlViewModel = 2;
    public static final int index = 3;
    public static final int isShowAdd = 4;
    public static final int itemClick = 5;
    public static final int itemViewModel = 6;
    public static final int viewModel = 7;
}
