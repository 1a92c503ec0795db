/*
 * Wires ProductLabelViewLegacy through AndroidAnnotations. Each constructor injects the typeface
 * and store-cache beans and registers the view as a listener on its own notifier. onFinishInflate
 * inflates the layout into the view once and fires that notifier, which calls onViewChanged; that
 * method binds the two text views and then runs the parent's init, so the views exist before any
 * bind call. The build factories are for views created in code, since Android calls
 * onFinishInflate only for views inflated from XML.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrelio.common.cache.StoreDataCache_;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductLabelViewLegacy_
    extends ProductLabelViewLegacy
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    public ProductLabelViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public static ProductLabelViewLegacy build(Context context) {
        ProductLabelViewLegacy_ instance = new ProductLabelViewLegacy_(context);
        // Called by hand so a view created in code gets its layout and bound views.
        instance.onFinishInflate();
        return instance;
    }

    public static ProductLabelViewLegacy build(Context context, AttributeSet attrs) {
        ProductLabelViewLegacy_ instance = new ProductLabelViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProductLabelViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductLabelViewLegacy_ instance = new ProductLabelViewLegacy_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Making this view's notifier current sends the registration below to it rather than to
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        mStoreDataCache = StoreDataCache_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public ProductLabelViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProductLabelViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, which is where the lookups in
            // onViewChanged search.
            ViewGroup.inflate(getContext(), R.layout.product_label_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextReduce = ((TextView) hasViews.internalFindViewById(R.id.text_reduce));
        mTextValidity = ((TextView) hasViews.internalFindViewById(R.id.text_validity));
        // init sets the badge typeface, so it must run after mTextReduce has been assigned.
        init();
    }

}
