/*
 * Walks the list of a Groups object one group at a time, forwards or backwards, with a cursor that
 * starts before the first group.
 */
package com.zalrelio.crm.ui.join.dynamicform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.common.model.loyalty.Group;
import com.zalrelio.common.model.loyalty.Groups;

import java.util.List;

public class LoyaltyFormsPagingManager {

    private List<Group> mGroups;

    /**
     * -1 means no group has been returned yet, so the first getNextGroup returns index 0.
     */
    private int mCurrentGroupIndex = -1;

    public LoyaltyFormsPagingManager(@NonNull Groups groups) {
        this.mGroups = groups.getGroups();
    }

    @Nullable
    public Group getNextGroup() {
        // With 3 groups, calls return indices 0, 1 and 2. At index 2, 2+1>=3, so the method
        // returns null and the cursor stays put.
        if (mCurrentGroupIndex + 1 >= mGroups.size()) {
            return null;
        }
        return mGroups.get(++mCurrentGroupIndex);
    }

    @Nullable
    public Group getPreviousGroup() {
        // Stops at index 0, returning null with the cursor unchanged.
        if (mCurrentGroupIndex <= 0) {
            return null;
        }
        return mGroups.get(--mCurrentGroupIndex);
    }

    public boolean hasNext() {
        // Before any call on an empty list this is -1 < -1, which is false.
        return mCurrentGroupIndex < mGroups.size() - 1;
    }

    public boolean hasPrevious() {
        return !mGroups.isEmpty() && mCurrentGroupIndex > 0;
    }
}
