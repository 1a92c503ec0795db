/*
 * Assigns ProductLabelView's productLabelViewMapper field and sends a single view-change
 * notification when inflation finishes. Each of the three constructors mirrors a parent
 * constructor and then calls init_. Each build factory constructs the view and calls
 * onFinishInflate itself, so code-built views take the same finishing step as XML-inflated ones.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.offerbase.valuemappers.ProductLabelViewMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductLabelView_ extends ProductLabelView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductLabelView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductLabelView_ view = new ProductLabelView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag allows just one notification however often onFinishInflate is called, while the
        // parent's onFinishInflate runs each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The mapper is fetched while this view's notifier is current, so registrations made
        // during getInstance_ attach to this view. The caller's notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        productLabelViewMapper = ProductLabelViewMapper_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public ProductLabelView_(Context context) {
        super(context);
        init_();
    }

    public static ProductLabelView build(Context context) {
        ProductLabelView_ view = new ProductLabelView_(context);
        view.onFinishInflate();
        return view;
    }

    public ProductLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs) {
        ProductLabelView_ view = new ProductLabelView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
