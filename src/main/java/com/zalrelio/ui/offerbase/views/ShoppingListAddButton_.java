package com.zalrelio.ui.offerbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a ShoppingListAddButton and notifies its view-changed listeners once it is inflated.
 */
public final class ShoppingListAddButton_ extends ShoppingListAddButton implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListAddButton_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListAddButton build(Context context) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListAddButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListAddButton build(Context context, AttributeSet attrs) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListAddButton_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShoppingListAddButton build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context, attrs, defStyleAttr);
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
