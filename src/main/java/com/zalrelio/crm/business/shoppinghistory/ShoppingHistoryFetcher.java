/*
 * Fetches one page of the account's transactions through the base REST fetcher and turns the JSON
 * array response into TransactionWrapper objects. fetchAsyncByPaging stores the start and limit in
 * fields and then starts fetchAsync. createInvoker reads those fields, together with the user id
 * and the home store country code, when the request is built. The fields must therefore be set
 * before the fetch starts, and they hold whatever the most recent fetchAsyncByPaging call wrote.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalrelio.common.cache.StoreDataCache;
import com.zalrelio.crm.model.shoppingHistory.TransactionWrapper;

import app.core.data.DataFetcher;
import app.core.data.features.FeaturesManager;
import app.core.data.fetcher.BaseRestFetcher;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalrelio.com.business.data.acount.AccountData;
import zalrelio.com.business.rest.TransactionService;
import zalrelio.com.business.rest.RequestExecutor;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ShoppingHistoryFetcher extends BaseRestFetcher<List<TransactionWrapper>> {

    @Bean
    protected AccountData mAccountData;

    @Bean
    protected StoreDataCache mStoreDataCache;

    @Bean
    protected FeaturesManager mFeaturesManager;

    private final Gson mGson = new GsonBuilder().create();
    /**
     * Defaults of 0 and 20 apply only if fetchAsync is called without going through
     * fetchAsyncByPaging.
     */
    private int mStart = 0;
    private int mLimit = 20;

    @Override
    public RequestExecutor.Invoker createInvoker() {
        // The lambda reads mStart and mLimit when it runs, not when the invoker is created.
        return restAPIFactory -> restAPIFactory
                .create(TransactionService.class)
                .fetchTransactions(mAccountData.getCidaasUserId(), mStart, mLimit, mStoreDataCache.getHomeStoreCountryCode())
                .execute();
    }

    @Override
    protected void init() {}

    @Override
    protected void close() {}

    public void fetchAsyncByPaging(final int start, final int limit, final DataFetcher.FetchListener<List<TransactionWrapper>> listener, Context context) {
        mStart = start;
        mLimit = limit;
        super.fetchAsync(listener, context);
    }

    @Override
    protected List<TransactionWrapper> mapToDto(InputStream inputStream, Gson gson) {
        // The body is read as a generic list of maps, and each map is handed to
        // TransactionWrapper.create in order. For example, an array of two objects yields two
        // wrappers, and an empty array yields an empty list. Gson stores JSON numbers in such maps
        // as Double. The gson parameter is not used; mGson parses instead.
        Type listType = new TypeToken<List<Map<String, Object>>>() {}.getType();
        List<Map<String, Object>> list = mGson.fromJson(new InputStreamReader(inputStream), listType);
        List<TransactionWrapper> transactions = new ArrayList<>();
        for (Map<String, Object> map : list) {
            transactions.add(TransactionWrapper.create(map));
        }
        return transactions;
    }
}
