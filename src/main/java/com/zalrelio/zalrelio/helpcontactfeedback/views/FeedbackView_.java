/*
 * Construction injects four collaborators: a snackbar manager, a text watcher manager, a store
 * data cache and a loading animation. It then registers the view with a private notifier. Each
 * build overload constructs the view and calls onFinishInflate. Only the first onFinishInflate
 * call fires the notifier, which calls init() through onViewChanged. Because the beans are set in
 * the constructor, init() can rely on all four being present, whichever constructor or factory was
 * used.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.zalrelio.utils.KTextWatcherManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of FeedbackView: its beans are set when it is built and init() runs once it is inflated.
 */
public final class FeedbackView_
    extends FeedbackView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures that only the first onFinishInflate triggers init(), even if the method is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedbackView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Code-built views are not inflated, so build() calls onFinishInflate to run init().
     */
    public static FeedbackView build(Context context) {
        FeedbackView_ instance = new FeedbackView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public FeedbackView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FeedbackView build(Context context, AttributeSet attrs) {
        FeedbackView_ instance = new FeedbackView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public FeedbackView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FeedbackView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FeedbackView_ instance = new FeedbackView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }


    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Each bean is fetched through its getInstance_ factory with this view's context. All four
        // are set before the listener is registered.
        setSnackBarManager(KSnackbarManager_.getInstance_(getContext()));
        setTextWatcherManager(KTextWatcherManager_.getInstance_(getContext()));
        setStoreDataCache(StoreDataCache_.getInstance_(getContext()));
        setKlLoadingAnimation(KLLoadingAnimation_.getInstance_(getContext()));
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Puts back the notifier that was current before construction so an enclosing view keeps
        // receiving registrations.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The view inflates its own binding in its @AfterViews method, so nothing is inflated here.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notifies before super.onFinishInflate, so init() has run by the time the superclass
            // method executes.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // Delegates to the superclass's init() once its beans are set.
        init();
    }

}
