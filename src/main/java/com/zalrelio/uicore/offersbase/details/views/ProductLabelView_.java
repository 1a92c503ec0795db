/*
 * Gives a ProductLabelView its own label mapper right after the superclass constructor and sends
 * one view-changed notification when inflation first completes. The three constructors mirror the
 * standard View ones and each ends in init_(). The matching static build() factories add the
 * onFinishInflate() call that inflation would otherwise make.
 */
package com.zalrelio.uicore.offersbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductLabelView_
    extends ProductLabelView
    implements HasViews
{

    /**
     * Stays true once set, making the notification in onFinishInflate() a one-time event for each
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductLabelView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductLabelView_ instance = new ProductLabelView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapped in only around the mapper assignment; the previous notifier is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The superclass constructor has already returned here, so any code it runs cannot see
        // this mapper.
        productLabelViewMapper = ProductLabelViewMapper_.getInstance_(this.getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ProductLabelView build(Context context) {
        ProductLabelView_ instance = new ProductLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductLabelView_(Context context) {
        super(context);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs) {
        ProductLabelView_ instance = new ProductLabelView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ProductLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The generic return is unchecked, and the caller's target type decides T.
        return findViewById(id);
    }

}
