package com.ixrolix.beehive.common.view.groupRecycler.group;

import java.util.HashMap;
import java.util.Map;

/**
 * One group header: the adapter position of the group's first item and the values its header
 * view shows, by key.
 */
public class GroupItem {

    /**
     * The position is fixed at creation. The decoration keeps this object, so later setData calls
     * still show in the header.
     */
    private final int mPosition;
    private final Map<String, Object> mData = new HashMap<>();

    public GroupItem(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The same key overwrites the old value, and a missing key gives null.
     */
    public void setData(String key, Object value) {
        mData.put(key, value);
    }

    public Object getData(String key) {
        return mData.get(key);
    }
}
