package com.zalrelio.ui.offerbase.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a ProductLabelView and notifies its view-changed listeners once it is inflated.
 */
public final class ProductLabelView_ extends ProductLabelView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductLabelView_(Context context) {
        super(context);
        init_();
    }

    public static ProductLabelView build(Context context) {
        ProductLabelView_ instance = new ProductLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs) {
        ProductLabelView_ instance = new ProductLabelView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ProductLabelView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProductLabelView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductLabelView_ instance = new ProductLabelView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
