/*
 * Creates a new OffersViewModel on every getInstance_ call and fills its nine collaborators, among
 * them offer and store caches, two sync managers, an image loader and a settings persister, from
 * the stored context and optional root object. rebind swaps the context and repeats the injection,
 * so each collaborator is fetched again for the new context while the root object is kept.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.sync.SyncManager_;
import com.zalrelio.crm.business.dao.ClubProductIdCache_;
import com.zalrelio.zalrelio.storefinder.ReorgController_;
import com.zalrelio.uicore.util.ImageLoader_;

import auth.AuthController;

public final class OffersViewModel_
    extends OffersViewModel
{

    private Context context_;
    private Object rootFragment_;

    private OffersViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static OffersViewModel_ getInstance_(Context context) {
        return new OffersViewModel_(context);
    }

    /**
     * Only the reorg controller and image loader receive the root object; the others are looked up
     * by context alone.
     */
    private void init_() {
        offerCache = OfferCycleCache_.getInstance_(context_);
        reorgController = ReorgController_.getInstance_(context_, rootFragment_);
        syncManager = SyncManager_.getInstance_(context_);
        // The fully qualified name is needed because a SyncManager_ from another package is
        // already imported for the line above.
        oldSyncManager = zalrelio.com.business.data.sync.SyncManager_.getInstance_(context_);
        storeDataCache = StoreDataCache_.getInstance_(context_);
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        clubProductIdCache = ClubProductIdCache_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        authController = AuthController.getInstance(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private OffersViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static OffersViewModel_ getInstance_(Context context, Object rootFragment) {
        return new OffersViewModel_(context, rootFragment);
    }

}
