/*
 * Equips a ProductItemCardView with its shopping-list handler, card value mapper and image loader
 * before its init() runs, then sends one view-changed notification on the first onFinishInflate().
 * All constructors route through init_(). The build() factories construct the view, call
 * onFinishInflate() at once because a view made in code is never inflated, and return it typed as
 * the base class.
 */
package com.zalrelio.uicore.offersbase.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.AddToShoppingListHandler_;
import com.zalrelio.uicore.offersbase.valuemappers.cards.ProductCardValueMapper_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductItemCardView_
    extends ProductItemCardView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductItemCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProductItemCardView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductItemCardView_ instance = new ProductItemCardView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // While init() runs, this view's notifier is the current one, so registrations made during
        // set-up attach here; the prior notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        addToShoppingListHandler = AddToShoppingListHandler_.getInstance_(this.getContext(), null);
        valueMapper = ProductCardValueMapper_.getInstance_(this.getContext(), null);
        imageLoader = ImageLoader_.getInstance_(this.getContext(), null);
        // Runs only after all three collaborators are assigned, so init() may use any of them.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard makes build() followed by a later inflater call fire listeners only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ProductItemCardView build(Context context) {
        ProductItemCardView_ instance = new ProductItemCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductItemCardView_(Context context) {
        super(context);
        init_();
    }

    public static ProductItemCardView build(Context context, AttributeSet attrs) {
        ProductItemCardView_ instance = new ProductItemCardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ProductItemCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
