/*
 * Sends a mobile phone number and the home store's country for card verification and returns the
 * mobilephone value from the response. doWork builds the JSON body into a field and then starts
 * the base fetcher, and the invoker reads that field when it sends the request. The response body
 * is parsed into a generic map, and only one entry is taken from it.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.util.CountryUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.fetcher.BaseFetcher2;
import zalrelio.com.business.rest.RestCaller2.RequestInvoker;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import network.LoyaltyApiService;

@EBean
public class LoyaltyVerifyCardFetcher extends BaseFetcher2<String> {

    @Bean
    protected AccountData mAccountData;
    @RootContext
    protected Context mContext;
    private JsonObject mJsonBody;

    @Override
    public RequestInvoker createInvoker() {
        return rf -> {
            LoyaltyApiService loyaltyService = rf.createService(LoyaltyApiService.class);
            String userId = mAccountData.getCidaasUserId();
            // The body must already be set by doWork. The user id and query country code are read
            // here, at send time.
            RequestBody body = RequestBody.create(mJsonBody.toString(), MediaType.g("application/json; charset=utf-8"));

            return loyaltyService.verifyCard(userId, body, StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode()).execute();
        };
    }

    @Override
    protected void close() {

    }

    @Override
    protected void init() {

    }

    public void doWork(BaseWorker.ResultCallback<String> callback, String mobilePhone) {

        mJsonBody = new JsonObject();
        mJsonBody.addProperty("mobilephone", mobilePhone);
        // The body's countryCode comes from the home store id through CountryUtil. The query
        // argument in the invoker uses the cached home store country code directly.
        mJsonBody.addProperty("countryCode", CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.INSTANCE.getHomeStoreId()));
        super.doWork(callback, mContext);
    }

    @Override
    protected String mapToDto(InputStream bodyStream, Gson gson) {
        // A null body stream returns null without parsing.
        if (bodyStream == null) return null;
        Type type2 = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> mapAll = gson.fromJson(new InputStreamReader(bodyStream), type2);
        // A missing mobilephone key yields null. A JSON string value arrives as a String.
        return (String) mapAll.get("mobilephone");
    }

}
