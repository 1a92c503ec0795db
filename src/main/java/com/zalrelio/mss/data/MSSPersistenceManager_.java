/*
 * Keeps one process-wide MSSPersistenceManager, built on the first getInstance_ call around the
 * HomeStoreChangeManager_ obtained for the same context.
 */
package com.zalrelio.mss.data;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSPersistenceManager_ extends MSSPersistenceManager {
  private static MSSPersistenceManager_ instance_;
  private Context context_;
  private Object rootFragment_;

  private MSSPersistenceManager_(Context context) {
    // The superclass receives the HomeStoreChangeManager_ for this context before any field here
    // is set.
    super(HomeStoreChangeManager_.getInstance_(context));
    context_ = context;
  }

  private MSSPersistenceManager_(Context context, Object rootFragment) {
    super(HomeStoreChangeManager_.getInstance_(context));
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static MSSPersistenceManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The notifier slot is cleared while the instance is built and init_ runs, then the previous
      // notifier is put back.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Uses the application context, so the change manager also gets the application context, and
      // later context arguments have no effect.
      instance_ = new MSSPersistenceManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }
}
