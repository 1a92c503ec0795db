/*
 * Sends one coupon event to the loyalty service as a queued worker. The constructor builds the
 * event record. Execute posts it with the home store country, tracks the outcome in analytics,
 * then writes the new coupon state and any returned points into the wallet. The enqueue hook sets
 * the cached state for the coupon number, and the abort hook invalidates it.
 */
package com.zalrelio.crm.business.coupons.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse;
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager;
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_;
import com.zalrelio.crm.business.coupons.helper.CouponCache;
import com.zalrelio.crm.business.coupons.helper.CouponErrorHandler;
import com.zalrelio.crm.business.coupons.helper.CouponErrorHandler_;
import com.zalrelio.crm.business.coupons.helper.CouponWallet;
import com.zalrelio.crm.business.coupons.helper.OptimisableCouponArticle;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_;
import com.zalrelio.crm.model.Coupon;
import com.zalrelio.crm.model.CouponEntity;
import com.zalrelio.util.CountryUtil;
import com.zalrelio.util.DateUtil;

import i4.BasketRequest;
import i4.MediaType;

import java.io.InputStream;
import java.io.InputStreamReader;

import zalrelio.com.business.rest.RestCaller2;

import l0.AnalyticsAction;

import r0.LoyaltyApiService;

public class LoyaltyModifyCouponWorker implements CouponQueueWorker, OptimisableCouponArticle {

    private final AnalyticsAction mAnalyticsAction;
    private final int mPosition;
    /**
     * True only for ACTIVATE or BURN; every other event type is treated as a deactivation in the
     * cache, the wallet and analytics.
     */
    private final boolean mIsActivated;
    private final String mGcn;
    /**
     * Holds exactly one event object; it is sent under "events" and also returned by getArticles.
     */
    private final JsonArray mEvents = new JsonArray();
    private final CouponEntity mCoupon;

    public LoyaltyModifyCouponWorker(CouponEntity coupon, int position, AnalyticsAction analyticsAction, Coupon.EventType eventType) {
        mIsActivated = eventType.equals(Coupon.EventType.ACTIVATE) || eventType.equals(Coupon.EventType.BURN);
        mCoupon = coupon;
        mAnalyticsAction = analyticsAction;
        mPosition = position;
        mGcn = coupon.getGcn();

        JsonObject event = new JsonObject();
        event.addProperty("gcn", mGcn);
        event.addProperty("eventtype", eventType.getEventType());
        // Captured when the worker is built, so an event that waits in the queue carries its
        // creation time.
        event.addProperty("timestamp", DateUtil.getTimestampAsISO8601StandardString());
        event.addProperty("redemptionPoint", "");
        // A missing exchange rule number is sent as an empty string rather than left out.
        event.addProperty("exchangeRuleNumber", coupon.getExchangeRuleNumber() != null ? coupon.getExchangeRuleNumber() : "");

        mEvents.add(event);
    }

    public boolean activateCoupon() {
        return mIsActivated;
    }

    @Override
    public void execute(Context context, String urlTag, Gson gson, CouponWallet cache, RestCaller2 api) throws Exception {

        CouponAnalyticsManager couponAnalyticsManager;
        CouponErrorHandler couponErrorHandler;
        JsonObject data;
        couponAnalyticsManager = CouponAnalyticsManager_.getInstance_(context);
        couponErrorHandler = CouponErrorHandler_.getInstance_(context);
        data = new JsonObject();
        data.add("events", mEvents);
        data.addProperty("country", CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.INSTANCE.getHomeStoreId()));
        // Stays empty unless the inner catch resolves a message, so a Throwable that is not an
        // Exception is tracked with an empty error.
        String error = "";
        CouponsUpdatedPointsResponse response;
        try {
            try {
                InputStream cs = api.call(apiFactory -> apiFactory.create(LoyaltyApiService.class)
                        .sendCouponEvents(urlTag, BasketRequest.create(data.toString(), MediaType.get("application/json; charset=utf-8")))
                        .execute());
                response = gson.fromJson(new InputStreamReader(cs), CouponsUpdatedPointsResponse.class);
            } catch (Exception e) {
                // The message is resolved here and the exception rethrown, so the outer catch
                // tracks the failure once before passing it on to the caller.
                error = couponErrorHandler.getError(e, this);
                throw e;
            }
        } catch (Throwable e) {
            // track the failed action with the resolved error message
            couponAnalyticsManager.trackCouponAction(mCoupon, mPosition, mAnalyticsAction, error, mIsActivated);
            throw e;
        }

        couponAnalyticsManager.trackCouponAction(mCoupon, mPosition, mAnalyticsAction, "", mIsActivated);

        // Reached only after a successful call; the coupon state is written even when the response
        // carries no points.
        cache.updateSingleState(mGcn, mIsActivated);
        if (response != null && response.getPoints() != null) {
            // The persisted customer value uses intValue, while the wallet gets the points object
            // as returned.
            LoyaltyCustomerPersister_.getInstance_(context).saveUpdatedPoints(response.getPoints().intValue());
            cache.updatePoints(response.getPoints());
        }
    }

    @Override
    public boolean lockUi(CouponWallet wallet) {
        return false;
    }

    @Override
    public JsonArray getArticles() {
        return mEvents;
    }

    @Override
    public void onExecutorAborted(CouponCache cache) {
        cache.invalidateCache(mGcn);
    }

    @Override
    public void onExecutorEnqueued(CouponCache cache, CouponWallet wallet) {
        // Writes the target state into the cache as soon as the worker is queued, before any
        // request runs; an abort later invalidates that entry.
        cache.setActivated(mGcn, mIsActivated);
    }
}
