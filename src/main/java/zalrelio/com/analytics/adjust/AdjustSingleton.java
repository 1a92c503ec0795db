/*
 * Lazily created, process-wide OaidLogger. The first getInstance call builds it from the
 * application context and runs initialize, which assigns nothing. Later calls return that same
 * object and ignore their context argument.
 */
package zalrelio.com.analytics.adjust;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdjustSingleton extends OaidLogger {

  private static AdjustSingleton instance;

  private Context context;

  private AdjustSingleton(Context context) {
    this.context = context;
  }

  public static AdjustSingleton getInstance(Context context) {
    if (instance == null) {
      // Sets the current view-change notifier aside while constructing and restores it afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AdjustSingleton(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void initialize() {

  }

}
