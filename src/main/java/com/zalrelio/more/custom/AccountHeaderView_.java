package com.zalrelio.more.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.zalrelio.ui.facade.UiFacade_;
import zalrelio.com.accountkit.oauth.AccountServiceFactory;
import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 @generated (written in the shape of the present AndroidAnnotations views)
 **/
public final class AccountHeaderView_
    extends AccountHeaderView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public AccountHeaderView_(Context context) {
        super(context);
        init_();
    }

    public static AccountHeaderView build(Context context) {
        AccountHeaderView_ instance = new AccountHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        accountService = AccountServiceFactory.createAccountService(getContext(), null);
        authController = AuthControllerFactory.create(getContext());
        uiFacade = UiFacade_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    public static AccountHeaderView build(Context context, AttributeSet attrs) {
        AccountHeaderView_ instance = new AccountHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public AccountHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AccountHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        AccountHeaderView_ instance = new AccountHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public AccountHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
