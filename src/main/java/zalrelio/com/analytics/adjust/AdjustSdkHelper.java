/*
 * Lazily created, process-wide AdjustEventTracker. The first getInstance call builds it from the
 * application context and runs initialize, which assigns nothing. Later calls return that object
 * whatever context they pass.
 */
package zalrelio.com.analytics.adjust;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdjustSdkHelper extends AdjustEventTracker {

  private static AdjustSdkHelper instance;

  private Context context;

  private AdjustSdkHelper(Context context) {
    this.context = context;
  }

  public static AdjustSdkHelper getInstance(Context context) {
    if (instance == null) {
      // Sets the current view-change notifier aside during construction and restores it
      // afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AdjustSdkHelper(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void initialize() {

  }

}
