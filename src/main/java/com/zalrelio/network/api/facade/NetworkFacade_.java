/*
 * Lazily creates a single NetworkFacade for the application context and fills its inherited fields
 * before afterInject runs: the shared core facade, remote logger, settings persister and the
 * context. The first caller's context matters only as a route to the application context, because
 * later calls return the existing instance unchanged.
 */
package com.zalrelio.network.api.facade;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkFacade_
  extends NetworkFacade
{
  private static NetworkFacade_ instance_;
  private Context appContext;
  private Object rootFragment;
  
  private NetworkFacade_(Context context)
  {
    this.appContext = context;
  }
  
  private NetworkFacade_(Context context, Object rootFragment)
  {
    this.appContext = context;
    this.rootFragment = rootFragment;
  }
  
  public static NetworkFacade_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new NetworkFacade_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(notifier);
    }
    return instance_;
  }
  
  private void init_()
  {
    // Every lookup uses appContext, which is already an application context, and all four fields
    // are assigned before afterInject so that method can rely on them.
    this.coreFacade = CoreFacade_.getInstance_(this.appContext);
    this.remoteLogger = RemoteLogger_.getInstance_(this.appContext);
    this.settingsPersister = SettingsPersister_.getInstance_(this.appContext);
    this.context = this.appContext;
    afterInject();
  }
}
