package zalrelio.com.analytics.adjust;

import android.content.Context;

/**
 * Lazy singleton with no locking for callers outside Hilt; it tracks through the AdjustSdkHelper
 * singleton of the application context.
 */
public final class AdjustEventTrackingManager_ extends AdjustEventTrackingManager {

  private static AdjustEventTrackingManager_ instance;

  private AdjustEventTrackingManager_(Context context) {
    super(AdjustSdkHelper.getInstance(context));
  }

  public static AdjustEventTrackingManager_ getInstance_(Context context) {
    if (instance == null) {
      instance = new AdjustEventTrackingManager_(context.getApplicationContext());
    }
    return instance;
  }

}
