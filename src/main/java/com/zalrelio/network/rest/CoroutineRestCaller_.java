/*
 * Creates a fresh CoroutineRestCaller on each getInstance_ call and wires its inherited fields to
 * the REST API factory, auth controller, account data and auth error observer looked up with the
 * given context. Unlike the singleton holders, it stores the caller's context exactly as passed,
 * and rebind swaps that context and fetches every dependency again.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.auth.AuthErrorObserver_;

import zalrelio.com.accountkit.oauth.AuthController_;

public final class CoroutineRestCaller_
  extends CoroutineRestCaller
{
  private Context appContext;
  private Object rootFragment;
  
  /**
   * init_ runs inside the constructor, so the object that getInstance_ returns already has all its
   * dependencies set.
   */
  private CoroutineRestCaller_(Context context)
  {
    this.appContext = context;
    init_();
  }
  
  private CoroutineRestCaller_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
    init_();
  }
  
  public static CoroutineRestCaller_ getInstance_(Context context)
  {
    return new CoroutineRestCaller_(context);
  }
  
  public static CoroutineRestCaller_ getInstance_(Context context, Object rootFragment)
  {
    return new CoroutineRestCaller_(context, rootFragment);
  }
  
  private void init_()
  {
    this.restApiFactory = RestApiFactory_.getInstance_(this.appContext);
    this.authController = AuthController_.getInstance_(this.appContext);
    this.accountData = AccountData_.getInstance_(this.appContext);
    this.authErrorObserver = AuthErrorObserver_.getInstance_(this.appContext);
    this.context = this.appContext;
  }
  
  public void rebind(Context context)
  {
    this.appContext = context;
    init_();
  }
}
