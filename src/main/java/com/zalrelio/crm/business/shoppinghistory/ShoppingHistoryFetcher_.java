/*
 * Creates a new ShoppingHistoryFetcher on every getInstance_ call and fills its injected fields: a
 * REST caller built from the context and an optional root fragment, plus the account data, store
 * cache and features manager instances. rebind swaps in a new context and rewires all four.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;

import app.core.data.features.FeaturesManager_;

import zalrelio.com.business.data.acount.AccountData_;
import zalrelio.com.business.rest.RestCallerProvider;

public final class ShoppingHistoryFetcher_
		extends ShoppingHistoryFetcher
{

	private Context context_;
	private Object rootFragment_;

	private ShoppingHistoryFetcher_(Context context) {
		context_ = context;
		init_();
	}

	private ShoppingHistoryFetcher_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
		init_();
	}

	public static ShoppingHistoryFetcher_ getInstance_(Context context) {
		return new ShoppingHistoryFetcher_(context);
	}

	public static ShoppingHistoryFetcher_ getInstance_(Context context, Object rootFragment) {
		return new ShoppingHistoryFetcher_(context, rootFragment);
	}

	private void init_() {
		// rootFragment_ is null when the one-argument constructor was used.
		mRestCaller = RestCallerProvider.provide(context_, rootFragment_);
		mAccountData = AccountData_.getInstance_(context_);
		mStoreDataCache = StoreDataCache_.getInstance_(context_);
		mFeaturesManager = FeaturesManager_.getInstance_(context_);
	}

	/**
	 * Keeps the root fragment given at construction and replaces only the context.
	 */
	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}
