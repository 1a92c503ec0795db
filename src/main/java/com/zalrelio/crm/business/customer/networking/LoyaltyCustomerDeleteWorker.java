/*
 * Deletes the signed-in account's loyalty customer for the home store's country through the base
 * fetcher's request flow. createInvoker reads the user id and country code when the request is
 * built. mapToDto returns null, so callers learn only success or failure and receive no value.
 */
package com.zalrelio.crm.business.customer.networking;

import com.google.gson.Gson;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;

import java.io.InputStream;

import zalrelio.com.business.fetcher.BaseFetcher2;
import zalrelio.com.business.rest.RestCaller2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rest.LoyaltyApiService;

@EBean
public class LoyaltyCustomerDeleteWorker extends BaseFetcher2<Void> {

    /**
     * Source of the user id sent in the delete request.
     */
    @Bean
    protected AccountData mAccountData;

    @Override
    public RestCaller2.RequestInvoker createInvoker() {
        return apiAdapter -> apiAdapter.createService(LoyaltyApiService.class)
            .deleteCustomer(mAccountData.getCidaasUserId(), StoreDataCacheProxy.INSTANCE.
                    getHomeStoreCountryCode())
            .execute();
    }

    @Override
    protected void init() {
        // nothing to do
    }

    @Override
    protected void close() {
        // nothing to do
    }

    @Override
    protected Void mapToDto(InputStream inputStream, Gson gson) {
        // No need to handle mapping since we do not expect a body
        return null;
    }
}
