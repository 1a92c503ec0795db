/*
 * Subclasses LoyaltyPointsItemView to wire it up for AndroidAnnotations. Each constructor injects
 * the image loader and the points formatter. Each static build method constructs an instance and
 * then calls onFinishInflate, so the layout is inflated and the child views are bound even when
 * the view is created in code rather than from XML. Inflation fires this view's own notifier,
 * which calls back onViewChanged to look up the six child views by id into the parent's fields.
 * The alreadyInflated_ flag keeps the layout from being inflated twice when the framework also
 * calls onFinishInflate.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.helper.LoyaltyPointsStringFormatter_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPointsItemView_
    extends LoyaltyPointsItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate call; a second call, for example from build followed by
     * framework inflation, skips inflating and only runs the superclass hook.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPointsItemView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPointsItemView build(Context context) {
        LoyaltyPointsItemView_ instance = new LoyaltyPointsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The instance notifier is made current only while this view registers itself as listener, so
     * the registration lands on this view's own notifier; the previous notifier is restored
     * afterwards so any surrounding inflation keeps its own.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        mLoyaltyPointsStringFormatter = LoyaltyPointsStringFormatter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the item layout with this view as parent; notifyViewChanged then triggers
            // onViewChanged, so the child fields stay null until this point.
            FrameLayout.inflate(getContext(), R.layout.loyalty_points_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout id refers to that widget type; a layout with a different
        // widget under one of these ids makes this throw ClassCastException.
        mLoyaltyProductContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.loyalty_product_container));
        mProductImage = ((ImageView) hasViews.internalFindViewById(R.id.product_image));
        mProductName = ((TextView) hasViews.internalFindViewById(R.id.product_name));
        mPointsNeeded = ((TextView) hasViews.internalFindViewById(R.id.points_needed));
        mProductPrice = ((TextView) hasViews.internalFindViewById(R.id.label_new_price));
        mProductOldPrice = ((TextView) hasViews.internalFindViewById(R.id.label_old_price));
    }

    public static LoyaltyPointsItemView build(Context context, AttributeSet attrs) {
        LoyaltyPointsItemView_ instance = new LoyaltyPointsItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPointsItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPointsItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyPointsItemView_ instance = new LoyaltyPointsItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPointsItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LoyaltyPointsItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LoyaltyPointsItemView_ instance = new LoyaltyPointsItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPointsItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

}
