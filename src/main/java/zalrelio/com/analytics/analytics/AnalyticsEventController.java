/*
 * Collects analytics for an Android app and sends it two ways: each page visit and each action
 * becomes one Adobe Edge experience event, while commerce, screen-view and custom events go
 * straight to firebaseEvents. init sets up the Adobe SDK and must run before any tracking;
 * setTrackingEnabled decides whether Edge events are sent and whether Places is used, and init
 * reads the location flag when it registers Places. Helper methods fill two shared maps, xdmData
 * and eventData, one step at a time. sendPageVisitEvent adds page, user, store and connection data
 * and then calls sendEvent, which builds the event and clears both maps and currentTeaser. Several
 * helpers write the same keys, so the last write before sending wins.
 */
package zalrelio.com.analytics.analytics;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.ExperienceEvent;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Places;
import com.adobe.marketing.mobile.PlacesPOI;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.analytics.Channel;
import com.zalrelio.common.facade.AnalyticsEventControllerFacade;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.config.RemoteConfigManager;
import com.zalrelio.util.AnalyticsUtils;
import com.zalrelio.util.StringUtils;
import com.optimizely.ab.OptimizelyUserContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.analytics.analytics.model.AnalyticsAction;
import zalrelio.com.analytics.analytics.util.AnalyticsCampaignDataKeeper;
import zalrelio.com.analytics.analytics.util.OptimizelyAdobeBridgeUtil;
import zalrelio.com.analytics.analytics.util.BaseTrackingUrl;
import zalrelio.com.analytics.analytics.util.TrackStateMapper;
import zalrelio.com.analytics.facade.AccountDataFacade;
import zalrelio.com.analytics.facade.AnalyticsFacade;
import zalrelio.com.analytics.facade.PrivaTraAnalyticsFacade;
import zalrelio.com.analytics.facade.CountryConfigFacade;
import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager;
import zalrelio.com.analytics.facade.SettingsFacade;
import zalrelio.com.analytics.facade.StoreDataCacheFacade;

import kotlin.Pair;
import kotlin.Unit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bean, so the pending maps and the teaser state below are shared by every caller in the
 * app. It also serves as the TrackStateMapper callback, and the mapper reports decoded screens
 * back through onState.
 */
@EBean(scope = EBean.Scope.Singleton)
public abstract class AnalyticsEventController implements TrackStateMapper.TrackStateCallback, AnalyticsEventControllerFacade {

    private static final String logTag = AnalyticsEventController.class.getCanonicalName();

    /**
     * Used for the location permission checks, the feature flag lookup and the campaign data
     * keeper's storage.
     */
    protected Context context;
    /**
     * Receives this controller as its callback in dispatchReflectionEvent, which leads to onState
     * and then a page visit.
     */
    protected TrackStateMapper reflectionHandler;

    @Bean
    protected AuthController authController;

    /**
     * Every Firebase-side event in this class goes through this tracker, including the screen view
     * logged beside each Adobe page visit.
     */
    @Bean
    protected AnalyticsTracker2 firebaseEvents;

    /**
     * Builds the page-name string, the tracking params for pageInfo and the joined conversion
     * strings in trackAction.
     */
    @Bean
    protected BaseTrackingUrl pageNameBuilder;

    @Bean
    protected AnalyticsFacade analyticsFacade;

    @Bean
    protected CoreConfig coreConfig;

    @Bean
    protected RemoteConfigManager remoteConfig;

    /**
     * Holds the campaign map written by setAepCampaignData. addExternalCampaign reads it back on
     * every later send.
     */
    @Bean
    protected AnalyticsCampaignDataKeeper campaignDataKeeper;

    /**
     * Only its flavour is read here, in init, to decide whether Assurance is registered.
     */
    @Bean
    protected CoreConfig appConfig;

    /**
     * Read by isLocationServiceEnabled to see whether location is switched on for the device.
     */
    @SystemService
    protected LocationManager locationManager;

    /**
     * Read by isStoreWifiConnected for the storeWiFi flag in the connection block.
     */
    @SystemService
    protected WifiManager wifiManager;

    /**
     * Read by getNetworkType for the connection type.
     */
    @SystemService
    protected ConnectivityManager connectivityManager;

    /**
     * Stored by init even when tracking is disabled, and sent as mobileApplicationVersion in
     * pageInfo.
     */
    private String appVersion;
    /**
     * Upper-cased copy of the value passed to init. It stays null if init was given null.
     */
    private String sysEnv;
    /**
     * A teaser reference in the form one leading character, then "position>name". It is cleared
     * after every send, so it only affects the next event.
     */
    private String currentTeaser;
    /**
     * When true, init stops before touching the SDK, and Places calls and Edge.sendEvent are
     * skipped. Payloads are still built and cleared, though.
     */
    private boolean disabled;
    /**
     * Written by two async callbacks, the URL-variables fetch and appendVisitorInfoForURL. The
     * later callback wins, and the value is null before either has run.
     */
    private String visitorInfo;
    /**
     * Off until setTrackingEnabled turns it on, so events built before that call are discarded in
     * sendEvent.
     */
    private boolean sendEdgeEvents = false;
    /**
     * Gate for Places registration and nearby-POI lookups. It must be set before init for init to
     * register Places.
     */
    private boolean locationTrackingEnabled = false;

    protected Gson gson = new Gson();
    /**
     * Top level of the XDM payload: eventType (actions only), web.webPageDetails and, at send
     * time, eventData under the custom key.
     */
    Map<String, Object> xdmData = new HashMap<>();
    /**
     * Custom data block that is filled between sends. Many methods have a parameter with the same
     * name, which is why writes to this map use this.eventData there.
     */
    Map<String, Object> eventData = new HashMap<>();

    /**
     * trackingEnabled gates Edge.sendEvent. locationTracking is read by registerPlaces and
     * searchNearbyPlaces at call time.
     */
    public void setTrackingEnabled(boolean trackingEnabled, boolean locationTracking) {
        sendEdgeEvents = trackingEnabled;
        locationTrackingEnabled = locationTracking;
    }

    public String getCurrentTeaser() {
        return currentTeaser;
    }

    public void setCurrentTeaser(String currentTeaser) {
        this.currentTeaser = currentTeaser;
    }

    /**
     * Version, disabled flag and sysEnv are stored before the disabled check, so the page payloads
     * still carry them when the SDK is never set up.
     */
    public void init(Application application, String appId, boolean disabled, String appVersion, String sysEnv) {
        this.appVersion = appVersion;
        this.disabled = disabled;
        if (sysEnv != null) {
            this.sysEnv = sysEnv.toUpperCase();
        }

        if (this.disabled) {
            return;
        }

        // The application must be set before configuring or registering any extension.
        MobileCore.setApplication(application);
        MobileCore.setLogLevel(LoggingMode.ERROR);

        MobileCore.configureWithAppID(appId);
        Edge.registerExtension();
        // Assurance is registered for every flavour except "pr".
        if (!appConfig.flavour.equals("pr")){
            Assurance.registerExtension();
        }

        // If any registration throws InvalidInitException, the registrations after it in this
        // block are skipped. The stack trace is printed and init goes on to start the core.
        try {
            CampaignClassic.registerExtension();
            Identity.registerExtension();
            com.adobe.marketing.mobile.edge.identity.Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            UserProfile.registerExtension();
            Target.registerExtension();
            registerPlaces();
        } catch (InvalidInitException e) {
            e.printStackTrace();
        }

        // Once the core has started, the callback configures it again with the same app ID. The
        // callback argument is ignored.
        MobileCore.start((AdobeCallback) callbackArg -> configureMobileCore(appId, callbackArg));
        // Runs after start. visitorInfo is filled asynchronously when Identity answers.
        fetchUrlVariables();
    }

    private static void configureMobileCore(String appId, Object callbackArg) {
        MobileCore.configureWithAppID(appId);
    }

    /**
     * Asynchronous. storeVisitorInfo receives the result later, and getVisitorInfo returns null
     * until then.
     */
    private void fetchUrlVariables() {
        Identity.getUrlVariables((AdobeCallback<String>) this::storeVisitorInfo);
    }

    private void storeVisitorInfo(String info) {
        visitorInfo = info;
    }

    /**
     * Starts a lifecycle session with no additional context data.
     */
    public void onStart() {
        MobileCore.lifecycleStart(null);
    }

    public void onPause() {
        MobileCore.lifecyclePause();
    }

    /**
     * Needs tracking enabled, location tracking on, fine location permission and location services
     * on. It asks Places for at most one point of interest.
     */
    public void searchNearbyPlaces(Location location) {
        if (!disabled && locationTrackingEnabled && canUseLocation()) {
            Places.getNearbyPointsOfInterest(location, 1, new AdobeCallbackWithError<List<PlacesPOI>>() {
                @Override
                public void call(List<PlacesPOI> placesPOIS) {}

                @Override
                public void fail(AdobeError error) {
                    Log.d(logTag, "trackAepPageVisit: ", new Throwable(error.getErrorName()));
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(error.getErrorName()));
                }
            });
        }
    }

    /**
     * trackPageVisit does not use its pageType argument; the Adobe page name comes from pageName,
     * featureType and pageAction.
     */
    public void trackStationaryPageVisit(String pageType, String pageName, String featureType, String pageAction, Map<String, Object> eventData) {
        trackPageVisit(Channel.STATIONARY, pageType, pageName, featureType, pageAction, eventData);
    }

    /**
     * Same as trackStationaryPageVisit with "state" as the unused track type.
     */
    public void trackStateVisit(String pageName, String featureType, String pageAction, Map<String, Object> eventData) {
        trackPageVisit(Channel.STATIONARY, "state", pageName, featureType, pageAction, eventData);
    }

    /**
     * Registers Places only under the same four conditions as searchNearbyPlaces. When called from
     * init, the location flag must already be set.
     */
    public void registerPlaces() throws InvalidInitException {
        if (!disabled && locationTrackingEnabled && canUseLocation()) {
            Places.registerExtension();
        }
    }

    private boolean isLocationServiceEnabled() {
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Both are required: the fine location permission and location switched on for the device. A
     * granted permission with location off gives false.
     */
    private boolean canUseLocation() {
        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) && isLocationServiceEnabled();
    }

    /**
     * Non-logged actions add a conversion block to the payload before sending. Logged actions do
     * not.
     */
    public void trackNonLoggedAction(AnalyticsAction actionData, HashMap<String, String> eventData) {
        trackAction(false, actionData, eventData);
    }

    /**
     * The app's action (common's AnalyticsAction) as this module's own: a null additionalEvent
     * becomes an empty string, every other field is copied as is. Tracked as a non-logged action
     * without event data.
     */
    @Override
    public void trackAction(com.zalrelio.common.analytics.AnalyticsAction action) {
        trackNonLoggedAction(new AnalyticsAction(action.getFeatureType(), action.getPageType(), action.getPageName(),
                action.getActionName(), action.getConversionType(), action.getConversionDetail(),
                action.getConversionSubDetail1(), action.getConversionSubDetail2(), null, null,
                action.getAdditionalEvent() == null ? "" : action.getAdditionalEvent(), action.getChannel()), null);
    }

    /**
     * Skips the conversion block that non-logged actions get, but otherwise builds the same
     * payload.
     */
    public void trackLoggedAction(AnalyticsAction actionData, HashMap<String, String> eventData) {
        trackAction(true, actionData, eventData);
    }

    /**
     * Adds conversion, event and teaser entries to the shared eventData for the action, then sends
     * one Edge event through sendPageVisitEvent with no page-view details. Each helper below
     * replaces the whole "event" entry, so the last one that runs decides eventInfo. The
     * web-interaction eventType set in xdmData stays.
     */
    private void trackAction(Boolean loggedIn, AnalyticsAction actionData, HashMap<String, String> eventData) {
        if (!loggedIn) {
            // Add Conversion
            String fullString = pageNameBuilder.join(actionData.getPageType(),
                    actionData.getConversionType(),
                    actionData.getConversionDetail(),
                    actionData.getConversionSubDetail1() == null || actionData.getConversionSubDetail1().isEmpty() ? "n/a" : actionData.getConversionSubDetail1(),
                    actionData.getConversionSubDetail2() == null || actionData.getConversionSubDetail2().isEmpty() ? "n/a" : actionData.getConversionSubDetail2(),
                    actionData.getConversionSubDetail3() == null || actionData.getConversionSubDetail3().isEmpty() ? "n/a" : actionData.getConversionSubDetail3(),
                    actionData.getConversionSubDetail4() == null || actionData.getConversionSubDetail4().isEmpty() ? "n/a" : actionData.getConversionSubDetail4());

            HashMap<String, Object> map = new HashMap<String, Object>() {
                {
                    put("conversionType", actionData.getConversionType());
                    put("conversionDetail", actionData.getConversionDetail());
                    put("conversionSubDetail1", actionData.getConversionSubDetail1() == null || actionData.getConversionSubDetail1().isEmpty() ? "n/a" : actionData.getConversionSubDetail1());
                    put("conversionSubDetail2", actionData.getConversionSubDetail2() == null || actionData.getConversionSubDetail2().isEmpty() ? "n/a" : actionData.getConversionSubDetail2());
                    put("conversionSubDetail3", actionData.getConversionSubDetail3() == null || actionData.getConversionSubDetail3().isEmpty() ? "n/a" : actionData.getConversionSubDetail3());
                    put("conversionSubDetail4", actionData.getConversionSubDetail4() == null || actionData.getConversionSubDetail4().isEmpty() ? "n/a" : actionData.getConversionSubDetail4());
                    put("fullString", fullString);
                }
            };
            ArrayList<Object> conversionList = new ArrayList<>();
            conversionList.add(map);
            // One-item list. Kept in the shared map until the send at the end of this method.
            this.eventData.put("conversion", conversionList);
        }

        // With no additional event, the action is marked as a web-interaction conversion with an
        // empty event key.
        if (actionData.getAdditionalEvent() == null) {
            addWebInteractionConversion("");
        }

        // An additional event is recorded here only when no teaser is current. Otherwise it is
        // passed on below, with the teaser data, when the caller supplied digitalData.teaser.
        if (actionData.getAdditionalEvent() != null && currentTeaser == null) {
            addWebInteractionConversion(actionData.getAdditionalEvent());
        }

        // The flag name is the string value of offerAlarm. A present key mapped to null makes
        // requireNonNull throw.
        if (eventData != null && eventData.containsKey("offerAlarm")) {
            addEventFlag(Objects.requireNonNull(eventData.get("offerAlarm")).toString());
        }

        // The click counts as a view-through when the caller gave no
        // digitalData.teaser.subTeaser.events key. For example, a teaser with a subTeaser but no
        // events key gives isViewThrough true.
        if (eventData != null && eventData.get("digitalData.teaser") != null) {
            String subTeaserData = null;
            if (eventData.get("digitalData.teaser.subTeaser") != null) {
                subTeaserData = eventData.get("digitalData.teaser.subTeaser");
            }

            boolean isViewThrough = eventData.get("digitalData.teaser.subTeaser.events") == null;
            addTeaserTrackingData(eventData.get("digitalData.teaser"), isViewThrough, subTeaserData, actionData.getAdditionalEvent());
        }

        // Coupons and a partner benefit code both write the "coupons" entry, so when both are
        // given the benefit code replaces the coupons.
        if (eventData != null && eventData.get("digitalData.coupons") != null && !eventData.get("digitalData.coupons").isEmpty()) {
            addCoupons(eventData.get("digitalData.coupons"));
        }

        if (eventData != null && eventData.get("partner.benefit.code") != null && !eventData.get("partner.benefit.code").isEmpty()) {
            addCoupons(eventData.get("partner.benefit.code"));
        }

        // Sharing an offer replaces the event entry with the empty-key conversion event.
        if (eventData != null && eventData.get("offers.sharing") != null && !eventData.get("offers.sharing").isEmpty()) {
            addEventInfo("");
        }

        // Works as an OR over eight keys: any one of them that is non-null marks the action as a
        // kCard interaction.
        boolean kCard = false;
        if (eventData != null && eventData.get("kcard.copy") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("kcard.help.icon") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("coupons.center") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("mpay.switch") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("credit.card.number") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("digital.receipts") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("digital.receipts.switch") != null) {
            kCard = true;
        } else if (eventData != null && eventData.get("kcard.activated.benefits") != null) {
            kCard = true;
        }

        // Replaces whatever event entry the steps above left with the empty-key conversion event.
        if (eventData != null && kCard) {
            addEventInfo("");
        }

        String featureType = actionData.getFeatureType();
        // Passing null webPageDetails means the event carries no page name or pageViews counter,
        // only the custom block.
        sendPageVisitEvent(actionData.getChannel(), actionData.getPageName(), actionData.getPageType(), eventData, featureType, null);
    }

    /**
     * Sends the Adobe page view first and then the Firebase screen view. A null pageName skips
     * only the Adobe side. The map is cast unchecked, so its keys are assumed to be strings.
     */
    @Override
    public void trackPageVisit(Channel channel, String pageType, String pageName, String featureType, String pageAction, Map<?, ?> eventData) {
        trackPageView(channel, pageName, featureType, pageAction, (Map<String, Object>) eventData);
        trackFirebasePageVisit(channel, pageName, featureType, pageAction, (Map<String, Object>) eventData);
    }

    /**
     * The channel and track type are the defaults below: the stationary channel and "state".
     */
    @Override
    public void trackDefaultPageVisit(String pageName, String featureType, String pageType, Map<?, ?> additionalValues) {
        // The pageType argument fills trackPageVisit's pageAction slot.
        trackPageVisit(getDefaultChannel(), getTrackTypeState(), pageName, featureType, pageType, additionalValues);
    }

    @Override
    public String getTrackTypeState() {
        return "state";
    }

    @Override
    public Channel getDefaultChannel() {
        return Channel.STATIONARY;
    }

    /**
     * A page visit decoded from a screen's tracking annotations (TrackStateMapper always passes
     * "state" as the category).
     */
    @Override
    public void onState(String category, String pageName, String featureType, String pageType, Map values) {
        // category fills trackPageVisit's unused pageType slot, and pageType fills its pageAction
        // slot.
        trackPageVisit(Channel.STATIONARY, category, pageName, featureType, pageType, values);
    }

    /**
     * Home store country and store ID are read fresh on each call and sent with the screen view.
     */
    private void trackFirebasePageVisit(Channel channel, String pageName, String featureType, String pageAction, Map<String, Object> eventData) {
        String homeStoreCountryCode = analyticsFacade.getStoreDataCacheFacade().getHomeStoreCountryCode();
        String homeStoreId = analyticsFacade.getSettingsFacade().getHomeStoreId();
        firebaseEvents.logScreenView(channel, pageName, featureType, pageAction, homeStoreCountryCode, homeStoreId, eventData);
    }

    /**
     * Logs the custom event with no parameters.
     */
    public void trackEvent(String eventAction) {
        firebaseEvents.logCustomEvent(eventAction, null);
    }

    @Override
    public void trackCustomEvent(String eventCategory, Map<String, Object> eventData) {
        firebaseEvents.logCustomEvent(eventCategory, eventData);
    }

    @Override
    public void trackAddToCart(Item item, Channel channel) {
        firebaseEvents.logAddToCart(item);
    }

    @Override
    public void trackItemList(String action, String category, List<Item> items, Map<String, Object> onlineStation) {
        // Shipping and value are the sums over the items; null entries are skipped, and an empty
        // list sums to 0.
        float screenSize = 0f;
        float listSize = 0f;
        for (Item item : items) {
            if (item.getShipping() != null) screenSize += item.getShipping();
            if (item.getValue() != null) listSize += item.getValue();
        }
        // screenSize carries the shipping sum and listSize the value sum. For example, shipping
        // 2.5 and null with values 10 and 5 gives 2.5 and 15.
        firebaseEvents.logViewItemList(action, category, screenSize, listSize, items, onlineStation);
    }

    @Override
    public void trackRemoveFromCart(Item items, Channel channel) {
        firebaseEvents.logRemoveFromCart(items);
    }

    @Override
    public void trackRawEvent(String key, String eventJson, Channel channel) {
        firebaseEvents.logEventSafely(key, eventJson, channel);
    }

    /**
     * A null string is ignored. If repacking throws, the exception is swallowed and any existing
     * multivariateTesting entry stays. The entry waits in eventData for the next send.
     */
    @Override
    public void addMultivariateTestingPayload(String abTestString) {
        if (abTestString == null) return;

        try {
            eventData.put("multivariateTesting", AnalyticsUtils.repackAbTests(abTestString));
        } catch (Exception ignore) {}
    }

    @Override
    public void trackSelectPromotion(Item items, Map<String, Object> withData) {
        firebaseEvents.logSelectPromotion(items, withData);
    }

    @Override
    public void trackViewPromotion(Item items, Channel channel) {
        firebaseEvents.logViewPromotion(items, channel);
    }

    /**
     * Builds the page-view part of the payload and sends it. With a null pageName nothing is sent
     * and any pending data stays in the shared maps for the next event.
     */
    private void trackPageView(Channel channel, String pageName, String featureType, String pageAction, Map<String, Object> eventData) {
        if (pageName == null ) return;

        String pageNameDataForTracker = pageNameBuilder.buildFullString(channel, pageName, featureType, pageAction);
        // pageViews value 1 marks this event as one page view. Action events send no such counter.
        HashMap<String, Object> webPageDetails = new HashMap<String, Object>() {{
            put("name", pageNameDataForTracker);
            put("pageViews", new HashMap<String, Integer>() {{ put("value", 1); } });
        }};

        // May be replaced later in sendPageVisitEvent when Optimizely reports active experiments.
        if (eventData != null && eventData.get("digitalData.AbTesting") != null) {
            addMultivariateTesting((String) eventData.get("digitalData.AbTesting"));
        }
        // A teaser impression sets the teaser list and an impression event.
        if (eventData != null && eventData.get("digitalData.teaser") != null) {
            String subTeaser = null;
            if (eventData.get("digitalData.teaser.subTeaser") != null) {
                subTeaser = (String) eventData.get("digitalData.teaser.subTeaser");
            }
            addTeaserImpression((String) eventData.get("digitalData.teaser"), subTeaser);
        }

        // A current teaser overrides the impression just added. addTeaserTrackingData parses
        // currentTeaser and replaces both "teaser" and "event" with view-through data. Checking
        // for non-blank here also meets that method's need for currentTeaser to be set when
        // teaserName is null.
        if(StringUtils.isNotBlank(getCurrentTeaser())){
            addTeaserTrackingData(null, true, null, null);
        }

        if (eventData != null && eventData.get("digitalData.coupons") != null && !((String) eventData.get("digitalData.coupons")).isEmpty()) {
            String conversionType;
            String conversionDetail;
            // On a bad type the page view is not sent, and the A/B and teaser data already added
            // are dropped from the shared maps.
            try {
                conversionType = (String) eventData.get("digitalData.conversion.conversionType");
                conversionDetail = (String) eventData.get("digitalData.conversion.conversionDetail");
            } catch (ClassCastException e) {
                Log.d(logTag, "trackAepPageVisit: ", e);
                FirebaseCrashlytics.getInstance().recordException(e);
                setCurrentTeaser(null);
                xdmData.clear();
                this.eventData.clear();
                return;
            }
            // Replaces the event entry again, with teaserViewthrough set when a teaser is current.
            addCouponConversion(conversionType,
                    conversionDetail,
                    pageAction,
                    (String) eventData.get("digitalData.coupons"),
                    StringUtils.isNotBlank(getCurrentTeaser())
            );
        }

        // sendPageVisitEvent parses the same key again and writes the same entry, so the later
        // write is the one sent.
        if (eventData != null && eventData.get("content.partnership.subscriptions") != null) {
            List<HashMap<String, Object>> subsList = AnalyticsUtils.jsonStringToSubscriptionList(
                    (String) eventData.get("content.partnership.subscriptions"), gson);
            this.eventData.put("subscriptions", subsList);
        }

        // pageAction fills sendPageVisitEvent's pageType slot.
        sendPageVisitEvent(channel, pageName, pageAction, eventData, featureType, webPageDetails);
    }

    /**
     * A null conversionDetail counts as a coupon impression. Example fullString:
     * pageAction "coupons", type "click", detail "Activate" gives
     * "coupons|click|Activate|n/a|n/a|n/a|n/a".
     */
    private void addCouponConversion(String conversionType, String conversionDetail, String pageAction, String coupons, boolean viewthrough) {
        // Sub-details are always "n/a" for coupon conversions.
        HashMap<String, Object> conversionKeyItem = new HashMap<String, Object>() {
            {
                put("conversionType", conversionType);
                put("conversionDetail", conversionDetail);
                put("conversionSubDetail1", "n/a");
                put("conversionSubDetail2", "n/a");
                put("conversionSubDetail3", "n/a");
                put("conversionSubDetail4", "n/a");
                put("fullString", pageAction + "|" + conversionType
                        + "|" + conversionDetail + "|n/a|n/a|n/a|n/a");
            }
        };

        ArrayList<HashMap<String, Object>> conversionKeyList = new ArrayList<>();
        conversionKeyList.add(conversionKeyItem);
        // Replaces any pending conversion list with this single entry.
        eventData.put("conversion", conversionKeyList);

        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Object>() {{
                put("conversion_Event", 1);
                // "Partner Benefit Code View" gets both partnerBenefitCodeView and
                // couponImpression, because the else below belongs only to the impression check.
                // "Partner Benefit Impression" gets partnerBenefitImpression alone.
                if ("Partner Benefit Code View".equals(conversionDetail)) {
                    put("partnerBenefitCodeView", 1);
                }
                if ("Partner Benefit Impression".equals(conversionDetail)) {
                    put("partnerBenefitImpression", 1);
                } else {
                    put("couponImpression", 1);
                }
                if (viewthrough) {
                    put("teaserViewthrough", 1);
                }
            }});
        }});
        // The coupons string is repacked by AnalyticsUtils into the "coupons" entry.
        addCoupons(coupons);
    }

    /**
     * Replaces both "teaser" and "event". Teaser name and sub-teaser are repacked by
     * AnalyticsUtils.
     */
    private void addTeaserImpression(String teaserName, String subTeaser) {
        List<Map<String, Object>> repackedData = AnalyticsUtils.repackHomeTeasers(teaserName, subTeaser);
        eventData.put("teaser", repackedData);
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Object>() {{
                put("conversion_Event", 1);
                put("teaserImpression", 1);
            }});
        }});
    }

    /**
     * eventName becomes a key set to 1 next to conversion_Event, replacing any earlier event
     * entry.
     */
    private void addEventFlag(String eventName) {
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Object>() {{
                put("conversion_Event", 1);
                put(eventName, 1);
            }});
        }});
    }

    /**
     * A teaser string drops its first character and splits the rest on ">". For example, "x2>Sale"
     * gives position "2" and teaserName "Sale". A string without ">" or an empty one throws an
     * IndexOutOfBoundsException subclass, which is caught and reported, and then neither "teaser"
     * nor "event" is written. A null teaserName requires currentTeaser to be set.
     */
    private void addTeaserTrackingData(String teaserName, boolean teaserViewThrough, String subTeaserData, String additionalEvent) {
        try {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();

            // "swipe" writes no teaser list and, further down, no view-through flag, but still
            // sets the conversion event and any additional event.
            if (teaserName == null || teaserName.equals("swipe")) {
                // no teaser impression, store current teaser name that was clicked
                if (teaserName == null) {
                    String currentTeaserIndex = currentTeaser.substring(1);
                    list.add(new HashMap<String, Object>() {
                        {
                            put("position", currentTeaserIndex.split(">")[0]);
                            put("teaserName", currentTeaserIndex.split(">")[1]);
                        }
                    });
                    eventData.put("teaser", list);
                }

            } else {
                String teaserString = teaserName.substring(1);
                list.add(new HashMap<String, Object>() {
                    {
                        put("position", teaserString.split(">")[0]);
                        put("teaserName", teaserString.split(">")[1]);

                        if (subTeaserData != null) {
                            // The sub-teaser JSON becomes a one-element list, or an empty list
                            // when it does not parse.
                            put("subTeaser", getSubTeaserData(subTeaserData));
                        }
                    }
                });
                eventData.put("teaser", list);
            }

            eventData.put("event", new HashMap<String, Object>() {
                {
                    put("eventInfo", new HashMap<String, Object>() {
                        {
                            put("conversion_Event", 1);
                            if (!"swipe".equals(teaserName)) {
                                if (teaserViewThrough) {
                                    put("teaserViewthrough", 1);
                                }
                            }

                            // The additional event becomes its own key set to 1.
                            if (additionalEvent != null) {
                                put(additionalEvent, 1);
                            }
                        }
                    });
                }
            });
        } catch (IndexOutOfBoundsException e) {
            Log.d(logTag, "trackAepPageVisit: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on every send. Stored campaign data is attached, otherwise the key is removed so no
     * earlier value is sent.
     */
    private void addExternalCampaign() {
        final HashMap<String, Object> externalCampaignInfo = campaignDataKeeper.getAepCampaignData(context);
        if (externalCampaignInfo != null) {
            this.eventData.put("externalCampaign", externalCampaignInfo);
        } else {
            this.eventData.remove("externalCampaign");
        }
    }

    /**
     * The filter value is wrapped in a one-element array inside a one-element searchFilter list.
     * This replaces any internalSearch entry.
     */
    private void addInternalSearchFilter(Object filterValue, String filterType) {
        final HashMap<String, Object> searchFilterMap = new HashMap<String, Object>() {{
            put("filterType", filterType);
            put("filterValue", new Object[]{filterValue});
        }};
        eventData.put("internalSearch", new HashMap<String, Object>() {{
            put("searchFilter", new ArrayList<HashMap<String, Object>>() {{
                add(searchFilterMap);
            }});
        }});
    }

    /**
     * Sets the eventType in xdmData, which no other helper touches, so it lasts until the send.
     * The event entry it writes can still be replaced.
     */
    private void addWebInteractionConversion(String additionalEventData) {
        xdmData.put("eventType", "web.webinteraction.conversion");
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", AnalyticsUtils.getConversionEventKey(additionalEventData));
        }});
    }

    /**
     * Country is parsed from the home store ID. ID, zip and city come straight from the settings
     * facade.
     */
    private void addStoreInfo() {
        SettingsFacade storeSettings = analyticsFacade.getSettingsFacade();
        String storeCountryCode = StringUtils.parseCountryFromStore(storeSettings.getHomeStoreId());
        eventData.put("storeInfo", new HashMap<String, Object>() {{
            put("selectedStore", new HashMap<String, String>() {{
                put("storeID", storeSettings.getHomeStoreId());
                put("zipCode", storeSettings.getHomeStoreZip());
                put("city", storeSettings.getHomeStoreCity());
                put("country", storeCountryCode);
            }});
        }});
    }

    /**
     * Without a country parsed from the home store ID, no timestamp is added, since the timestamp
     * string is built for that country.
     */
    private void addTimestamp() {
        String homeStoreCountryCode = StringUtils.parseCountryFromStore(analyticsFacade.getSettingsFacade().getHomeStoreId());
        if (homeStoreCountryCode == null) return;

        eventData.put("additionalData", new HashMap<String, Object>() {{
            put("timestamp", AnalyticsUtils.buildAepTimeStampString(homeStoreCountryCode));
        }});
    }

    /**
     * Builds the "user" entry: login status, profile IDs, demographics, loyalty status and a
     * subscription status. With no account facade the entry is left out. The other facades are
     * used without null checks, except storeDataCache.
     */
    private void addUserProfile() {
        AccountDataFacade accountData = analyticsFacade.getAccountDataFacade();
        if (accountData == null) return;

        StoreDataCacheFacade storeDataCache = analyticsFacade.getStoreDataCacheFacade();
        KlLoyaltyCustomerManager loyaltyCustomer = analyticsFacade.getLoyaltyCustomerManager();
        SettingsFacade storeSettings = analyticsFacade.getSettingsFacade();
        PrivaTraAnalyticsFacade privaTra = analyticsFacade.getPrivaTraAnalyticsFacade();

        boolean isLoggedIn = authController.isLoggedIn();

        HashMap<String, Object> userProfileData = new HashMap<String, Object>() {{
            put("loginStatus", isLoggedIn);
            put("profile", new HashMap<String, Object>() {{
                String guId = loyaltyCustomer.getLoyaltyCustomerContactId();
                String contactCountryCode = StringUtils.parseCountryFromStore(storeSettings.getHomeStoreId());
                analyticsFacade.getSettingsFacade();
                put("profileInfo", new HashMap<String, Object>() {{
                    // guID is sent only when the loyalty program is enabled for the store, the
                    // customer is active and the contact ID is not blank.
                    if (storeDataCache != null && storeDataCache.isLoyaltyProgramEnabled() &&
                            loyaltyCustomer.isLoyaltyCustomerActive() && StringUtils.isNotBlank(guId)) {
                        put("guID", guId);
                    }

                    // wuID, the loyalty card list and the privatra ID are sent only when logged
                    // in. The card list is empty when there is no card number.
                    if (isLoggedIn) {
                        put("wuID", accountData.getCidaasUserId());

                        String buCoId = privaTra.getPrivatraUserId();

                        ArrayList<String> loyaltyCards = new ArrayList<>();
                        String kCard = loyaltyCustomer.getLoyaltyCustomerCardNumber();
                        if (StringUtils.isNotBlank(kCard)) {
                            loyaltyCards.add(kCard);
                        }
                        put("loyaltyCardID", loyaltyCards);

                        if (buCoId != null) {
                            put("privatraUserID", buCoId);
                        }
                    }

                    // optimizelyID is added for any logged-in state when the Optimizely user has a
                    // non-empty ID.
                    OptimizelyUserContext optimizelyUserContext = remoteConfig.getOptimizelyUser();
                    if (optimizelyUserContext != null) {
                        String optimizelyId = optimizelyUserContext.getUserId();
                        if (optimizelyId != null && !optimizelyId.isEmpty()) {
                            put("optimizelyID", optimizelyId);
                        }
                    }
                }});
                put("demographicData", new HashMap<String, Object>() {{
                    if (isLoggedIn) {
                        put("gender", accountData.getCidaasGender());
                    }
                    put("country", contactCountryCode);
                    // The birthday is read even when logged out. Age is added only when
                    // calculateCustomerAge returns a value, which is parsed as an int.
                    String birthdayString = accountData.getCidaasBirthDay();
                    String ageString = AnalyticsUtils.calculateCustomerAge(birthdayString);
                    if (ageString != null) {
                        put("age", Integer.parseInt(ageString));
                    }
                }});
                put("userStatus", new HashMap<String, Object>() {{
                    // Missing points are sent as 0.
                    Integer loyaltyCustomerPoints = loyaltyCustomer.getLoyaltyCustomerPoints();
                    if (loyaltyCustomerPoints != null) {
                        put("loyaltyPointsStatus", loyaltyCustomerPoints);
                    } else {
                        put("loyaltyPointsStatus", 0);
                    }
                    Boolean digitalReceiptStatus = loyaltyCustomer.getDigitalReceiptStatus();
                    // Only Boolean.TRUE counts as activated; null and false both give
                    // "deactivated".
                    if (Boolean.TRUE.equals(digitalReceiptStatus)) {
                        put("digitalReceiptStatus", "activated");
                    } else {
                        put("digitalReceiptStatus", "deactivated");
                    }

                    // Checked in order: eMobility needs active loyalty plus eMobility membership,
                    // then loyalty, then base.
                    boolean isActiveLoyalty = loyaltyCustomer.isLoyaltyCustomerActive();
                    if (isActiveLoyalty && accountData.getCidaasIsEMobilityMember()) {
                        put("customerType", "eMobility");
                    } else if (isActiveLoyalty) {
                        put("customerType", "loyalty");
                    } else {
                        put("customerType", "base");
                    }
                }});

                put("featureRegistrationStatus", new HashMap<String, Object>() {{
                    // The status entry appears only once getStatus calls the lambda. If the call
                    // comes back later, the value lands in this nested map after it has been
                    // built.
                    privaTra.getStatus(privatraStatus -> {
                        put("privatraRegistrationStatus", privatraStatus);
                        return Unit.INSTANCE;
                    });
                }});
            }});

            put("subscriptionStatus", new ArrayList<HashMap<String, String>>() {{
                add(new HashMap<String, String>() {{

                    // One fixed subscription entry whose status is "n/a" when the loyalty manager
                    // has none.
                    String subscriptionStatus =  loyaltyCustomer.getContentPartnershipStatus();
                    put("name", "Disney+");
                    if (subscriptionStatus == null) {
                        put("status", "n/a");
                    } else {
                        put("status", subscriptionStatus);
                    }
                }});
            }});
        }};

        eventData.put("user", userProfileData);
    }

    private void addConnectionInfo() {
        // GPS reflects only the fine location permission, not whether location is switched on.
        eventData.put("connection", new HashMap<String, Object>() {{
            put("storeWiFi", isStoreWifiConnected());
            put("GPS", hasFineLocationPermission());
            put("type", getNetworkType());
        }});
    }

    /**
     * "n/a" when there is no active network or no network info. Networks that are neither WiFi nor
     * mobile, such as ethernet, also give "n/a".
     */
    private String getNetworkType() {
        if (connectivityManager.getActiveNetwork() == null || connectivityManager.getActiveNetworkInfo() == null) return "n/a";

        switch (connectivityManager.getActiveNetworkInfo().getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WiFi";
            case ConnectivityManager.TYPE_MOBILE:
                return "Mobile Network";
            default:
                return "n/a";
        }
    }

    /**
     * Replaces the whole event entry with the conversion event for eventKey. Callers here pass "".
     */
    private void addEventInfo(String eventKey) {
        Map<String, Object> eventInfo = new HashMap<>();
        eventInfo.put("eventInfo", AnalyticsUtils.getConversionEventKey(eventKey));
        eventData.put("event", eventInfo);
    }

    /**
     * A parse failure is only logged, and the list comes back empty.
     */
    private ArrayList<JSONObject> getSubTeaserData(String data) {
        ArrayList<JSONObject> result = new ArrayList<>();
        try {
            result.add(new JSONObject(data));
        } catch (JSONException e) {
            Log.d(logTag, "getSubTeaserData: ", e);
        }
        return result;
    }

    private Boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false when WiFi is off or not associated (network ID -1). Otherwise it compares the
     * SSID with the store network name case-insensitively, using Locale.ROOT on both sides.
     * contains also matches SSIDs reported in quotes or with a suffix.
     */
    private Boolean isStoreWifiConnected() {
        if (!wifiManager.isWifiEnabled()) {
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo.getNetworkId() == -1) {
            return false; // Not connected to an access point
        }

        String ssid = wifiInfo.getSSID().toUpperCase(Locale.ROOT);

        return ssid.contains("Shopwise".toUpperCase(Locale.ROOT));
    }

    /**
     * Completes and sends the event for both page views and actions. It adds Optimizely
     * experiments, the custom page block, user, store, timestamp, campaign and connection data,
     * optional search, leaflet and subscription entries, and then calls sendEvent.
     */
    private void sendPageVisitEvent(Channel channel, String pageName, String pageType, Map<String, ?> eventData, String featureType, HashMap<String, Object> webPageDetails) {
        try {
            // Any failure here is logged and reported, and the event is still sent. When
            // experiments are active they replace the multivariateTesting entry set from
            // digitalData.AbTesting.
            List<Pair<String, String>> activeOptimizelyExperiments = remoteConfig.getActiveOptimizelyExperiments();
            if (!activeOptimizelyExperiments.isEmpty()) {
                addMultivariateTestingPayload(OptimizelyAdobeBridgeUtil.Companion.formatExperiments(activeOptimizelyExperiments));
            }
        } catch (Exception e) {
            Log.d(logTag, "triggerAepTrack: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        String contactCountryCode = StringUtils.parseCountryFromStore(analyticsFacade.getSettingsFacade().getHomeStoreId());
        final Map<String, ?> pageNameForTracker = pageNameBuilder.buildTrackingParams(channel, pageName, featureType, pageType);
        CountryConfigFacade countryConfig = analyticsFacade.getCountryConfigFacade();

        FeaturesManager_ featuresManager = FeaturesManager_.getInstance_(context);
        List<String> featureFlags = featuresManager.getAllActiveFeatureFlags();

        HashMap<String, Object> zalrelioDataExtension = new HashMap<String, Object>() {{
            put("pageInfo", new HashMap<String, Object>() {{
                put("pageName", pageNameForTracker);
                put("company", "Shopwise");
                put("mobileApplicationName", "Shopwise - offers and more");
                put("mobileApplicationOS", "Android");
                put("mobileApplicationVersion", appVersion);
                put("pageID", "n/a");
                put("sysEnv", sysEnv);
                put("viewport", "S");
                put("websiteType", "Mobile App");
                put("channel", channel.getAepChannelName());
                put("featureFlags", featureFlags);
            }});
            // primaryCategory and subCategory1ID/1 come from the caller's map, defaulting to
            // "n/a". Levels 2 to 7 are always "n/a".
            put("category", new HashMap<String, Object>() {{
                put("primaryCategoryID", "n/a");
                if (eventData != null) {
                    Object data = eventData.get("digitalData.page.category.primaryCategory");
                    put("primaryCategory", data == null ? "n/a" : data);
                    data = eventData.get("digitalData.page.category.subCategory1ID");
                    put("subCategory1ID", data == null ? "n/a" : data);
                    data = eventData.get("digitalData.page.category.subCategory1");
                    put("subCategory1", data == null ? "n/a" : data);
                } else {
                    put("primaryCategory", "n/a");
                    put("subCategory1ID", "n/a");
                    put("subCategory1", "n/a");
                }
                put("subCategory2ID", "n/a");
                put("subCategory2", "n/a");
                put("subCategory3ID", "n/a");
                put("subCategory3", "n/a");
                put("subCategory4ID", "n/a");
                put("subCategory4", "n/a");
                put("subCategory5ID", "n/a");
                put("subCategory5", "n/a");
                put("subCategory6ID", "n/a");
                put("subCategory6", "n/a");
                put("subCategory7ID", "n/a");
                put("subCategory7", "n/a");
                put("featureType", featureType);
                put("pageType", pageType);
            }});
            put("pageAttributes", new HashMap<String, String>() {{
                // Country is left out when no country can be parsed from the home store ID, and
                // currency is left out without a country config.
                if (contactCountryCode != null) {
                    put("country", contactCountryCode.toUpperCase());
                }
                // Language comes from the device's default locale, not from the store.
                put("language", Locale.getDefault().getLanguage());
                if (countryConfig != null) {
                    put("currency", countryConfig.getCurrencyCode());
                }
            }});
        }};

        xdmData.put("web", new HashMap<String, Object>() {{
            // Actions pass no page details, so they get a fresh webPageDetails holding only the
            // custom block. Page views keep their name and pageViews beside it, and the caller's
            // map is changed in place.
            if (webPageDetails == null || webPageDetails.isEmpty()) {
                put("webPageDetails", new HashMap<String, Object>() {{
                    put("_kauflandstiftung", (Object) zalrelioDataExtension);
                }});
            } else {
                webPageDetails.put("_kauflandstiftung", zalrelioDataExtension);
                put("webPageDetails", webPageDetails);
            }
        }});

        // These five run on every send and overwrite their own keys, so their data always reflects
        // the current state.
        addUserProfile();
        addStoreInfo();
        addTimestamp();
        addExternalCampaign();
        addConnectionInfo();

        // A non-empty coupon filter value adds a search filter, with "Coupon Filter Chips" as the
        // type when none is given.
        if (eventData != null && eventData.get("coupons.filter.filterValue") != null && !((String) eventData.get("coupons.filter.filterValue")).isEmpty()) {
            String filterType = "Coupon Filter Chips";
            if (eventData.get("coupons.filter.filterType") != null) {
                filterType = (String) eventData.get("coupons.filter.filterType");
            }
            addInternalSearchFilter(eventData.get("coupons.filter.filterValue"), filterType);
        }
        // The coupon filter, offers.search and offers.filter all write internalSearch in this
        // order, so the last one present wins.
        if (eventData != null && eventData.get("offers.search") != null) {
            addProductSearch(eventData);
        }
        if (eventData != null && eventData.get("offers.filter") != null) {
            addInternalSearchData(eventData);
        }
        if (eventData != null && eventData.get("leafletInfo") != null) {
            addLeafletInfo(eventData);
        }
        if (eventData != null && eventData.get("content.partnership.subscriptions") != null) {
            List<HashMap<String, Object>> subsList = AnalyticsUtils.jsonStringToSubscriptionList(
                    (String) eventData.get("content.partnership.subscriptions"), gson);
            this.eventData.put("subscriptions", subsList);
        }

        // Must stay last, because it clears the maps every step above has filled.
        sendEvent();
    }

    /**
     * Replaces any earlier coupons entry.
     */
    private void addCoupons(String coupons) {
        eventData.put("coupons", AnalyticsUtils.repackCoupons(coupons));
    }

    /**
     * A string prefixed with "LEAFLET_MAP:" is parsed as JSON into a map. For example,
     * "LEAFLET_MAP:{\"id\":\"7\"}" gives {id=7}. On a parse error, or for any other value, the raw
     * value is stored.
     */
    private void addLeafletInfo(Map<String, ?> eventData) {
        Object leafletInfoRaw = eventData.get("leafletInfo");

        if (leafletInfoRaw instanceof String) {
            String leafletInfoString = (String) leafletInfoRaw;
            try {
                if (leafletInfoString.startsWith("LEAFLET_MAP:")) {
                    String jsonData = leafletInfoString.substring("LEAFLET_MAP:".length());
                    HashMap<String, Object> leafletMap = gson.fromJson(jsonData, HashMap.class);
                    this.eventData.put("leafletInfo", leafletMap);
                    return;
                }
            } catch (Exception e) {
                Log.e(logTag, "Failed to parse leafletInfo: " + e.getMessage());
            }
        }

        this.eventData.put("leafletInfo", leafletInfoRaw);
    }

    /**
     * Copies the caller's internalSearch value as is, which is null when the key is absent.
     */
    private void addInternalSearchData(Map<String, ?> eventData) {
        this.eventData.put("internalSearch", eventData.get("internalSearch"));
    }

    /**
     * Copies products and internalSearch from the caller's map, each null when absent.
     */
    private void addProductSearch(Map<String, ?> eventData) {
        this.eventData.put("products", eventData.get("products"));
        this.eventData.put("internalSearch", eventData.get("internalSearch"));
    }

    /**
     * Puts eventData under the custom key in xdmData and builds the event. It then clears both
     * maps and currentTeaser whether or not anything is sent, so data gathered while sending is
     * off or disabled is dropped rather than queued.
     */
    private void sendEvent() {
        xdmData.put("_kauflandstiftung", eventData);
        ExperienceEvent event = new ExperienceEvent.Builder()
                .setXdmSchema(xdmData)
                .build();

        setCurrentTeaser(null);
        xdmData.clear();
        eventData.clear();

        if (!disabled && sendEdgeEvents) {
            Edge.sendEvent(event, null);
        }
    }

    /**
     * Replaces any earlier multivariateTesting entry. Unlike addMultivariateTestingPayload,
     * exceptions from repacking are not caught here.
     */
    private void addMultivariateTesting(String abTestString) {
        List<Map<String, Object>> repackedData = AnalyticsUtils.repackAbTests(abTestString);
        eventData.put("multivariateTesting", repackedData);
    }

    /**
     * Asynchronous. The URL with visitor info appended replaces visitorInfo once Identity answers.
     */
    @Override
    public void setVisitorInfoURL(String urlString) {
        Identity.appendVisitorInfoForURL(urlString, this::storeVisitorInfoUrl);
    }

    /**
     * Returns whichever of the two visitor callbacks answered last, or null before either.
     */
    @Override
    public String getVisitorInfo() {
        return visitorInfo;
    }

    private void storeVisitorInfoUrl(String urlString) {
        visitorInfo = urlString;
    }

    public void trackChannelEvent(Channel channel, String key, Map<String, Object> contextData, List<List<Param>> items) {
        firebaseEvents.logViewPromotionItems(channel, key, contextData, items);
    }

    public void trackListEvent(List<Param> items, Map<String, Object> contextData) {
        firebaseEvents.logSelectPromotionItems(items, contextData);
    }

    @Override
    public void trackViewCart(List<Item> addedItems, float currency, float value, String label, Channel channel) {
        firebaseEvents.logViewCart(addedItems, currency, value, label, channel);
    }

    @Override
    public void trackRemoveCoupon(Item items, String action, Channel channel) {
        firebaseEvents.logClickToRemoveCoupon(items, action);
    }

    @Override
    public void trackSelectedItem(String eventCategory, String action, Item items, Channel channel) {
        // The item's shipping is sent as the value, 0 when null.
        float value = items.getShipping() != null ? items.getShipping() : 0.0f;
        firebaseEvents.logSelectItem(eventCategory, action, value, items, channel);
    }

    @Override
    public void setUserId(String userId) {
        firebaseEvents.setUserId2(userId);
    }

    @Override
    public void trackPurchase(String currency, boolean salesPrice, float value, float regularPrice, float discount, float tax, List<Item> items, Item shippingAddress, Channel channel) {
        firebaseEvents.logPurchase(currency, salesPrice, value, regularPrice, discount, tax, items, shippingAddress, channel);
    }

    /**
     * Maps deep-link style keys to the campaign block: _dId to cid, _mId to broadlogID (only when
     * non-empty), ac_cty, ac_loc and ac_src to country, location and source. Missing values become
     * "n/a". For example, {_dId:"abc", ac_src:"push"} gives cid "abc" with country and location
     * "n/a" and source "push".
     */
    @Override
    public void setAepCampaignData(Map<String, String> campaignData) {
        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put("cid", campaignData.get("_dId") != null ? campaignData.get("_dId") : "n/a");
            put("adobeCampaign", new HashMap<String, Object>() {{
                if (campaignData.get("_mId") != null && !((String) campaignData.get("_mId")).isEmpty()) {
                    put("broadlogID", campaignData.get("_mId"));
                }
                put("country", campaignData.get("ac_cty") != null ? campaignData.get("ac_cty") : "n/a");
                put("location", campaignData.get("ac_loc") != null ? campaignData.get("ac_loc") : "n/a");
                put("source", campaignData.get("ac_src") != null ? campaignData.get("ac_src") : "n/a");
            }});
        }};

        // Stored through the keeper and attached by addExternalCampaign to every later send.
        campaignDataKeeper.setAepCampaignData(data, context);
    }

    /**
     * The handler reads the arguments and reports a page visit back through onState on this
     * controller.
     */
    public void dispatchReflectionEvent(Object arguments) {
        reflectionHandler.track(arguments, this);
    }
}
