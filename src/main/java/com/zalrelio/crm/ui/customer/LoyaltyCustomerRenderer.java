package com.zalrelio.crm.ui.customer;

import android.view.View;
import android.widget.LinearLayout;

import com.zalrelio.common.model.loyalty.Group;
import com.zalrelio.common.model.loyalty.Groups;
import com.zalrelio.crm.ui.profile.LoyaltyProfileSettingItemView;
import com.zalrelio.crm.ui.profile.LoyaltyProfileSettingItemView_;

/**
 * Renders the customer's loyalty groups. Reuses the item view created for the customer profile.
 */
public class LoyaltyCustomerRenderer {

    /**
     * Holder whose children are replaced on every render.
     */
    private LinearLayout mFormLayout;

    public LoyaltyCustomerRenderer(LinearLayout formLayout) {
        mFormLayout = formLayout;
    }

    public interface OnLoyaltySettingsItemSelected {
        void onClick(Group data);
    }

    /**
     * Creates a list of views to represent the loyalty groups of the customer data.
     *
     * @param groups The groups entry of the customer data.
     */
    public void generateLoyaltySettings(Groups groups, OnLoyaltySettingsItemSelected onLoyaltySettingsItemSelected) {
        mFormLayout.removeAllViews();
        if (groups != null && groups.getGroups() != null && !groups.getGroups().isEmpty()) {
            // Each row's click handler captures its own group, so a click reports the group of the
            // row tapped.
            for (Group group : groups.getGroups()) {
                LoyaltyProfileSettingItemView loyaltyProfileSettingItemView = LoyaltyProfileSettingItemView_.build(mFormLayout.getContext());
                loyaltyProfileSettingItemView.bind(group.getGroupName(), view -> onLoyaltySettingsItemSelected.onClick(group));
                mFormLayout.addView(loyaltyProfileSettingItemView);
            }
        }
    }
}
