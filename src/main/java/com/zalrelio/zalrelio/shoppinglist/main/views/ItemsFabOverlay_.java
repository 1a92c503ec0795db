/*
 * Subclass of ItemsFabOverlay that supplies its beans, inflates view_fab_overlay into itself,
 * binds the two buttons with their click handlers and then runs init. The constructor fills the
 * beans while this instance's notifier is current. build then calls onFinishInflate, which
 * inflates once and fires the notifier, so onViewChanged binds the views. Use build rather than
 * the constructor alone, because in the code shown only onFinishInflate triggers inflation.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.fab.FabConfigurator_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemsFabOverlay_ extends ItemsFabOverlay implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemsFabOverlay_(Context context) {
        super(context);
        init_();
    }

    public static ItemsFabOverlay build(Context context) {
        ItemsFabOverlay_ instance = new ItemsFabOverlay_(context);
        // Needed because a view constructed in code does not pass through XML inflation, which is
        // what normally calls onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier current so the registration below attaches to it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No root fragment is passed for the configurator.
        mFabConfigurator = FabConfigurator_.getInstance_(getContext(), null);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_fab_overlay, this);
            // Fired after inflate so the lookups in onViewChanged can find the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mScanButton = hasViews.internalFindViewById(R.id.btn_scan);
        mAddButton = hasViews.internalFindViewById(R.id.btn_add);
        // If an id is missing, the field stays null and no handler is attached for that button.
        if (mScanButton != null) {
            mScanButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    onScanClicked();
                }
            });
        }
        if (mAddButton != null) {
            mAddButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    onAddClicked();
                }
            });
        }
        // Runs last so the styling sees the bound buttons and the beans set in the constructor.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; the cast is unchecked.
        return ((T)findViewById(id));
    }

}
