/*
 * Moves one shared expand view between item view groups, so that at most one item shows it at a
 * time. init must be called first with that view. addOrRemoveView toggles it on a group, and
 * removeOnRebind takes it off a group that is now bound to a different item. The group currently
 * holding the view and its item are kept together in one entry.
 */
package com.zalrelio.zalrelio.shoppinglist.main.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class ExpandViewHelper {
    /**
     * Null while the expand view is attached nowhere; otherwise the group holding it and the item
     * it was added for.
     */
    private Map.Entry<ViewGroup, Object> mExpandViewBindedPair;
    private View mExpandView;

    public void addOrRemoveView(ViewGroup itemView, Object item) {
        if (mExpandViewBindedPair != null) {
            ViewGroup boundViewGroup = mExpandViewBindedPair.getKey();
            boundViewGroup.removeView(mExpandView);
            // Tapping the same group again only detaches the view, so the call acts as a toggle; a
            // different group falls through and receives the view.
            if (boundViewGroup.equals(itemView)) {
                mExpandViewBindedPair = null;
                return;
            }
        }
        itemView.addView(mExpandView);
        replaceBindedPair(itemView, item);
        // Full width, height fitted to the content.
        mExpandView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeOnRebind(ViewGroup itemView, Object item) {
        if (mExpandViewBindedPair != null && mExpandViewBindedPair.getKey().equals(itemView)) {
            // The same group is now bound to another item, as happens when a row is reused, so the
            // view is removed; equals is called on the stored item, so that item must be non-null.
            if (!mExpandViewBindedPair.getValue().equals(item)) {
                itemView.removeView(mExpandView);
                mExpandViewBindedPair = null;
            }
        }
    }

    private void replaceBindedPair(final ViewGroup newView, final Object item) {
        // Fixed pair; setValue changes nothing and returns null.
        mExpandViewBindedPair = new Map.Entry<ViewGroup, Object>() {
            @Override
            public ViewGroup getKey() {
                return newView;
            }

            @Override
            public Object getValue() {
                return item;
            }

            @Override
            public Object setValue(Object o) {
                return null;
            }
        };
    }

    public void init(View expandView){
        mExpandView = expandView;
    }
}
