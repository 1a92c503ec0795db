/*
 * Keeps one process-wide ApiHolder, created on the first request and holding the application
 * context rather than the caller's context. Its inherited context field is set before afterInject
 * runs, and each later getInstance_ call returns that same object.
 */
package com.zalrelio.network.api.base;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiHolder_
  extends ApiHolder
{
  private static ApiHolder_ instance_;
  private Context appContext;
  private Object rootFragment;
  
  private ApiHolder_(Context context)
  {
    this.appContext = context;
  }
  
  private ApiHolder_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
  }
  
  public static ApiHolder_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      // The active view-change notifier is swapped for null while the instance is built and
      // initialised, then put back.
      OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ApiHolder_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(notifier);
    }
    return instance_;
  }
  
  private void init_()
  {
    this.context = this.appContext;
    afterInject();
  }
}
