/*
 * A concrete RecipeItemView that supplies its own dependencies and child views. Each constructor
 * runs init_, which fetches the image loader and view manager and registers this row for
 * view-change notification. onFinishInflate then inflates the row layout once and notifies, and
 * that makes onViewChanged look up the child views by id. The static build methods call
 * onFinishInflate themselves, so rows created in code are fully populated before
 * RecipeItemView.bind runs.
 */
package com.zalrelio.zalrelio.recipe.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeItemView_ extends RecipeItemView
        implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecipeItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RecipeItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RecipeItemView build(Context context, AttributeSet attrs) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RecipeItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public RecipeItemView_(Context context) {
        super(context);
        init_();
    }

    public static RecipeItemView build(Context context) {
        RecipeItemView_ instance = new RecipeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The static current notifier is swapped to this row's notifier so that
        // registerOnViewChangedListener attaches to it, and the previous notifier is restored
        // afterwards. Without the restore, views created later would register with this row's
        // notifier.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        mViewManager = ViewManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ stops the row layout from being inflated into this view a second time
        // if onFinishInflate is called again, which would duplicate the children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.recipe_selection_row, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById searches this row. An id that is missing from the layout leaves the
        // matching field null.
        mWithVideoLayout = hasViews.internalFindViewById(R.id.withVideo);
        mRecipeImage = hasViews.internalFindViewById(R.id.imageView);
        mRecipeName = hasViews.internalFindViewById(R.id.recipeName);
        mRecipeTime = hasViews.internalFindViewById(R.id.receipTime);
        mRecipeDifficulty = hasViews.internalFindViewById(R.id.recipeDifficulty);
    }
}
