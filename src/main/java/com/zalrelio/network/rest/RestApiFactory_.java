/*
 * Lazily creates one RestApiFactory bound to the application context and wires in the shared
 * ApiHolder and a dispatcher helper before afterInject runs. Later calls return the same instance.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.network.api.base.ApiHolder_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RestApiFactory_
  extends RestApiFactory
{
  private static RestApiFactory_ instance_;
  private Context appContext;
  private Object rootFragment;
  
  private RestApiFactory_(Context context)
  {
    this.appContext = context;
  }
  
  private RestApiFactory_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
  }
  
  public static RestApiFactory_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new RestApiFactory_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(notifier);
    }
    return instance_;
  }
  
  private void init_()
  {
    this.apiHolder = ApiHolder_.getInstance_(this.appContext);
    // rootFragment is still null here, because the singleton is always built through the
    // one-argument constructor, so the dispatcher helper receives only the application context.
    this.dispatcherHelper = DispatcherHelper_.getInstance_(this.appContext, this.rootFragment);
    this.context = this.appContext;
    afterInject();
  }
}
