/*
 * Builds a new HttpClientFactory on each getInstance_ call and fills its inherited fields with the
 * client factory from ApiClient.getInstance, the core configuration and the supplied context.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

import zalrelio.com.accountkit.ApiClient;

public final class HttpClientFactory_
  extends HttpClientFactory
{
  private Context appContext;
  private Object rootFragment;
  
  private HttpClientFactory_(Context context)
  {
    this.appContext = context;
    init_();
  }
  
  private HttpClientFactory_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
    init_();
  }
  
  public static HttpClientFactory_ getInstance_(Context context)
  {
    return new HttpClientFactory_(context);
  }
  
  public static HttpClientFactory_ getInstance_(Context context, Object rootFragment)
  {
    return new HttpClientFactory_(context, rootFragment);
  }
  
  private void init_()
  {
    this.okHttpClientFactory = ApiClient.getInstance(this.appContext);
    this.coreConfig = CoreConfig_.getInstance_(this.appContext);
    this.context = this.appContext;
  }
  
  /**
   * Replaces the stored context and runs init_ again, so both dependencies and the context field
   * are looked up anew for the new context.
   */
  public void rebind(Context context)
  {
    this.appContext = context;
    init_();
  }
}
