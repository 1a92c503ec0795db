/*
 * Sends a request to move a loyalty card to the signed-in account and returns the mobile phone
 * number from the response. doWork builds a JSON body from the card number, phone and verification
 * code, stores it in a field and then starts the base fetcher. The invoker reads that field later
 * to build the request, so the body must be set before the invoker runs. The response is parsed as
 * a generic map, and only its mobilephone entry is returned.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;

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
public class LoyaltyMoveCardFetcher extends BaseFetcher2<String> {

    @Bean
    protected AccountData mAccountData;
    @RootContext
    protected Context mContext;
    private JsonObject mJsonBody;

    @Override
    public RequestInvoker createInvoker() {
        // The invoker reads mJsonBody, the user id and the home store country code each time it
        // runs, not when the invoker is created.
        return rf -> {
            LoyaltyApiService loyaltyService = rf.createService(LoyaltyApiService.class);
            String userTokenId = mAccountData.getCidaasUserId();
            RequestBody body = RequestBody.create(mJsonBody.toString(), MediaType.g("application/json; charset=utf-8"));

            return loyaltyService.moveCard(userTokenId, body, StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode()).execute();
        };
    }

    @Override
    protected void close() {

    }

    @Override
    protected void init() {

    }

    public void doWork(BaseWorker.ResultCallback<String> callback, String extendedCardNumberFrom, String mobilePhone, String verificationCode) {


        // Each call builds a new body object, so a request carries only the values from the latest
        // doWork call on this instance.
        mJsonBody = new JsonObject();
        mJsonBody.addProperty("mobilephone", mobilePhone);
        mJsonBody.addProperty("extendedCardnumber", extendedCardNumberFrom);
        mJsonBody.addProperty("verificationCode", verificationCode);

        super.doWork(callback, mContext);
    }

    @Override
    protected String mapToDto(InputStream bodyStream, Gson gson) {
        // A null body stream gives a null result and nothing is parsed.
        if (bodyStream == null) return null;
        Type type2 = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> mapAll = gson.fromJson(new InputStreamReader(bodyStream), type2);
        // Gson maps a JSON string to String in an Object-typed map. A missing key yields null.
        return (String) mapAll.get("mobilephone");
    }

}
