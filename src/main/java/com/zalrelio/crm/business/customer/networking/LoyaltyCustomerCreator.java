/*
 * Registers a new loyalty customer. create stores the user data and permissions in fields, then
 * doWork runs doInBackground, which builds a JSON body from them plus store data, sends it for the
 * home store's country and persists the response through LoyaltyCustomerPersister. The persisted
 * entity is the worker's result. On any exception the error is logged, passed to onError and null
 * is returned.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.model.loyalty.Permission;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister;
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity;

import i4.c0_2;
import i4.x_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.rest.RestCaller2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import rest.LoyaltyApiService;

@EBean
public class LoyaltyCustomerCreator extends BaseWorker<LoyaltyCustomerEntity> {

    private static final String TAG = LoyaltyCustomerCreator.class.getName();

    private final Gson mGson = new GsonBuilder().create();

    /**
     * Copied into the request body as top-level keys; create sets it before the work starts.
     */
    private HashMap<String, String> mUserData;
    /**
     * Only the values are sent; the map keys are ignored when the body is built.
     */
    private HashMap<String, Permission> mPermissions;

    @Bean
    protected RestCaller2 mRestCaller;
    @Bean
    protected LoyaltyCustomerPersister mLoyaltyCustomerPersister;
    @RootContext
    protected Context mContext;

    public void create(HashMap<String, String> userData, HashMap<String, Permission> permissions,
                       ResultCallback<LoyaltyCustomerEntity> callback) {
        mUserData = userData;
        mPermissions = permissions;
        doWork(callback, mContext);
    }

    /**
     * Two fixed "granted" permissions are appended to the caller's permissions. The fixed keys
     * country, registrationChannel, preferredStore and permissions are put after the user data, so
     * they overwrite any user data entries with the same names. For example, a userData entry
     * "country" -> "X" would be replaced by countryCode.
     */
    private c0_2 createCustomer(final String countryCode) {
        ArrayList<Permission> permissionsList = new ArrayList<>(mPermissions.values());
        StoreDataCacheProxy storeDataCache = StoreDataCacheProxy.INSTANCE;
        Permission dataProtectionPermission = new Permission("dataProtectionLoyalty", "granted", storeDataCache.getDataProtectionUrl());
        permissionsList.add(dataProtectionPermission);
        Permission termAndConditionPermission = new Permission("termsAndConditionLoyalty", "granted", storeDataCache.getDataProtectionUrl());
        permissionsList.add(termAndConditionPermission);
        HashMap<String, Object> jsonBody = new HashMap<>(mUserData);
        jsonBody.put("country", countryCode);
        jsonBody.put("registrationChannel", "App");
        jsonBody.put("preferredStore", storeDataCache.getHomeStoreId());
        jsonBody.put("permissions", permissionsList);
        return c0_2.create(
                mGson.toJson(jsonBody),
                x_2.g("application/json")
        );
    }

    @Override
    protected LoyaltyCustomerEntity doInBackground(Context context) {
        try {
            // Read once so the body and the request parameter carry the same country code.
            String countryCode = StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode();
            InputStream inputStream = mRestCaller.call(apiAdapter -> apiAdapter.createService(LoyaltyApiService.class)
                    .createCustomer(createCustomer(countryCode), countryCode)
                    .execute());
            return mLoyaltyCustomerPersister.saveEntity(inputStream);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            onError(e);
            return null;
        }
    }
}
