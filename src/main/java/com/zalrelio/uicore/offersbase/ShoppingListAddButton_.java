/*
 * Gives ShoppingListAddButton the AndroidAnnotations construction pattern without a layout of its
 * own. Constructors call init_, the build factories create an instance and call onFinishInflate,
 * and the first onFinishInflate notifies this instance's notifier. No layout is inflated and no
 * listener is registered here, so no fields are looked up when the notification fires.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListAddButton_
    extends ShoppingListAddButton
    implements HasViews
{

    /**
     * Keeps the notification to at most once, even when build and the framework both call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListAddButton_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShoppingListAddButton build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps the notifier in and straight back out with nothing registered in between, so the
     * previous notifier stays current.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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

    public static ShoppingListAddButton build(Context context) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListAddButton_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListAddButton build(Context context, AttributeSet attrs) {
        ShoppingListAddButton_ instance = new ShoppingListAddButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListAddButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets HasViews callers find children by id; because of the unchecked cast, a mismatched
        // type shows up as a ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

}
