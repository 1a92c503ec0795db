/*
 * Adds the AndroidAnnotations setup to AccountHeaderView. Each constructor runs init_, which fills
 * the auth controller, UI facade and account service fields and registers the view as a listener
 * on its own notifier. The first onFinishInflate then notifies that listener, so afterViews runs
 * once, after those fields are set and before the parent's onFinishInflate. The build methods
 * create the view in code and call onFinishInflate themselves.
 */
package com.zalrelio.profile.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.facade.UiFacade_;

import zalrelio.com.accountkit.oauth.AccountServiceFactory;
import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountHeaderView_
    extends AccountHeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AccountHeaderView_(Context context) {
        super(context);
        init_();
    }

    public static AccountHeaderView build(Context context) {
        AccountHeaderView_ view = new AccountHeaderView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // The static register call below adds to whichever notifier is current, so it must sit
        // between this swap and the restore; otherwise this view would listen on some other
        // notifier instead of its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        authController = AuthControllerFactory.create(getContext());
        uiFacade = UiFacade_.getInstance_(getContext());
        accountService = AccountServiceFactory.createAccountService(getContext(), null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Calls onViewChanged on this view, which runs afterViews; the flag keeps a second
            // onFinishInflate from repeating it.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static AccountHeaderView build(Context context, AttributeSet attrs) {
        AccountHeaderView_ view = new AccountHeaderView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public AccountHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AccountHeaderView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AccountHeaderView_ view = new AccountHeaderView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    public AccountHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

}
