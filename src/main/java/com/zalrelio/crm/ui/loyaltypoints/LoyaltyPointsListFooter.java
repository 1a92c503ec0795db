/*
 * A list-end row whose content comes entirely from the loyalty_points_list_footer layout, which
 * LoyaltyPointsListFooter_ inflates.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zalrelio.crm.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.loyalty_points_list_footer)
public class LoyaltyPointsListFooter extends RelativeLayout {

    public LoyaltyPointsListFooter(Context context) {
        super(context);
    }
}
