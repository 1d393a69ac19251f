package com.ixrolix.beehive.common.view.groupRecycler.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a group header above the first item of each group. The groups come once from
 * {@link DecorationCallback#setGroup}; for each header drawn, the one shared group view is filled
 * by {@link DecorationCallback#buildGroupView}, measured and laid out to the item width.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final View mGroupView;
    private final DecorationCallback mCallback;
    private final SparseArray<GroupItem> mGroups = new SparseArray<>();

    public GroupItemDecoration(Context context, View groupView, DecorationCallback callback) {
        mGroupView = groupView;
        mCallback = callback;
        // setGroup is called only here, so groups added later are not seen. Two groups with the
        // same position keep the last one.
        List<GroupItem> groupList = new ArrayList<>();
        callback.setGroup(groupList);
        for (GroupItem item : groupList) {
            mGroups.put(item.getPosition(), item);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item that starts a group gets the header's height as top space. The width is the
        // list's inner width, with padding removed.
        GroupItem group = mGroups.get(parent.getChildAdapterPosition(view));
        if (group != null) {
            outRect.top = layoutGroupView(group, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            GroupItem group = mGroups.get(parent.getChildAdapterPosition(child));
            if (group != null) {
                // The one shared view is filled and laid out again for each header. It is drawn
                // into the gap that getItemOffsets reserved above the child.
                int height = layoutGroupView(group, child.getWidth());
                c.save();
                c.translate(child.getLeft(), child.getTop() - height);
                mGroupView.draw(c);
                c.restore();
            }
        }
    }

    /**
     * Fills the group view for this group and lays it out to the given width (unbounded while the
     * width is not known yet); returns its height.
     */
    private int layoutGroupView(GroupItem group, int width) {
        mCallback.buildGroupView(mGroupView, group);
        // Before the list is laid out, the width is 0, so the width is measured unbounded.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The height is unbounded, so the header takes its natural height.
        mGroupView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mGroupView.layout(0, 0, mGroupView.getMeasuredWidth(), mGroupView.getMeasuredHeight());
        return mGroupView.getMeasuredHeight();
    }

    public interface DecorationCallback {

        /** Adds one GroupItem per group, each holding the adapter position where the group starts. */
        void setGroup(List<GroupItem> groupList);

        /** Shows the group's data in the group view. */
        void buildGroupView(View groupView, GroupItem groupItem);
    }
}
