/*
 * Card showing a header label and a points count, with both text views bound by id from its
 * layout. bind sets both texts, while updateBodyPoints changes only the number and leaves the
 * header as last bound.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.crm.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.loyalty_header_card_view)
public class LoyaltyHeaderCardView extends FrameLayout {
    @ViewById(R.id.header_text)
    protected TextView mHeaderText;

    @ViewById(R.id.body_points_text)
    protected TextView mBodyPointsText;

    public LoyaltyHeaderCardView(@NonNull Context context) {
        super(context);
    }

    public LoyaltyHeaderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoyaltyHeaderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(String header,int points) {
        mHeaderText.setText(header);
        // String.valueOf prints the integer as plain digits with no grouping, so 12500 shows as
        // "12500" and a negative value keeps its minus sign.
        mBodyPointsText.setText(String.valueOf(points));

    }

    public void updateBodyPoints(int points){
        mBodyPointsText.setText(String.valueOf(points));
    }
}
