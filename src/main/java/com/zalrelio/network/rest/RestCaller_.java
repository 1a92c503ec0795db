/*
 * Creates a new RestCaller on each getInstance_ call and wires its inherited fields to the REST
 * API factory, auth controller, account data and auth error observer for the given context.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.auth.AuthErrorObserver_;

import zalrelio.com.accountkit.oauth.AuthController_;

public final class RestCaller_
  extends RestCaller
{
  private Context appContext;
  private Object rootFragment;
  
  private RestCaller_(Context context)
  {
    this.appContext = context;
    init_();
  }
  
  private RestCaller_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
    init_();
  }
  
  public static RestCaller_ getInstance_(Context context)
  {
    return new RestCaller_(context);
  }
  
  public static RestCaller_ getInstance_(Context context, Object rootFragment)
  {
    return new RestCaller_(context, rootFragment);
  }
  
  private void init_()
  {
    // RestApiFactory_ holds a single static instance, so every RestCaller shares the same factory
    // built for the application context, including one rebound to another context, as does
    // CoroutineRestCaller_.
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
