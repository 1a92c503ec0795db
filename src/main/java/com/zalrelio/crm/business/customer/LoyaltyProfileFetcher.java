/*
 * Fetches the loyalty profile form groups for the home store's country and parses the JSON
 * response into a Groups object. Both public entry points first store a form type in mFormType and
 * then start the base class's asynchronous fetch. That fetch uses createInvoker to build the
 * request and mapToDto to decode the response stream, so the field must be set before fetchAsync
 * runs.
 */
package com.zalrelio.crm.business.customer;

import android.content.Context;

import com.google.gson.Gson;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.model.loyalty.Groups;

import java.io.InputStream;
import java.io.InputStreamReader;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.fetcher.BaseFetcher2;
import zalrelio.com.business.rest.RestCaller2;

import org.androidannotations.annotations.EBean;

import rest.LoyaltyApiService;

@EBean
public class LoyaltyProfileFetcher extends BaseFetcher2<Groups> {

    /**
     * Holds either "registration" or "update", set by the public methods. The invoker lambda reads
     * it only when it runs, so the request carries whichever value was set last.
     */
    private String mFormType;

    @Override
    public RestCaller2.RequestInvoker createInvoker() {
        return apiAdapter -> apiAdapter.createService(LoyaltyApiService.class)
                .getGroups(StoreDataCacheProxy.INSTANCE.getHomeStoreCountryCode(), mFormType,
                        "customer").execute();
    }

    @Override
    protected void init() {
        // Nothing to do
    }

    @Override
    protected void close() {
        // Nothing to do
    }

    @Override
    protected Groups mapToDto(InputStream inputStream, Gson gson) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        return gson.fromJson(inputStreamReader, Groups.class);
    }

    public void fetchCreateProfileGroups(Context context, BaseWorker.ResultCallback<Groups> callback) {
        mFormType = "registration";
        super.fetchAsync(callback, context);
    }

    public void fetchSettingsProfileGroups(Context context, BaseWorker.ResultCallback<Groups> callback) {
        mFormType = "update";
        super.fetchAsync(callback, context);
    }
}
