/*
 * Hands out one analytics controller for the whole process, built on the first getInstance_ call.
 * Its construction runs in a fixed order: the current view-change notifier is set aside, the
 * instance is created from the application context, init_ fills every dependency field, and the
 * notifier is put back. After that, callers only ever get the finished instance. The beans it
 * reads come from the other getInstance_ singletons, such as AnalyticsFacade_, and the system
 * services come from the same context.
 */
package zalrelio.com.analytics.analytics;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.config.RemoteConfigManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.oauth.AuthController_;
import zalrelio.com.analytics.analytics.util.AnalyticsCampaignDataKeeper_;
import zalrelio.com.analytics.analytics.util.TrackStateTracker;
import zalrelio.com.analytics.analytics.util.TrackingUrl;
import zalrelio.com.analytics.facade.AnalyticsFacade_;

/**
 * Lazily created process-wide singleton of the analytics controller; its beans and system
 * services are filled in init_ before the instance is returned.
 */
public final class AnalyticsEventController_ extends AnalyticsEventController {
    private static AnalyticsEventController_ instance_;
    private Context context_;

    private AnalyticsEventController_(Context context) {
        context_ = context;
    }

    public static AnalyticsEventController_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to a screen.
            instance_ = new AnalyticsEventController_(context.getApplicationContext());
            // init_ runs before the notifier is restored and before the instance is returned, so
            // no caller sees empty dependency fields.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        // All three system services come from the stored application context.
        locationManager = ((LocationManager) context_.getSystemService(Context.LOCATION_SERVICE));
        wifiManager = ((WifiManager) context_.getSystemService(Context.WIFI_SERVICE));
        connectivityManager = ((ConnectivityManager) context_.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The controller passes itself to this tracker and to the page-name builder below, so both
        // of them refer back to this same singleton.
        reflectionHandler = TrackStateTracker.create(context_, this);
        authController = AuthController_.getInstance_(context_);
        firebaseEvents = AnalyticsHelper.getInstance(context_);
        pageNameBuilder = TrackingUrl.create(context_, this);
        analyticsFacade = AnalyticsFacade_.getInstance_(context_);
        coreConfig = CoreConfig_.getInstance_(context_);
        remoteConfig = RemoteConfigManager_.getInstance_(context_);
        campaignDataKeeper = AnalyticsCampaignDataKeeper_.getInstance_(context_);
        appConfig = CoreConfig_.getInstance_(context_);
    }
}
