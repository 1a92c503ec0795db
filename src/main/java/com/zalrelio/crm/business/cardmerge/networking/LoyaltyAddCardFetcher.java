/*
 * Sends a member number to the loyalty service and returns the mobile phone string from its reply.
 * doWork builds a one-field JSON body and stores it in mJsonBody, then hands off to the base
 * fetcher. The invoker lambda from createInvoker reads that body, the account user id and the home
 * store country code when it executes. mapToDto reduces the response to a single value. The body
 * is shared instance state, so each doWork call replaces the previous one.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import core.app.base.ApiCallbacks;
import core.app.base.network.RestDataFetcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

import zalrelio.com.business.data.acount.AccountData;
import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.rest.RestAPIFactory;
import zalrelio.com.business.rest.LoyaltyApi;
import zalrelio.com.business.rest.RestCaller2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONException;

@EBean
public class LoyaltyAddCardFetcher extends RestDataFetcher<String> {

    private static final String TAG = LoyaltyAddCardFetcher.class.getCanonicalName();

    @RootContext
    protected Context mContext;

    @Bean
    protected AccountData mAccountData;
    @Bean
    protected StoreDataCache mStoreDataCache;

    private JsonObject mJsonBody;

    @Override
    protected void init() {

    }

    @Override
    public RestCaller2.Invoker createInvoker() {
        // Everything inside the lambda is evaluated only when the invoker runs, so it sees the
        // mJsonBody and cache values current at that moment; mJsonBody must already have been set
        // by doWork.
        return (RestAPIFactory restAPIFactory) -> restAPIFactory.createService(LoyaltyApi.class)
                .fetchCardHolder(mAccountData.getCidaasUserId(),
                        RequestBody.create(mJsonBody.toString(), MediaType.get("application/json; charset=utf-8")),
                        mStoreDataCache.getHomeStoreCountryCode()
                ).execute();
    }

    public void doWork(ApiCallbacks.RecipeFetchCallback recipeFetchCallback, String memberNumber) {
        // A fresh object per call, so doWork(cb, "123") sends exactly {"extendedCardnumber":"123"}
        // with no field left over from an earlier call.
        mJsonBody = new JsonObject();
        mJsonBody.addProperty("extendedCardnumber", memberNumber);

        super.doWork(recipeFetchCallback, mContext);
    }

    @Override
    protected String mapToDto(InputStream responseStream, Gson gson) throws IOException, JSONException {
        // A missing stream yields a null result without any parsing.
        if (null == responseStream) {
            return null;
        }

        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Parses the whole body as a generic map; if the reply has no mobilephone key, Map.get
        // yields null.
        Map<String, Object> map = gson.fromJson(new InputStreamReader(responseStream), type);
        return (String) map.get("mobilephone");
    }

    @Override
    protected void close() {

    }
}
