/*
 * A concrete subclass that performs the wiring declared on AccordionFilterChapter. The
 * constructors inject the typeface generator. build() inflates the accordion layout, which
 * triggers onViewChanged to look up the header, title, arrow and children views. onViewChanged
 * then routes clicks on the header row to onGroupClick. The create() factory in the parent class
 * goes through build(), so the views exist before bind() is called.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccordionFilterChapter_ extends AccordionFilterChapter implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AccordionFilterChapter_(Context context) {
        super(context);
        init_();
    }

    public AccordionFilterChapter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AccordionFilterChapter_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public AccordionFilterChapter_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static AccordionFilterChapter build(Context context) {
        // A bare constructor does not inflate. Calling onFinishInflate here adds the children and
        // looks up the view fields.
        AccordionFilterChapter_ instance = new AccordionFilterChapter_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static AccordionFilterChapter build(Context context, AttributeSet attrs) {
        AccordionFilterChapter_ instance = new AccordionFilterChapter_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AccordionFilterChapter build(Context context, AttributeSet attrs, int defStyleAttr) {
        AccordionFilterChapter_ instance = new AccordionFilterChapter_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static AccordionFilterChapter build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AccordionFilterChapter_ instance = new AccordionFilterChapter_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Installs this instance's notifier so registration reaches it. The previous notifier is
        // put back afterwards for any enclosing build in progress.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's views as children of this LinearLayout.
            inflate(getContext(), R.layout.accordion_root_view, this);
            // Leads to onViewChanged on this instance.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups must finish before the listener below is attached and before any bind()
        // call uses the holders.
        mGroupTitleHolder = (RelativeLayout) hasViews.internalFindViewById(R.id.root_group_top_holder);
        mGroupChildrenHolder = (LinearLayout) hasViews.internalFindViewById(R.id.root_group_children_holder);
        mGroupTitle = (TextView) hasViews.internalFindViewById(R.id.root_group_title);
        mRootGroupImage = (TextView) hasViews.internalFindViewById(R.id.root_group_arrow_image);
        {
            View view = mGroupTitleHolder;
            // Without a header row in the layout, no click handler is attached and the group
            // cannot be toggled by touch.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole header row toggles the group between expanded and collapsed.
                        onGroupClick();
                    }
                });
            }
        }
    }
}
