/*
 * Keeps one OptimizelyTracking for the whole process, built on the first getInstance_ call and
 * tied to the application context, so every trackEvent call reaches the same bean.
 */
package zalrelio.com.analytics;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class OptimizelyTracking_ extends OptimizelyTracking {

    private static OptimizelyTracking_ instance_;
    private Context context_;

    private OptimizelyTracking_(Context context) {
        context_ = context;
    }

    public static OptimizelyTracking_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OptimizelyTracking_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // trackEvent reads context, so it is filled here before getInstance_ hands the instance
        // out.
        this.context = context_;
    }

}
