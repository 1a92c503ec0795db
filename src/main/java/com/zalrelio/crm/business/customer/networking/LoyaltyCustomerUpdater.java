/*
 * Sends a partial update of the signed-in user's loyalty customer for the home store's country and
 * persists the returned customer through LoyaltyCustomerPersister. The public doWork stores the
 * request map in mRequest and starts the base worker with the root context, which then runs
 * doInBackground. The worker's result is null on every path, so callers learn only success or
 * failure through the callback.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister;

import i4.c0_2;
import i4.x_2;

import java.io.InputStream;
import java.util.Map;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.rest.RestCaller2;

import facade.BusinessFacade;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import rest.HttpResponseException;
import rest.LoyaltyApiService;

@EBean
public class LoyaltyCustomerUpdater extends BaseWorker<Void> {

    private static final String TAG = LoyaltyCustomerUpdater.class.getName();

    /**
     * serializeNulls keeps map entries with null values in the JSON, so a key mapped to null is
     * sent as null rather than dropped.
     */
    private final Gson mGson = new GsonBuilder()
            .serializeNulls()
            .create();

    /**
     * Serialized as the request body when doInBackground runs.
     */
    private Map<String, Object> mRequest;

    @Bean
    protected RestCaller2 mRestCaller;
    @Bean
    protected AccountData mAccountData;
    @Bean
    protected LoyaltyCustomerPersister mLoyaltyCustomerPersister;
    @Bean
    protected BusinessFacade mBusinessFacade;
    @RootContext
    protected Context mContext;

    public void doWork(final Map<String, Object> jsonData, final ResultCallback<Void> callback) {
        mRequest = jsonData;
        doWork(callback, mContext);
    }

    @Nullable
    @Override
    protected Void doInBackground(Context context) {
        String countryCode = StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode();
        InputStream inputStream;
        try {
            inputStream = mRestCaller.call(apiAdapter -> apiAdapter.createService(LoyaltyApiService.class)
                    .updateCustomer(mAccountData.getCidaasUserId(),
                            c0_2.create(
                                    mGson.toJson(mRequest),
                                    x_2.g("application/json")
                            ),
                            countryCode
                    )
                    .execute()
            );
            mLoyaltyCustomerPersister.saveEntity(inputStream);
        } catch (Exception e) {
            // A 404 removes the local loyalty customer; other errors are only logged and reported
            // through onError.
            if (e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == 404) {
                mBusinessFacade.getLoyaltyFacade().deleteLoyaltyCustomer();
            }
            Log.e(TAG, "failed to patch", e);
            onError(e);
        }

        return null;
    }
}
