/*
 * Asks the loyalty service to remove a card from the signed-in user's account. The callback
 * receives no mapped data. doWork stores the card number in a field before it starts the base
 * fetcher. The invoker reads that field, the user id and the home store country code when the
 * request is sent.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;

import java.io.InputStream;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.fetcher.BaseFetcher2;
import zalrelio.com.business.rest.RestCaller2.RequestInvoker;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import network.LoyaltyApiService;

@EBean
public class LoyaltyRemoveCardFetcher extends BaseFetcher2<Void> {

    @Bean
    protected AccountData mAccountData;
    @RootContext
    protected Context mContext;
    private String mCardNumber;

    @Override
    public RequestInvoker createInvoker() {
        return rf -> {
            LoyaltyApiService loyaltyService = rf.createService(LoyaltyApiService.class);
            String userId = mAccountData.getCidaasUserId();

            return loyaltyService.removeCard(userId, mCardNumber, StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode()).execute();
        };
    }

    @Override
    protected void close() {

    }

    @Override
    protected void init() {

    }

    public void doWork(BaseWorker.ResultCallback<Void> callback, String cardNumber) {
        mCardNumber = cardNumber;
        // mCardNumber has to be set before this call because the invoker reads it when the request
        // is sent.
        super.doWork(callback, mContext);
    }

    @Override
    protected Void mapToDto(InputStream bodyStream, Gson gson) {
        // Returns null whatever the response body holds. Nothing from the response is mapped.
        return null;
    }

}
