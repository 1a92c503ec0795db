/*
 * Lazily created, process-wide AnalyticsTracker2. The first getInstance call builds it from the
 * application context and runs initialize, which fills authController, pageNameBuilder, coreConfig
 * and the superclass context. Later calls return that same object and ignore their context
 * argument.
 */
package zalrelio.com.analytics.analytics;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

import zalrelio.com.accountkit.oauth.DefaultOAuthManager;
import zalrelio.com.analytics.analytics.util.TrackingUrl;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsHelper extends AnalyticsTracker2 {

  private static AnalyticsHelper instance;

  private Object param;

  private Context context;

  private AnalyticsHelper(Context context) {
    this.context = context;
  }

  public static AnalyticsHelper getInstance(Context context) {
    if (instance == null) {
      // Clears the current view-change notifier during construction and restores it afterwards, so
      // building this object does not register with it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AnalyticsHelper(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  /**
   * param is never assigned in this class, so TrackingUrl.create always receives null here. The
   * last line sets the superclass's own context field, which the private field hides.
   */
  private void initialize() {
    authController = DefaultOAuthManager.getInstance(context);
    pageNameBuilder = TrackingUrl.create(context, param);
    coreConfig = CoreConfig_.getInstance_(context);
    super.context = context;
  }

}
