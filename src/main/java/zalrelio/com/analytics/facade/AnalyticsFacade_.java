/*
 * Holds the one AnalyticsFacade of the process, built on the first getInstance_ call from the
 * application context. AnalyticsFacade.getInstance goes through here, so every setter and getter
 * acts on this one instance.
 */
package zalrelio.com.analytics.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsFacade_ extends AnalyticsFacade {
    private static AnalyticsFacade_ instance_;

    private Context context_;

    private AnalyticsFacade_(Context context) {
        context_ = context;
    }

    public static AnalyticsFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AnalyticsFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Nothing is filled here; the facade's fields get their values only through its setters.
     */
    private void init_() {
    }
}
