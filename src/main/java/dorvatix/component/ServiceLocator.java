/*
 * Abstract lookup of 26 getters that subclasses implement. Each of the 25 holder types is returned
 * by exactly one getter, and every holder only wraps an EmobilityComponentImpl. One more getter
 * yields a SchwarzEmobLiteralsProvider.
 */
package dorvatix.component;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;

public abstract class ServiceLocator {

    /**
     * Getter names do not follow the holder types they return. getAuth returns a BillingHolder,
     * while getAuthHolder returns the AuthHolder, so choose a getter by its return type.
     */
    public abstract BillingHolder getAuth();

    public abstract RouteHolder getUser();

    public abstract SupportHolder getSettings();

    public abstract AuthHolder getAuthHolder();

    public abstract AnalyticsHolder getToken();

    public abstract HistoryHolder getNetwork();

    public abstract CredentialsHolder getStorage();

    public abstract DiagnosticsHolder getCache();

    public abstract VehicleHolder getClock();

    public abstract UserHolder getConfig();

    public abstract TokenHolder getClient();

    public abstract NetworkHolder getProfile();

    /**
     * This is the only getter that returns something other than a holder.
     */
    public abstract SchwarzEmobLiteralsProvider getStringResolver();

    public abstract StorageHolder getReceipt();

    public abstract CacheHolder getSchedule();

    public abstract LoggerHolder getNotification();

    public abstract ClockHolder getPreferences();

    public abstract ConfigHolder getHistory();

    public abstract ProfileHolder getBilling();

    public abstract ClientHolder getRoute();

    public abstract PreferencesHolder getSupport();

    public abstract PolicyHolder getPolicy();

    public abstract NotificationHolder getDiagnostics();

    public abstract ReceiptHolder getCredentials();

    public abstract ScheduleHolder getAnalytics();

    public abstract SettingsHolder getVehicle();

}
