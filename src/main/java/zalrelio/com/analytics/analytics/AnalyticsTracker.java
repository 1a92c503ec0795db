/*
 * Process-wide analytics tracker that wires platform services and analytics collaborators into
 * AepAnalyticsTracker, then moves each overridden tracking call onto a background thread.
 * getInstance builds the single instance from the application context on first use and runs
 * initialize, which assigns the inherited dependencies before the instance is returned. Each
 * override wraps the matching superclass method in a BackgroundExecutor task in the serial group
 * "analytics_group". The calls therefore run one at a time in submission order, and the caller
 * returns at once. A Throwable inside a task is handed to the default uncaught exception handler.
 */
package zalrelio.com.analytics.analytics;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.analytics.Channel;
import com.zalrelio.config.RemoteConfigManager_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrelio.com.accountkit.oauth.DefaultOAuthManager;
import zalrelio.com.analytics.analytics.model.ConversionInfo;
import zalrelio.com.analytics.analytics.util.CampaignTracker;
import zalrelio.com.analytics.analytics.util.TrackStateTracker;
import zalrelio.com.analytics.analytics.util.TrackingUrl;
import zalrelio.com.analytics.facade.AnalyticsFacade;
import zalrelio.com.analytics.facade.TrackingItem;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsTracker extends AepAnalyticsTracker {

  private static AnalyticsTracker instance;

  /**
   * Never assigned in this class, so every create call in initialize receives null for it.
   */
  private Object param;

  /**
   * Holds the application context captured at construction. It hides the superclass field of the
   * same name, which initialize sets separately.
   */
  private Context context;

  private AnalyticsTracker(Context context) {
    this.context = context;
  }

  /**
   * Only the first call's context is used; later calls return the existing instance and ignore
   * their argument.
   */
  public static AnalyticsTracker getInstance(Context context) {
    if (instance == null) {
      // Sets the active view-change notifier aside while this object and its nested singletons are
      // built. AnalyticsHelper.getInstance swaps null for null inside this window, and the outer
      // call then restores the original notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AnalyticsTracker(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void initialize() {
    // context is already the application context, because getInstance is the only caller of the
    // constructor, so all three services resolve through the same context.
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    eventDispatcher = TrackStateTracker.create(context, param);
    loginSession = DefaultOAuthManager.getInstance(context);
    // Creates AnalyticsHelper's singleton if it does not exist yet, which in turn obtains
    // DefaultOAuthManager and CoreConfig_ for that object.
    eventTracker = AnalyticsHelper.getInstance(context);
    pageNameBuilder = TrackingUrl.create(context, param);
    contextProvider = AnalyticsFacade.getInstance(context);
    coreConfig = CoreConfig_.getInstance_(context);
    remoteConfigManager = RemoteConfigManager_.getInstance_(context);
    campaignDataKeeper = CampaignTracker.create(context, param);
    // coreConfig and buildConfig are both filled from CoreConfig_.getInstance_ with the same
    // context.
    buildConfig = CoreConfig_.getInstance_(context);
    // Assigns the superclass's own context field, which the private field above hides.
    super.context = context;
  }

  /**
   * Returns immediately; the superclass method runs later on the serial analytics_group worker, so
   * events keep their submission order. The empty id and zero delay queue the task at once.
   */
  @Override
  public void trackProductView(TrackingItem.Product item) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackProductView(item);
        } catch (Throwable e) {
          // Hands any Throwable, including errors from the superclass, to the process-wide default
          // handler together with the worker thread. On Android that handler normally ends the
          // process.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The list and map are captured by reference and read only when the task runs, so changes the
   * caller makes after this call returns can appear in the tracked event.
   */
  @Override
  public void trackSearchResults(
    String searchTerm,
    String sortBy,
    float priceLow,
    float priceHigh,
    List propertyList,
    Map availability)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackSearchResults(searchTerm, sortBy, priceLow, priceHigh, propertyList, availability);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * All nine arguments are forwarded in the same order. The floats and the boolean are captured as
   * values at call time, while propertyList, item and channelIndex are shared references.
   */
  @Override
  public void trackAddToCart(
    String orderId,
    boolean addedByPickList,
    float price,
    float quantity,
    float currencyIso2,
    float oldQty,
    List propertyList,
    TrackingItem.Product item,
    Channel channelIndex)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackAddToCart(orderId, addedByPickList, price, quantity, currencyIso2, oldQty, propertyList, item, channelIndex);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Guest and user page visits share one serial queue, so a guest visit submitted before
   * trackPageVisitForUser is processed before it.
   */
  @Override
  public void trackPageVisitForGuest(ConversionInfo conversionInfo, HashMap customParams) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackPageVisitForGuest(conversionInfo, customParams);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Uses the same queue as trackProductView, so a click submitted after a view of the same item is
   * handled after that view.
   */
  @Override
  public void trackProductClick(TrackingItem.Product item) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackProductClick(item);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Same queueing as trackPageVisitForGuest. customParams is read on the worker thread, not when
   * this method is called.
   */
  @Override
  public void trackPageVisitForUser(ConversionInfo conversionInfo, HashMap customParams) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackPageVisitForUser(conversionInfo, customParams);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * maParam is a raw Map passed straight to the superclass. No checks happen here, so a badly
   * typed entry fails only inside the task and reaches the default handler.
   */
  @Override
  public void trackProductDetails(TrackingItem.Product item, Map maParam) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackProductDetails(item, maParam);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * channelIndex is forwarded as given; a null is not checked before queueing.
   */
  @Override
  public void trackItemVisit(TrackingItem.Product item, Channel channelIndex) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackItemVisit(item, channelIndex);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * maParam here is a float, unlike the Map of the same name in trackProductDetails, and it is
   * captured by value.
   */
  @Override
  public void trackPurchase(
    String orderId,
    String paymentMethod,
    float maParam,
    TrackingItem.Product item,
    Channel channelIndex)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackPurchase(orderId, paymentMethod, maParam, item, channelIndex);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * A null eventName is not checked here; whatever the superclass does with it happens on the
   * worker thread, not in the caller.
   */
  @Override
  public void trackSimpleEvent(String eventName) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackSimpleEvent(eventName);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * wishlistType is forwarded as given.
   */
  @Override
  public void trackWishlistItem(TrackingItem.Product item, String wishlistType) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackWishlistItem(item, wishlistType);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * data is typed Object and passed through untouched; any casting is left to the superclass on
   * the worker thread.
   */
  @Override
  public void handleUrlData(Object data) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.handleUrlData(data);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The overrideProperties map and the items list are shared with the caller until the task runs.
   */
  @Override
  public void trackOffers(Channel channelIndex, String trackingNamespace, Map overrideProperties, List items) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackOffers(channelIndex, trackingNamespace, overrideProperties, items);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * properties is read when the task runs, so later changes by the caller can reach the event.
   */
  @Override
  public void trackCustomEvent(String event, Map properties) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackCustomEvent(event, properties);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The map parameter is named execute. Inside the task that name still means this map, because
   * the task's execute is a method and Java keeps method and variable names apart.
   */
  @Override
  public void trackPageVisit(
    Channel channelIndex,
    String taskId,
    String id,
    String taskName,
    String subtaskId,
    Map execute)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackPageVisit(channelIndex, taskId, id, taskName, subtaskId, execute);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The Channel parameter is named context and hides the context field in this method and in the
   * task, so the call passes the Channel, not the Context.
   */
  @Override
  public void trackRawEvent(String trackingNamespace, String properties, Channel context) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackRawEvent(trackingNamespace, properties, context);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The price and quantity floats are captured by value, while the orderNum list is shared with
   * the caller until the task runs.
   */
  @Override
  public void trackViewCart(List orderNum, float buyPrice, float currencyIso2, String newQty, Channel channelIndex) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "analytics_group") {
      @Override
      public void execute() {
        try {
          AnalyticsTracker.super.trackViewCart(orderNum, buyPrice, currencyIso2, newQty, channelIndex);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
