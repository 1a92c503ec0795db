/*
 * Lazily created, process-wide BaseAnalyticsTracker. The first getInstance call builds it from the
 * application context, sets remoteConfigManager and the superclass context, then calls
 * initOptimizelyLogger. Later calls return the same object and ignore the context they pass.
 */
package zalrelio.com.analytics;

import android.content.Context;

import com.zalrelio.config.RemoteConfigManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsService extends BaseAnalyticsTracker {

  private static AnalyticsService instance;

  private Context context;

  private AnalyticsService(Context context) {
    this.context = context;
  }

  public static AnalyticsService getInstance(Context context) {
    if (instance == null) {
      // Clears the current view-change notifier while the instance is built and restores it
      // afterwards, so construction does not register with it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AnalyticsService(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void initialize() {
    remoteConfigManager = RemoteConfigManager_.getInstance_(context);
    super.context = context;
    initOptimizelyLogger();
  }

}
