/*
 * Loads the signed-in user's loyalty customer for the home store's country, optionally registers
 * the device for campaign push, and persists the response through LoyaltyCustomerPersister. Both
 * fetchAsync variants store the fetchOnly and registerPush flags in fields and then run doWork,
 * which calls doInBackground. The second variant adapts the result to a BackgroundWorkerCallback
 * that gets no entity. A 404 from the server removes the local loyalty customer unless fetchOnly
 * was set.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;
import android.util.Log;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.facade.LoyaltyCustomerFetcherFacade;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister;
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity;

import java.io.InputStream;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.rest.RestCaller2;

import facade.BusinessFacade;
import facade.LoyaltyFetchable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.jetbrains.annotations.NotNull;

import push.CampaignPushManager;

import rest.HttpResponseException;
import rest.LoyaltyApiService;

@EBean
public class LoyaltyCustomerFetcher
        extends BaseWorker<LoyaltyCustomerEntity>
        implements LoyaltyFetchable<LoyaltyCustomerEntity>, LoyaltyCustomerFetcherFacade {

    private static final String TAG = LoyaltyCustomerFetcher.class.getSimpleName();

    @Bean
    protected RestCaller2 mRestCaller;
    @Bean
    protected AccountData mAccountData;
    @Bean
    protected BusinessFacade mBusinessFacade;
    @Bean
    protected LoyaltyCustomerPersister mLoyaltyCustomerPersister;
    @Bean
    protected CampaignPushManager mCampaignClassicPushManager;
    @Bean
    protected AuthController mAuthController;

    /**
     * When true, a 404 response leaves the local loyalty customer in place.
     */
    private boolean mFetchOnly;
    /**
     * When true, push registration runs after the customer request succeeds and before the
     * response is persisted.
     */
    private boolean mRegisterPush;

    @Override
    public void fetchAsync(@NotNull Context context, ResultCallback<LoyaltyCustomerEntity> callback, boolean fetchOnly, boolean registerPush) {
        mFetchOnly = fetchOnly;
        mRegisterPush = registerPush;
        doWork(callback, context);
    }

    @Override
    public void fetchAsync(@NotNull Context context, @NotNull final BackgroundWorkerCallback callback, boolean fetchOnly, boolean registerPush) {
        mFetchOnly = fetchOnly;
        mRegisterPush = registerPush;
        doWork(new ResultCallback<LoyaltyCustomerEntity>() {
            @Override
            public void onError(Exception e) {
                // Only a 404 HttpResponseException is reported with a code; every other error gets
                // a null code.
                Integer code = null;
                if (e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == 404) {
                    code = 404;
                }
                callback.onError(e, code);
            }
            @Override
            public void onStartFetch() {
                callback.onStartFetch();
            }
            @Override
            public void onResult(LoyaltyCustomerEntity entity) {
                // The entity is dropped; this callback is told only that the fetch finished.
                callback.onResult();
            }
        }, context);
    }

    @Override
    public LoyaltyCustomerEntity doInBackground(@NotNull Context context) {
        try {
            // When the user is not logged in, no request is made and null is returned without
            // calling onError.
            if (mAuthController.isLoggedIn()) {
                InputStream inputStream = mRestCaller.call(apiAdapter -> apiAdapter.createService(LoyaltyApiService.class)
                        .getCustomer(mAccountData.getCidaasUserId(),
                                StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode())
                        .execute());
                if (mRegisterPush) {
                    mCampaignClassicPushManager.registerDeviceToAdobeClassic();
                }
                return mLoyaltyCustomerPersister.saveEntity(inputStream);
            }
        } catch (Exception e) {
            // Errors from the request, from push registration or from persisting all land here.
            // Only a 404 HttpResponseException triggers the deletion.
            if (e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == 404) {
                if (!mFetchOnly) {
                    mBusinessFacade.getLoyaltyFacade().deleteLoyaltyCustomer();
                }
            }
            Log.e(TAG, "failed to fetch loyalty customer", e);
            onError(e);
        }
        return null;
    }

}
