/*
 * Completes ShoppingListOverviewItemView by wiring its dependencies and views. Each constructor
 * calls init_, which resolves the keyboard service and the helper instances and registers this
 * object with its own OnViewChangedNotifier. onFinishInflate then inflates the item layout into
 * this view once and fires that notifier, which calls onViewChanged to look up every view field by
 * id. The view fields are therefore null between construction and the first onFinishInflate, which
 * the build methods call at once for views created in code.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListOverviewItemView_ extends ShoppingListOverviewItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate runs both from build and from
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListOverviewItemView_(Context context) {
        super(context);
        init_();
    }

    public ShoppingListOverviewItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShoppingListOverviewItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingListOverviewItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Views made in code never receive onFinishInflate from a layout inflater, so each build
     * method calls it directly before returning the instance.
     */
    public static ShoppingListOverviewItemView build(Context context) {
        ShoppingListOverviewItemView_ instance = new ShoppingListOverviewItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListOverviewItemView build(Context context, AttributeSet attrs) {
        ShoppingListOverviewItemView_ instance = new ShoppingListOverviewItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListOverviewItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListOverviewItemView_ instance = new ShoppingListOverviewItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListOverviewItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListOverviewItemView_ instance = new ShoppingListOverviewItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is swapped in only for the length of init_, so the registration below lands
        // on this view's own notifier, and the previous one is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mInputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        mShoppingItemCache = ShoppingItemCache_.getInstance_(getContext());
        mShoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(getContext(), null);
        mShoppingListPersister = ShoppingListPersister_.getInstance_(getContext(), null);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type must match the view with that id, or a
        // ClassCastException arises where the result is used.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view as parent, attaching the layout's views as children before
            // the notifier fills the fields.
            inflate(getContext(), R.layout.shopping_list_management_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, including calls where inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout lacks that id, leaving the field null.
        mBadgeView = hasViews.internalFindViewById(R.id.badge_view);
        mViewSwitcher = hasViews.internalFindViewById(R.id.view_switcher);
        mTextListName = hasViews.internalFindViewById(R.id.text_list_name);
        mEditListName = hasViews.internalFindViewById(R.id.edit_list_name);
        mListType = hasViews.internalFindViewById(R.id.listType);
        mRadioButton = hasViews.internalFindViewById(R.id.radio_selected);
        mSwipeLayout = hasViews.internalFindViewById(R.id.swipe_layout);
        mSurfaceView = hasViews.internalFindViewById(R.id.surface_view);
    }

}
