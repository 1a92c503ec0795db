/*
 * Extends AccountHeaderViewLegacy so that each construction injects the auth controller, UI facade
 * and account service, and so that afterViews runs once the view has finished inflating. Every
 * constructor calls init_, which swaps this instance's OnViewChangedNotifier in as the current
 * static notifier, registers the view on it, and then restores the previous notifier.
 * onFinishInflate fires that notifier only on its first call, which reaches onViewChanged and so
 * afterViews. The static build methods construct the view and then call onFinishInflate
 * themselves, so instances made in code get afterViews as well.
 */
package com.zalrelio.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.facade.UiFacade_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.oauth.AccountServiceFactory;
import zalrelio.com.accountkit.oauth.AuthController_;

public final class AccountHeaderViewLegacy_ extends AccountHeaderViewLegacy
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards onFinishInflate so that afterViews runs at most once, even if onFinishInflate is called
   * more than once.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AccountHeaderViewLegacy_(Context context) {
    super(context);
    init_();
  }

  /**
   * Calls onFinishInflate directly because nothing else triggers it for a view built in code.
   */
  public static AccountHeaderViewLegacy build(Context context) {
    AccountHeaderViewLegacy_ instance = new AccountHeaderViewLegacy_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // The register call below attaches to whichever notifier is current, so this swap must happen
    // before it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    authController = AuthController_.getInstance_(getContext());
    uiFacade = UiFacade_.getInstance_(getContext());
    accountService = AccountServiceFactory.createAccountService(getContext(), null);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Restoring the previous notifier lets any enclosing component that is still being set up keep
    // registering on its own notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // On the first call, notifying runs afterViews before the superclass finishes inflation; later
    // calls skip straight to super.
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

  public static AccountHeaderViewLegacy build(Context context, AttributeSet attrs) {
    AccountHeaderViewLegacy_ instance = new AccountHeaderViewLegacy_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public AccountHeaderViewLegacy_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static AccountHeaderViewLegacy build(Context context, AttributeSet attrs, int defStyle) {
    AccountHeaderViewLegacy_ instance = new AccountHeaderViewLegacy_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public AccountHeaderViewLegacy_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

}
