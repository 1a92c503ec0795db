/*
 * Supplies the wiring for HttpLogView. Each constructor runs init_, which fills the inflater,
 * clipboard, log interceptor and auth controller fields and registers this view as listener on its
 * own notifier. On the first onFinishInflate the http_log_view layout is inflated into this view
 * and the notifier fires. onViewChanged then binds the RecyclerView, hooks the button to
 * invalidateAccessTokenClicked, and calls init(). The build factories run construction and
 * onFinishInflate in sequence for views made in code.
 */
package com.zalrelio.zalrelio.log;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import com.zalrelio.network.rest.LogInterceptor_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HttpLogView_ extends HttpLogView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated into this view and the notification sent only once per
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HttpLogView_(Context context) {
        super(context);
        init_();
    }

    public static HttpLogView build(Context context) {
        HttpLogView_ instance = new HttpLogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while this view's notifier is current, so onViewChanged is called
        // only by this instance's notification.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mClipboardManager = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        mLogController = LogInterceptor_.getInstance_(getContext());
        // Unlike the other fields, the auth controller comes from a factory lookup by context.
        mAuthController = AuthControllerFactory.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children directly inside this
            // FrameLayout.
            inflate(getContext(), R.layout.http_log_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        View view_invalidateBtn = hasViews.internalFindViewById(R.id.invalidateBtn);
        // With no view of that id in the layout, no click handler is installed and the invalidate
        // action cannot be reached.
        if (view_invalidateBtn!= null) {
            view_invalidateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpLogView_.this.invalidateAccessTokenClicked();
                }
            });
        }
        // Must follow the mRecyclerView assignment, since init() uses it right away.
        init();
    }

    public static HttpLogView build(Context context, AttributeSet attrs) {
        HttpLogView_ instance = new HttpLogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public HttpLogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HttpLogView build(Context context, AttributeSet attrs, int defStyle) {
        HttpLogView_ instance = new HttpLogView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Four-argument variant taking both a style attribute and a style resource.
     */
    public static HttpLogView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        HttpLogView_ instance = new HttpLogView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public HttpLogView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public HttpLogView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

}
