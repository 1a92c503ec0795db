/*
 * Refreshes the whole coupon wallet from the loyalty service for the home store country. Execute
 * skips blank tags, saves the returned disclaimer, then replaces the wallet's coupons; a 404
 * clears the wallet instead.
 */
package com.zalrelio.crm.business.coupons.networking;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.crm.business.coupons.entity.gson.CouponResponseWrapper;
import com.zalrelio.crm.business.coupons.helper.CouponCache;
import com.zalrelio.crm.business.coupons.helper.CouponWallet;
import com.zalrelio.util.CountryUtil;
import com.zalrelio.util.StringUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import zalrelio.com.business.data.loyalty.LoyaltyCouponsDisclaimerEntity;
import zalrelio.com.business.rest.RestCaller2;

import r0.HttpResponseException;
import r0.LoyaltyApiService;

import v0.DatabaseException;

public class LoyaltyRefreshCouponsWorker implements CouponQueueWorker {

    private final static String TAG = LoyaltyRefreshCouponsWorker.class.getSimpleName();

    @Override
    public boolean lockUi(CouponWallet wallet) {
        // Always locks the UI, since the wallet contents are replaced during the run.
        return true;
    }

    private void persistDisclaimer(String disclaimer) {
        LoyaltyCouponsDisclaimerEntity couponsDisclaimer = LoyaltyCouponsDisclaimerEntity.create("loyaltyCouponsDisclaimer");
        couponsDisclaimer.setCouponsDisclaimer(disclaimer);
        try {
            couponsDisclaimer.save();
        } catch (DatabaseException e) {
            // A failed save is only logged, so the wallet update that follows still runs.
            Log.e(TAG, "failed to save LoyaltyCouponsDisclaimerEntity", e);
        }
    }

    @Override
    public void execute(Context context, @NonNull String urlTag, Gson gson, CouponWallet cache, RestCaller2 api) throws Exception {
        // A blank tag ends the run with no request and no wallet change.
        if (StringUtils.isBlank(urlTag)) {
            Log.d(TAG, "username is null");
            return;
        }
        try {
            InputStream is = api.call(apiFactory ->
                    apiFactory.create(LoyaltyApiService.class)
                            .getCoupons(urlTag, CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.INSTANCE.getHomeStoreId()))
                            .execute());

            CouponResponseWrapper content = gson.fromJson(new InputStreamReader(is), CouponResponseWrapper.class);
            persistDisclaimer(content.getDisclaimer());

            // update the central repo
            cache.updateWallet(content.getCoupons());

        } catch (HttpResponseException e) {
            // A 404 is treated as an empty wallet; other HTTP statuses are caught and leave the
            // wallet unchanged, while non-HTTP exceptions propagate.
            if (e.getStatusCode() == 404) {
                // empty wallet
                cache.updateWallet(new ArrayList<>());
            }
        }
    }

    /**
     * Does nothing on abort or enqueue; this worker sets no per-coupon cache state.
     */
    @Override
    public void onExecutorAborted(CouponCache cache) {

    }

    @Override
    public void onExecutorEnqueued(CouponCache cache, CouponWallet wallet) {

    }
}
