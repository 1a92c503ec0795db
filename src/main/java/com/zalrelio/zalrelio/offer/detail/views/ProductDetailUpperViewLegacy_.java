/*
 * Subclass of ProductDetailUpperViewLegacy that does the wiring: each constructor injects the
 * image pager adapter, and onFinishInflate inflates the layout into this view once and then looks
 * up every view field by id. The static build methods construct an instance and call
 * onFinishInflate directly, so views created in code are ready to bind straight away. A
 * per-instance OnViewChangedNotifier links inflation to onViewChanged, which is where the parent's
 * fields get their values.
 */
package com.zalrelio.zalrelio.offer.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.detail.adapters.DetailImagePagerAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailUpperViewLegacy_
        extends ProductDetailUpperViewLegacy
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated only once, whether build or the framework
     * calls it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductDetailUpperViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public static ProductDetailUpperViewLegacy build(Context context) {
        ProductDetailUpperViewLegacy_ instance = new ProductDetailUpperViewLegacy_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The instance notifier is made current while this view registers itself, and the previous
        // one is then put back, so the registration lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected in the constructor, before any inflation, so the adapter exists by the time
        // bind runs.
        mDetailImagePagerAdapter = DetailImagePagerAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong target type fails only where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout with this view as parent, then tells the registered listener
            // (this view) to look up its fields.
            inflate(getContext(), R.layout.product_detail_upper_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills each field from the inflated layout; an id missing from the layout leaves its
        // field null.
        mViewPager = hasViews.internalFindViewById(R.id.viewpager);
        mProductLabelViewLegacy = hasViews.internalFindViewById(R.id.product_label_view);
        mIndicatorParentView = hasViews.internalFindViewById(R.id.parentView);
        mCampaignLogo = hasViews.internalFindViewById(R.id.campaignLogo);
        mImagePaybackLogoDomino = hasViews.internalFindViewById(R.id.payback_detail_logo_domino);
        mLoyaltyLogo = hasViews.internalFindViewById(R.id.loyalty_logo);
        mPaybackBadge = hasViews.internalFindViewById(R.id.payback_badge);
    }

    /**
     * Each build variant pairs with the constructor that takes the same arguments, and each calls
     * onFinishInflate itself.
     */
    public static ProductDetailUpperViewLegacy build(Context context, AttributeSet attrs) {
        ProductDetailUpperViewLegacy_ instance = new ProductDetailUpperViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ProductDetailUpperViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductDetailUpperViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductDetailUpperViewLegacy_ instance = new ProductDetailUpperViewLegacy_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ProductDetailUpperViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
