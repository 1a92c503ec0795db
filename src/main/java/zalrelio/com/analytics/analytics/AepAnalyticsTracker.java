/*
 * Collects page-view, conversion, teaser, coupon and user data into two shared maps and sends it
 * as one Adobe Edge experience event per page visit. Item and commerce events are passed on to
 * eventTracker instead. initialize sets up the Adobe Mobile SDK and its extensions. A visit enters
 * through trackPageVisit, through onState (the callback that handleUrlData gives to
 * eventDispatcher), or through the guest and user variants. Each route fills eventData with the
 * put and track helpers, then triggerAepTrack adds page, user, store and connection data and calls
 * sendEvent. Both maps are instance state reused by every visit, so visits built at the same time
 * would mix their entries.
 */
package zalrelio.com.analytics.analytics;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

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
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.analytics.Channel;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.config.RemoteConfigManager;
import com.zalrelio.util.AnalyticsUtils;
import com.zalrelio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import zalrelio.com.accountkit.oauth.OAuthManager;
import zalrelio.com.analytics.analytics.model.ConversionInfo;
import zalrelio.com.analytics.analytics.util.AnalyticsCampaignDataKeeper;
import zalrelio.com.analytics.analytics.util.BaseTrackingUrl;
import zalrelio.com.analytics.analytics.util.OptimizelyExperimentMapper;
import zalrelio.com.analytics.analytics.util.TrackStateMapper;
import zalrelio.com.analytics.facade.AnalyticsFacade;
import zalrelio.com.analytics.facade.AnalyticsTracker;
import zalrelio.com.analytics.facade.PrivatraProfile;
import zalrelio.com.analytics.facade.CampaignDataSender;
import zalrelio.com.analytics.facade.CidaasUser;
import zalrelio.com.analytics.facade.CurrencyInfo;
import zalrelio.com.analytics.facade.HomeStore;
import zalrelio.com.analytics.facade.LoyaltyCustomer2;

import kotlin.v;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public abstract class AepAnalyticsTracker implements AnalyticsTracker, TrackStateMapper.TrackStateCallback {

    private static final String logTag = "zalrelio.com.analytics.analytics.d";
    /**
     * XDM payload of the event being built. Top-level entries such as eventType and web are
     * written here, and sendEvent nests eventData into it and then clears it.
     */
    Map xdmSchema = new HashMap();
    /**
     * Custom data of the event being built, filled by the put and track helpers. A later write to
     * the same key (event, internalSearch, teaser, coupons) replaces an earlier one, so the order
     * of helper calls decides what is sent. Cleared by sendEvent after every event.
     */
    Map eventData = new HashMap();
    @Bean
    protected TrackStateMapper eventDispatcher;
    @Bean
    protected AnalyticsTracker2 eventTracker;
    @Bean
    protected BaseTrackingUrl pageNameBuilder;
    @Bean
    protected AnalyticsCampaignDataKeeper campaignDataKeeper;
    @Bean
    protected OAuthManager oAuthManager;
    @Bean
    protected RemoteConfigManager remoteConfigManager;
    @RootContext
    protected Context context;
    @Bean
    protected CoreConfig buildConfig;
    @Bean
    protected AnalyticsFacade contextProvider;
    @SystemService
    protected LocationManager locationManager;
    @SystemService
    protected WifiManager wifiManager;
    @SystemService
    protected ConnectivityManager connectivityManager;

    /**
     * Copied into every page's pageInfo as mobileApplicationVersion and sysEnv.
     */
    private String appVersion;
    private String systemEnvironment;
    /**
     * Filled asynchronously by the Identity callbacks from fetchUrlVariables and
     * setVisitorInfoURL; null until one of them has run.
     */
    private String visitorInfo;
    @Bean
    protected CoreConfig coreConfig;
    protected Gson gson = new Gson();
    /**
     * When non-blank, page visits add a teaser entry built from this path. Every sendEvent, and
     * the failed coupon cast in buildPageVisit, resets it to null.
     */
    private String teaserPath;
    /**
     * When true, initialize skips SDK setup, Places calls do nothing and sendEvent builds events
     * without sending them.
     */
    private boolean disabled;
    /**
     * Off until setTrackingFlags turns it on. While it is false, events are still built and
     * cleared but never sent.
     */
    private boolean trackingEnabled = false;
    private boolean placesEnabled = false;

    /**
     * Must run before initialize for places to take effect there, because initialize registers the
     * Places extension only if placesEnabled is already true at that moment.
     */
    public void setTrackingFlags(final boolean tracking, final boolean places) {
        trackingEnabled = tracking;
        placesEnabled = places;
    }

    public String getTeaserPath() {
        return teaserPath;
    }

    public void initialize(Application app, String appId, boolean disabled, String appVersion, String systemEnv) {

        this.appVersion = appVersion;
        this.disabled = disabled;

        // Upper-cased for sysEnv, so "dev" is sent as "DEV". A null systemEnv leaves sysEnv null
        // in every page event.
        if (systemEnv != null)
            this.systemEnvironment = systemEnv.toUpperCase();

        // The version, disabled flag and environment are stored before this return, so page data
        // built later still carries them when SDK setup is skipped.
        if (disabled) {
            return;
        }

        MobileCore.setApplication(app);
        MobileCore.setLogLevel(LoggingMode.ERROR);
        MobileCore.configureWithAppID(appId);
        Edge.registerExtension();
        // Assurance is registered for every flavour except "pr". buildConfig.flavour must be
        // non-null here.
        if (!buildConfig.flavour.equals("pr")) {
            Assurance.registerExtension();
        }
        // If any registration in this block throws InvalidInitException, the ones after it are
        // skipped, but the SDK is still started below.
        try {
            CampaignClassic.registerExtension();
            Identity.registerExtension();
            com.adobe.marketing.mobile.edge.identity.Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            UserProfile.registerExtension();
            Target.registerExtension();
            registerPlacesExtension();
        } catch (InvalidInitException e) {
            e.printStackTrace();
        }
        // The start callback ignores its state argument and configures the app ID again once the
        // SDK has started.
        MobileCore.start(state -> configureAppId(appId, state));
        // Requests the visitor URL variables now; visitorInfo is set only when the Identity
        // callback runs.
        fetchUrlVariables();
    }

    public void pauseLifecycle() {
        MobileCore.lifecyclePause();
    }

    public void startLifecycle() {
        // Starts a lifecycle session without additional context data.
        MobileCore.lifecycleStart(null);
    }

    /**
     * Hands raw URL data to eventDispatcher with this tracker as the callback. The mapper reports
     * back through onState, which tracks the visit.
     */
    public void handleUrlData(Object data) {
        eventDispatcher.track(data, this);
    }

    /**
     * Tracks every state reported by the mapper on the stationary channel.
     */
    @Override
    public void onState(String type, String pageType, String featureType, String inUsePageCategory, Map data) {
        trackPageVisit(Channel.STATIONARY, type, pageType, featureType, inUsePageCategory, data);
    }

    /**
     * Same as onState, with the type fixed to "state".
     */
    public void trackStateVisit(String pageType, String featureType, String inUsePageCategory, Map data) {
        trackPageVisit(Channel.STATIONARY, "state", pageType, featureType, inUsePageCategory, data);
    }

    /**
     * Registers Places only when the tracker is not disabled, places are enabled, fine location is
     * granted and location services are on. Otherwise it does nothing and throws nothing.
     */
    public void registerPlacesExtension() throws InvalidInitException {
        if (!disabled && placesEnabled && hasLocationPermission()) {
            Places.registerExtension();
        }
    }

    public void fetchNearbyPlaces(Location location) {
        if (!disabled && placesEnabled && hasLocationPermission()) {
            // Asks for at most one point of interest near the location under the same conditions
            // as registration. Results reach onPlaces, which ignores them. Failures are logged and
            // recorded in Crashlytics as a Throwable named after the Adobe error.
            Places.getNearbyPointsOfInterest(location, 1, new AdobeCallbackWithError() {

                public void onPlaces(final List placesPOI) {
                    // nearby points of interest are not processed
                }

                @Override
                public void call(Object result) {
                    onPlaces((List) result);
                }

                @Override
                public void fail(AdobeError adobeError) {
                    Log.d(logTag, "trackAepPageVisit: ", new Throwable(adobeError.getErrorName()));
                    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                    firebaseCrashlytics.recordException(new Throwable(adobeError.getErrorName()));
                }
            });
        }
    }

    @Override
    public void addMultivariateTestingPayload(String data) {
        if (data != null) {
            try {
                eventData.put("multivariateTesting", AnalyticsUtils.repackAbTests(data));
            } catch (Exception e) {//ignore errors in the ABTest content and send payload without it
            }
        }
    }

    /**
     * Maps deep-link campaign parameters into a campaign record and hands it to
     * campaignDataKeeper. Every absent value becomes "n/a", except broadlogID, which is left out
     * unless _mId is non-empty. For example {_dId: "42", ac_src: "mail"} gives cid "42", source
     * "mail", country and location "n/a", and no broadlogID. A present _mId must be a String,
     * because it is cast for the emptiness check.
     */
    @Override
    public void setAepCampaignData(Map aepData) {
        HashMap<String, Object> campaign = new HashMap<String, Object>() {
            {
                put("cid", aepData.get("_dId") != null ? aepData.get("_dId") : "n/a");
                put("adobeCampaign", new HashMap<String, Object>() {{
                    if (aepData.get("_mId") != null && !((String) aepData.get("_mId")).isEmpty()) {
                        put("broadlogID", aepData.get("_mId"));
                    }

                    put("country", aepData.get("ac_cty") != null ? aepData.get("ac_cty") : "n/a");
                    put("location", aepData.get("ac_loc") != null ? aepData.get("ac_loc") : "n/a");
                    put("source", aepData.get("ac_src") != null ? aepData.get("ac_src") : "n/a");
                }});
            }
        };
        campaignDataKeeper.sendCampaignData(campaign, context);
    }

    @Override
    public void setUserId(String userId) {
        eventTracker.setUserId2(userId);
    }

    /**
     * Read by buildPageVisit and trackTeaser, and reset to null by sendEvent, so a path set here
     * applies only to the next event.
     */
    public void setTeaserPath(String p) {
        teaserPath = p;
    }

    @Override
    public void setVisitorInfoURL(String identifier) {
        // Appends the visitor identifiers to the given URL asynchronously. visitorInfo changes
        // only when the callback runs, so getVisitorInfo can return the earlier value until then.
        Identity.appendVisitorInfoForURL(identifier, s -> setVisitorInfoFromUrl(s));
    }

    /**
     * This and the following item, cart, search and custom-event methods each pass their arguments
     * unchanged to the eventTracker method they call. Unlike page visits, they build no Edge event
     * in this class.
     */
    @Override
    public void trackItemVisit(Item item, Channel channel) {
        eventTracker.logViewPromotion(item, channel);
    }

    @Override
    public void trackProductDetails(Item item, Map extraData) {
        eventTracker.logSelectPromotion(item, extraData);
    }

    public void trackProductList(List items, Map extraData) {
        eventTracker.logSelectPromotionItems(items, extraData);
    }

    public void trackOffers(Channel channel, String departments, Map extraData, List items) {
        eventTracker.logViewPromotionItems(channel, departments, extraData, items);
    }

    @Override
    public void trackProductClick(Item item) {
        eventTracker.logRemoveFromCart(item);
    }

    @Override
    public void trackProductView(Item item) {
        eventTracker.logAddToCart(item);
    }

    @Override
    public void trackItemAction(Item item, String action) {
        eventTracker.logItemAction(item, action);
    }

    @Override
    public void trackAddToCart(String cartID, boolean isDigitalSale, float totalPrice, float shipping, float totalPriceWithoutDiscount, float totalPriceChildProduct, List items, Item selectedItem, Channel channel) {
        eventTracker.logPurchase(cartID, isDigitalSale, totalPrice, shipping, totalPriceWithoutDiscount, totalPriceChildProduct, items, selectedItem, channel);
    }

    @Override
    public void trackViewCart(List items, float shopID, float price, String currency, Channel channel) {
        eventTracker.logViewCart(items, shopID, price, currency, channel);
    }

    @Override
    public void trackSearchResults(String index, String searchTerm, float price, float loadedProducts, List searchFilters, Map additionalEventInfo) {
        eventTracker.logViewItemList(index, searchTerm, price, loadedProducts, searchFilters, additionalEventInfo);
    }

    @Override
    public void trackPurchase(String conversionDetail, String ref, float ref2, Item item, Channel channel) {
        eventTracker.logSelectItem(conversionDetail, ref, ref2, item, channel);
    }

    /**
     * A custom event with no extra info.
     */
    public void trackSimpleEvent(String eventName) {
        eventTracker.logCustomEvent(eventName, null);
    }

    @Override
    public void trackCustomEvent(String eventName, Map extraEventInfo) {
        eventTracker.logCustomEvent(eventName, extraEventInfo);
    }

    @Override
    public void trackRawEvent(String eventName, String ref, Channel channel) {
        eventTracker.logEventSafely(eventName, ref, channel);
    }

    /**
     * Guest visits add a conversion record built from conversionInfo; the user variant skips it.
     */
    public void trackPageVisitForGuest(ConversionInfo conversionInfo, HashMap digitalData) {
        trackPageVisitInternal(false, conversionInfo, digitalData);
    }

    public void trackPageVisitForUser(ConversionInfo conversionInfo, HashMap digitalData) {
        trackPageVisitInternal(true, conversionInfo, digitalData);
    }

    private void trackPageVisitInternal(Boolean loggedIn, ConversionInfo conversionInfo, HashMap digitalData) {
        String loggedInUserIdValue;

        // Only guests get the conversion block. Null or empty sub details become "n/a", and the
        // joined page name is stored as fullString. For example, sub details "A", "", null and "B"
        // are sent as A, n/a, n/a, B.
        if (!loggedIn) {
            loggedInUserIdValue = pageNameBuilder.join(conversionInfo.getPageType(), conversionInfo.getConversionType(), conversionInfo.getConversionDetail(),
                    conversionInfo.getSubDetail1() != null && !conversionInfo.getSubDetail1().isEmpty() ? conversionInfo.getSubDetail1() : "n/a",
                    conversionInfo.getSubDetail2() != null && !conversionInfo.getSubDetail2().isEmpty() ? conversionInfo.getSubDetail2() : "n/a",
                    conversionInfo.getSubDetail3() != null && !conversionInfo.getSubDetail3().isEmpty() ? conversionInfo.getSubDetail3() : "n/a",
                    conversionInfo.getSubDetail4() != null && !conversionInfo.getSubDetail4().isEmpty() ? conversionInfo.getSubDetail4() : "n/a");

            Map<String, String> conversionValue = new HashMap<String, String>() {{
                put("conversionType", conversionInfo.getConversionType());
                put("conversionDetail", conversionInfo.getConversionDetail());
                put("conversionSubDetail1", conversionInfo.getSubDetail1() != null && !conversionInfo.getSubDetail1().isEmpty() ? conversionInfo.getSubDetail1() : "n/a");
                put("conversionSubDetail2", conversionInfo.getSubDetail2() != null && !conversionInfo.getSubDetail2().isEmpty() ? conversionInfo.getSubDetail2() : "n/a");
                put("conversionSubDetail3", conversionInfo.getSubDetail3() != null && !conversionInfo.getSubDetail3().isEmpty() ? conversionInfo.getSubDetail3() : "n/a");
                put("conversionSubDetail4", conversionInfo.getSubDetail4() != null && !conversionInfo.getSubDetail4().isEmpty() ? conversionInfo.getSubDetail4() : "n/a");
                put("fullString", loggedInUserIdValue);
            }};
            List<Map<String, String>> conversionList = new ArrayList<>();
            conversionList.add(conversionValue);
            eventData.put("conversion", conversionList);
        }

        // A missing event key still marks the event as a web interaction conversion, with an empty
        // key. A present key does so only when no teaser path is set.
        if (conversionInfo.getEventKey() == null) {
            trackWebInteraction("");
        }

        if (conversionInfo.getEventKey() != null && teaserPath == null) {
            trackWebInteraction(conversionInfo.getEventKey());
        }

        // Each step below may replace the event entry written above, so the last matching key
        // decides the event info that is sent. A present offerAlarm must map to a non-null value,
        // or requireNonNull throws.
        if (digitalData != null && digitalData.containsKey("offerAlarm")) {
            trackEventKey(Objects.requireNonNull(digitalData.get("offerAlarm")).toString());
        }

        if (digitalData != null && digitalData.get("digitalData.teaser") != null) {
            // Sub teasers are passed on only when present.
            String subTeaser = digitalData.get("digitalData.teaser.subTeaser") != null ? (String) digitalData.get("digitalData.teaser.subTeaser") : null;
            // The teaser counts as a view-through only when no sub teaser events key is present.
            boolean teaserViewThrough =  !(digitalData.get("digitalData.teaser.subTeaser.events") != null);
            String eventKey = conversionInfo.getEventKey();

            trackTeaser((String) digitalData.get("digitalData.teaser"), teaserViewThrough, subTeaser, eventKey);
        }

        // Coupons and a partner benefit code both write the coupons entry, so when both are
        // present the benefit code is the one sent.
        if (digitalData != null && digitalData.get("digitalData.coupons") != null && !((String) digitalData.get("digitalData.coupons")).isEmpty()) {
            putCoupons((String) digitalData.get("digitalData.coupons"));
        }

        if (digitalData != null && digitalData.get("partner.benefit.code") != null && !((String) digitalData.get("partner.benefit.code")).isEmpty()) {
            putCoupons((String) digitalData.get("partner.benefit.code"));
        }

        if (digitalData != null && digitalData.get("offers.sharing") != null && !((String) digitalData.get("offers.sharing")).isEmpty()) {
            putEventInfo("");
        }

        // Any of these interaction keys, even one with an empty value, replaces the event info
        // with the conversion key for an empty string.
        if (digitalData != null && (digitalData.get("kcard.copy") != null ||
                digitalData.get("kcard.help.icon") != null ||
                digitalData.get("coupons.center") != null ||
                digitalData.get("mpay.switch") != null ||
                digitalData.get("credit.card.number") != null ||
                digitalData.get("digital.receipts") != null ||
                digitalData.get("digital.receipts.switch") != null)) {
            putEventInfo("");
        }

        // The page key is passed as the type and the page type as the in-use category. No
        // webPageDetails are passed, so these visits carry no page name or page-view counter from
        // buildPageVisit.
        triggerAepTrack(conversionInfo.getChannel(), conversionInfo.getPageKey(), conversionInfo.getPageType(), digitalData, conversionInfo.getFeatureType(), null);
    }

    /**
     * Builds and sends the Edge event first, then forwards the visit to eventTracker. pageType is
     * what both helpers receive as their type. The forward runs even when buildPageVisit returns
     * early for a null pageType.
     */
    @Override
    public void trackPageVisit(Channel channel, String type, String pageType, String featureType, String inUsePageCategory, Map data) {
        buildPageVisit(channel, pageType, featureType, inUsePageCategory, data);
        forwardPageVisit(channel, pageType, featureType, inUsePageCategory, data);
    }

    @Override
    public String getVisitorInfo() {
        return visitorInfo;
    }

    /**
     * Sets the XDM event type and replaces the event entry with the conversion event key derived
     * from eventKey.
     */
    private void trackWebInteraction(String eventKey) {
        xdmSchema.put("eventType", "web.webinteraction.conversion");
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", AnalyticsUtils.getConversionEventKey(eventKey));
        }});
    }

    /**
     * Replaces the conversion and event entries with a coupon conversion, then stores the repacked
     * coupons. fullString joins category, type and detail with four "n/a" sub details; for example
     * "Coupons", "Click" and "Save" give "Coupons|Click|Save|n/a|n/a|n/a|n/a".
     */
    private void trackConversion(String conversionType, String conversionDetail, String inUsePageCategory, String couponsInfo, boolean isTeaserViewThrough) {
        Map<String, String> conversionValue = new HashMap<String, String>() {{
            put("conversionType", conversionType);
            put("conversionDetail", conversionDetail);
            put("conversionSubDetail1", "n/a");
            put("conversionSubDetail2", "n/a");
            put("conversionSubDetail3", "n/a");
            put("conversionSubDetail4", "n/a");
            put("fullString", inUsePageCategory + "|" + conversionType + "|" + conversionDetail + "|n/a|n/a|n/a|n/a");
        }};
        List<Map<String, String>> conversionList = new ArrayList<>();
        conversionList.add(conversionValue);
        eventData.put("conversion", conversionList);

        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Integer>() {{
                put("conversion_Event", 1);
                // A conversionDetail of null matches neither detail name.
                if ("Partner Benefit Code View".equals(conversionDetail)) {
                    put("partnerBenefitCodeView", 1);
                }

                // Every other detail, including Partner Benefit Code View, also counts as a coupon
                // impression.
                if ("Partner Benefit Impression".equals(conversionDetail)) {
                    put("partnerBenefitImpression", 1);
                } else {
                    put("couponImpression", 1);
                }

                if (isTeaserViewThrough) {
                    put("teaserViewthrough", 1);
                }
            }});
        }});

        // Called last, so coupons from this conversion replace any coupons entry already present.
        putCoupons(couponsInfo);
    }

    private void putCoupons(String couponsInfo) {
        eventData.put("coupons", AnalyticsUtils.repackCoupons(couponsInfo));
    }

    /**
     * Replaces the teaser and event entries with an impression built from the teaser and sub
     * teaser strings.
     */
    private void trackTeaserImpression(String teasers, String subTeasers) {
        eventData.put("teaser", AnalyticsUtils.repackHomeTeasers(teasers, subTeasers));
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Integer>() {{
                put("conversion_Event", 1);
                put("teaserImpression", 1);
            }});
        }});
    }

    /**
     * Expects a teaser string whose first character is dropped and whose rest is position>name;
     * for example "#3>Summer" gives position "3" and teaserName "Summer". A null teaserName takes
     * the same format from teaserPath, which must then be non-null. "swipe" adds no teaser entry
     * and never counts as a view-through.
     */
    private void trackTeaser(String teaserName, boolean isTeaserViewThrough, String subTeasers, String eventKey) {
        try {
            List<Map<String, Object>> teaserList = new ArrayList<>();

            if (teaserName != null && !teaserName.equals("swipe")) {
                //remove 1st symbol from teaserName
                String finalTeaserName = teaserName.substring(1);
                teaserList.add(new HashMap<String, Object>() {{
                    put("position", finalTeaserName.split(">")[0]);
                    put("teaserName", finalTeaserName.split(">")[1]);

                    // Sub teasers are parsed as one JSON object; invalid JSON yields an empty
                    // list.
                    if (subTeasers != null) {
                        put("subTeaser", parseSubTeaser(subTeasers));
                    }
                }});

                eventData.put("teaser", teaserList);
            } else {
                if (teaserName == null) {
                    String finalTeaserName = teaserPath.substring(1);
                    teaserList.add(new HashMap<String, Object>() {{
                        put("position", finalTeaserName.split(">")[0]);
                        put("teaserName", finalTeaserName.split(">")[1]);
                    }});

                    eventData.put("teaser", teaserList);
                }
            }

            // Written after the teaser entry, replacing any event info that was set earlier.
            eventData.put("event", new HashMap<String, Object>() {{
                put("eventInfo", new HashMap<String, Integer>() {{
                    put("conversion_Event", 1);

                    if (!"swipe".equals(teaserName)) {
                        if (isTeaserViewThrough) {
                            put("teaserViewthrough", 1);
                        }
                    }

                    // The event key itself becomes a counter key next to conversion_Event.
                    if (eventKey != null) {
                        put(eventKey, 1);
                    }
                }});
            }});
        } catch (IndexOutOfBoundsException e) {
            // An empty string or one without ">" ends up here. The teaser and event entries are
            // then left as they were before this call.
            Log.d(logTag, "trackAepPageVisit: ", e);

            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
        }
    }

    /**
     * Replaces the event entry with a conversion counter plus a counter named by the given key.
     */
    private void trackEventKey(String eventKey) {
        eventData.put("event", new HashMap<String, Object>() {{
            put("eventInfo", new HashMap<String, Integer>() {{
                put("conversion_Event", 1);
                put(eventKey, 1);
            }});
        }});
    }

    /**
     * Removes any earlier externalCampaign entry when the keeper has nothing for this context.
     */
    private void putExternalCampaign() {
        HashMap externalCampaignData = campaignDataKeeper.getExternalCampaign(context);

        if (externalCampaignData != null) {
            eventData.put("externalCampaign", externalCampaignData);
        } else {
            eventData.remove("externalCampaign");
        }
    }

    private void putAbTesting(String abTests) {
        eventData.put("multivariateTesting", AnalyticsUtils.repackAbTests(abTests));
    }

    /**
     * The value is wrapped in a one-element array as the only search filter, and any earlier
     * internalSearch entry is replaced.
     */
    private void putInternalSearchFilter(Object value, String filterType) {
        Map<String, Object> filter = new HashMap<String, Object>() {{
            put("filterType", filterType);
            put("filterValue", new Object[]{value});
        }};

        eventData.put("internalSearch", new HashMap<String, Object>() {{
            put("searchFilter", new ArrayList<Map<String, Object>>() {{
                add(filter);
            }});
        }});
    }

    /**
     * getHomeStore must return non-null here. The country is parsed from the store ID and may be
     * null.
     */
    private void putStoreInfo() {

        HomeStore homeStore = contextProvider.getHomeStore();
        String country = StringUtils.parseCountryFromStore(homeStore.getHomeStoreId());

        eventData.put("storeInfo", new HashMap<String, Object>() {{
            put("selectedStore", new HashMap<String, Object>() {{
                put("storeID", homeStore.getHomeStoreId());
                put("zipCode", homeStore.getHomeStoreZip());
                put("city", homeStore.getHomeStoreCity());
                put("country", country);
            }});
        }});
    }

    /**
     * A timestamp is added only when a country can be parsed from the home store ID, because the
     * string is built for that country.
     */
    private void putAdditionalData() {
        String country = StringUtils.parseCountryFromStore(contextProvider.getHomeStore().getHomeStoreId());

        if (country == null) {
            return;
        }

        eventData.put("additionalData", new HashMap<String, Object>() {{
            put("timestamp", AnalyticsUtils.buildAepTimeStampString(country));
        }});
    }

    /**
     * No user entry is written when there is no user. Otherwise the UserContext tree built here
     * reads the loyalty customer, home store, campaign sender and profile in its constructors.
     */
    private void putUserData() {
        CidaasUser cidaasUser = contextProvider.getItem();

        if (cidaasUser == null) {
            return;
        }

        CampaignDataSender campaignDataSender = contextProvider.getCampaignDataSender();
        LoyaltyCustomer2 customer2 = contextProvider.getLoyaltyCustomerManager();
        HomeStore homeStore = contextProvider.getHomeStore();
        PrivatraProfile privatraProfile = contextProvider.getPrivatraProfile();
        boolean isLoggedIn = oAuthManager.isLoggedIn();

        eventData.put("user", new UserContext(this, isLoggedIn, customer2, homeStore, campaignDataSender, cidaasUser, privatraProfile));
    }

    private void putLeafletInfo(Map data) {
        Object leafletInfoValue = data.get("leafletInfo");

        if (leafletInfoValue instanceof String) {
            String leafletInfoString = (String) leafletInfoValue;
            try {
                // Only values prefixed with "LEAFLET_MAP:" are parsed as JSON. If parsing fails,
                // the exception is logged and the raw string is sent instead, as are all other
                // values.
                if (leafletInfoString.startsWith("LEAFLET_MAP:") ) {
                    String json = leafletInfoString.substring("LEAFLET_MAP:".length());
                    // For example "LEAFLET_MAP:{"id":"7"}" is stored as a map with id "7".
                    Map<String, Object> leafletMap = gson.fromJson(json, HashMap.class);
                    eventData.put("leafletInfo", leafletMap);
                    return;
                }
            } catch (Exception e) {
                Log.d(logTag, "Failed to parse leafletInfo: ", e);
            }
        }

        // Values that are not strings, or strings without the prefix, are stored unchanged.
        eventData.put("leafletInfo", leafletInfoValue);
    }

    /**
     * Copies the entry as it is; a missing key stores null.
     */
    private void putInternalSearch(Map data) {
        eventData.put("internalSearch", data.get("internalSearch"));
    }

    /**
     * Copies both entries as they are, replacing any internalSearch written by a coupon filter. A
     * missing key stores null.
     */
    private void putProductsAndSearch(Map data) {
        eventData.put("products", data.get("products"));
        eventData.put("internalSearch", data.get("internalSearch"));
    }

    private void putConnectionData() {
        eventData.put("connection", new HashMap<String, Object>() {{
            put("storeWiFi", isOnStoreWifi());
            put("GPS", isGpsEnabled());
            put("type", getConnectionType());
        }});
    }

    /**
     * Returns "Mobile Network" or "WiFi" for those active network types. It returns "n/a" when
     * there is no active network, no network info, or another type such as Ethernet.
     */
    private String getConnectionType() {
        String connectionType = "n/a";
        Network network = connectivityManager.getActiveNetwork();

        if (network == null) {
            return connectionType;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info == null) {
            return connectionType;
        }

        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                connectionType = "Mobile Network";
                break;
            case ConnectivityManager.TYPE_WIFI:
                connectionType = "WiFi";
                break;
        }

        return connectionType;
    }

    /**
     * Replaces the event entry with the conversion event key for the given string. Callers in this
     * class pass an empty string.
     */
    private void putEventInfo(String internalSearch) {

        Map eventInfo = new HashMap();
        eventInfo.put("eventInfo", (AnalyticsUtils.getConversionEventKey(internalSearch)));
        eventData.put("event", eventInfo);
    }

    /**
     * Returns a list holding the parsed JSON object, or an empty list when the string is not valid
     * JSON.
     */
    private ArrayList parseSubTeaser(String subTeasers) {
        ArrayList subTeaserList = new ArrayList();

        try {
            subTeaserList.add(new JSONObject(subTeasers));
        } catch (JSONException e) {
            Log.d(logTag, "getSubTeaserData: ", e);
        }

        return subTeaserList;
    }

    /**
     * Nests eventData into xdmSchema under the custom key and builds the event. It then resets
     * teaserPath and clears both maps before the send check, so the next visit starts empty even
     * when tracking is off or the tracker is disabled.
     */
    private void sendEvent() {

        xdmSchema.put("_kauflandstiftung", eventData);

        ExperienceEvent aepExperienceEvent = new ExperienceEvent.Builder()
                .setXdmSchema(xdmSchema)
                .build();

        setTeaserPath(null);

        xdmSchema.clear();
        eventData.clear();

        if (!disabled && trackingEnabled) {
            Edge.sendEvent(aepExperienceEvent, null);
        }
    }

    /**
     * Reports only whether the GPS provider is on, independent of the location permission.
     */
    private Boolean isGpsEnabled() {
        return this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True only when Wi-Fi is on, a configured network is joined, and its SSID contains the fixed
     * store name, compared case-insensitively in the root locale.
     */
    private Boolean isOnStoreWifi() {
        if (!wifiManager.isWifiEnabled()) {
            return false;
        }

        WifiInfo info = wifiManager.getConnectionInfo();

        // A network ID of -1 means Wi-Fi is not associated with a configured network.
        if (info.getNetworkId() == -1) {
            return false;
        }

        return info.getSSID().toUpperCase(Locale.ROOT).contains("Examplemart".toUpperCase(Locale.ROOT));
    }

    private static void configureAppId(final String appId, final Object data) {
        MobileCore.configureWithAppID(appId);
    }

    private void setVisitorInfo(String visitorInfoURL) {
        visitorInfo = visitorInfoURL;
    }

    private void setVisitorInfoFromUrl(String visitorInfoURL) {
        visitorInfo = visitorInfoURL;
    }

    private boolean isLocationEnabled() {
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Requires both the fine location permission and location services to be on.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isLocationEnabled();
    }

    private void fetchUrlVariables() {
        Identity.getUrlVariables((s) -> {
            setVisitorInfo(s);
        });
    }

    /**
     * Returns without building anything when type is null. Otherwise it prepares webPageDetails
     * with the full page name and a page-view value of 1, adds A/B test, teaser and coupon
     * conversion data from the keys present, and hands everything to triggerAepTrack, which sends
     * it.
     */
    private void buildPageVisit(Channel channel, String type, String featureType, String inUsePageCategory, Map data) {
        if (type == null) {
            return;
        }

        String fullString = pageNameBuilder.buildFullString(channel, type, featureType, inUsePageCategory);

        HashMap extraPageInfo = new HashMap() {{
            put("name", fullString);
            put("pageViews", new HashMap() {{
                put("value", 1);
            }});
        }};

        // A present value must be a String, since it is cast before repacking.
        if (data != null && data.get("digitalData.AbTesting") != null) {
            putAbTesting((String) data.get("digitalData.AbTesting"));
        }

        if (data != null && data.get("digitalData.teaser") != null) {
            String subTeasers = data.get("digitalData.teaser.subTeaser") != null ? (String) data.get("digitalData.teaser.subTeaser") : null;
            trackTeaserImpression((String) data.get("digitalData.teaser"), subTeasers);
        }

        // A stored teaser path adds a view-through teaser entry, replacing any teaser written by
        // the impression above.
        if (StringUtils.isNotBlank(getTeaserPath())) {
            trackTeaser(null, true, null, null);
        }

        if (data != null && data.get("digitalData.coupons") != null && !((String) data.get("digitalData.coupons")).isEmpty()) {
            String conversionType;
            String conversionDetail;

            // Only these two casts are guarded. A non-string conversion value drops the whole
            // visit: teaser path and both maps are cleared and nothing is sent.
            try {
                conversionType = (String) data.get("digitalData.conversion.conversionType");
                conversionDetail = (String) data.get("digitalData.conversion.conversionDetail");
            } catch (ClassCastException e) {
                Log.d(logTag, "trackAepPageVisit: ", e);
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.recordException(e);
                setTeaserPath(null);
                xdmSchema.clear();
                eventData.clear();
                return;
            }

            // The coupon conversion counts as a teaser view-through when a teaser path is still
            // set.
            trackConversion(conversionType, conversionDetail, inUsePageCategory, (String) data.get("digitalData.coupons"), StringUtils.isNotBlank(getTeaserPath()));
        }

        // Subscriptions are parsed from a JSON string with gson. triggerAepTrack writes the same
        // entry again from the same key.
        if (data != null && data.get("content.partnership.subscriptions") != null) {
            List<HashMap<String, Object>> subscriptions = AnalyticsUtils.jsonStringToSubscriptionList((String) data.get("content.partnership.subscriptions"), gson);
            eventData.put("subscriptions", subscriptions);
        }

        triggerAepTrack(channel, type, inUsePageCategory, data, featureType, extraPageInfo);
    }

    /**
     * Adds active experiment data, then builds page info, category and attributes and places them
     * in web.webPageDetails under the custom key. It then adds user, store, timestamp, campaign
     * and connection data, plus optional search, leaflet and subscription entries, and finally
     * sends the event.
     */
    private void triggerAepTrack(Channel channel, String type, String inUsePageCategory, Map data, String featureType, HashMap webPageDetails) {
        try {
            List<v> activeOptimizelyExperimentVids = this.remoteConfigManager.getActiveOptimizelyExperiments();

            if (!activeOptimizelyExperimentVids.isEmpty()) {
                String multivariateJsonPayload = OptimizelyExperimentMapper.INSTANCE.toMultivariatePayload(activeOptimizelyExperimentVids);
                addMultivariateTestingPayload(multivariateJsonPayload);
            }
        } catch (Exception e) {
            Log.d(logTag, "triggerAepTrack: ", e);
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
        }

        // getHomeStore must be non-null. Country and currency are added to pageAttributes only
        // when they are present.
        String country = StringUtils.parseCountryFromStore(contextProvider.getHomeStore().getHomeStoreId());
        HashMap pageName = pageNameBuilder.buildTrackingParams(channel, type, featureType, inUsePageCategory);
        CurrencyInfo priceWithCurrency = contextProvider.getCurrencyInfo();
        // The feature flags active at send time are included in every page's pageInfo.
        List featureFlags = FeaturesManager_.getInstance_(context).getAllActiveFeatureFlags();

        HashMap pageData = new HashMap() {{
            put("pageInfo", new HashMap() {{
                put("pageName", pageName);
                put("company", "Examplemart");
                put("mobileApplicationName", "Examplemart - offers and more");
                put("mobileApplicationOS", "Android");
                put("mobileApplicationVersion", appVersion);
                put("pageID", "n/a");
                put("sysEnv", systemEnvironment);
                put("viewport", "S");
                put("websiteType", "Mobile App");
                put("channel", channel.getAepChannelName());
                put("featureFlags", featureFlags);
            }});

            put("category", new HashMap() {{
                put("primaryCategoryID", "n/a");

                // Only the primary category and the first sub category come from data. Missing
                // ones and all deeper levels are "n/a".
                if (data != null) {
                    Object primaryCategory = data.get("digitalData.page.category.primaryCategory");
                    put("primaryCategory", primaryCategory == null ? "n/a" : primaryCategory);

                    Object subCategory1ID = data.get("digitalData.page.category.subCategory1ID");
                    put("subCategory1ID", subCategory1ID == null ? "n/a" : subCategory1ID);

                    Object subCategory1 = data.get("digitalData.page.category.subCategory1");
                    put("subCategory1", subCategory1 == null ? "n/a" : subCategory1);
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
                put("pageType", inUsePageCategory);
            }});

            put("pageAttributes", new HashMap() {{
                if (country != null) {
                    put("country", country.toUpperCase());
                }

                put("language", Locale.getDefault().getLanguage());
                if (priceWithCurrency != null) {
                    put("currency", priceWithCurrency.getCurrencyCode());
                }
            }});
        }};

        xdmSchema.put("web", new HashMap<String, Object>() {{
            // A non-empty webPageDetails from the caller is changed in place by adding pageData to
            // it. Otherwise a fresh map holding only pageData is used.
            if (webPageDetails == null || webPageDetails.isEmpty()) {
                put("webPageDetails", new HashMap<String, Object>() {{
                    put("_kauflandstiftung", pageData);
                }});
            } else {
                webPageDetails.put("_kauflandstiftung", pageData);
                put("webPageDetails", webPageDetails);
            }
        }});

        // Each helper writes its own key, so their order does not change the result. putUserData
        // and putStoreInfo both read the current home store.
        putUserData();
        putStoreInfo();
        putAdditionalData();
        putExternalCampaign();
        putConnectionData();

        // The coupon filter, product search and offers filter all write internalSearch, so when
        // several keys are present the offers filter entry is the one sent.
        if (data != null && data.get("coupons.filter.filterValue") != null && !((String) data.get("coupons.filter.filterValue")).isEmpty()) {
            String filterType = data.get("coupons.filter.filterType") != null ? (String) data.get("coupons.filter.filterType") : "Coupon Filter Chips";
            putInternalSearchFilter(data.get("coupons.filter.filterValue"), filterType);
        }

        if (data != null && data.get("offers.search") != null) {
            putProductsAndSearch(data);
        }

        if (data != null && data.get("offers.filter") != null) {
            putInternalSearch(data);
        }

        // Leaflet info is added only when the key has a non-null value.
        if (data != null && data.get("leafletInfo") != null){
            putLeafletInfo(data);
        }

        if (data != null && data.get("content.partnership.subscriptions") != null) {
            List<HashMap<String, Object>> subscriptions = AnalyticsUtils.jsonStringToSubscriptionList((String) data.get("content.partnership.subscriptions"), gson);
            eventData.put("subscriptions", subscriptions);
        }

        sendEvent();
    }
    /**
     * Forwards the visit, with the home store country code and ID, to eventTracker. It needs a
     * non-null campaign sender and home store.
     */
    private void forwardPageVisit(Channel channel, String type, String featureType, String inUsePageCategory, Map data) {
        String countryCode = this.contextProvider.getCampaignDataSender().getHomeStoreCountryCode();
        String homeStoreId = this.contextProvider.getHomeStore().getHomeStoreId();

        eventTracker.logScreenView(channel, type, featureType, inUsePageCategory, countryCode, homeStoreId, data);
    }

}
