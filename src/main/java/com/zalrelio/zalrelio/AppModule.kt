/*
 * Hilt module installed in the singleton component that tells Dagger how to build helper and
 * sync-service objects. The @Provides methods carry no scope annotation, so Dagger calls them
 * again for every injection. LeafletCacheManager and both sync services are therefore freshly
 * constructed each time. The two getInstance_ results depend on whatever lifetime those methods
 * give them.
 */
package com.zalrelio.zalrelio

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.offer.personalisedOffer.repository.PersonalisedOfferRepository
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncCondition
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService
import com.zalrelio.zalrelio.startupconfigs.CidaasConfigurator
import com.zalrelio.zalrelio.startupconfigs.CidaasConfigurator_
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync
import com.zalrelio.shoppinglist.sync.ShoppingListV2SyncService
import com.zalrelio.shoppinglist.usecases.ForceSLV2SyncEventsUseCase
import com.zalrelio.shoppinglist.usecases.ShoppingListV2InteractionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    // HELPERS ////////////////////////////////////////////////////////////////////////////////////

    @Provides
    fun provideCertificateManager(@ApplicationContext context: Context): CertificateManager {
        // The instance comes from CertificateManager_.getInstance_ and is not constructed here, so
        // its lifetime is decided by that method, not by Hilt.
        return CertificateManager_.getInstance_(context)
    }

    @Provides
    fun provideLeafletCacheManager(
        @ApplicationContext context: Context,
        settingsPersister: SettingsPersister
    ): LeafletCacheManager {
        // The SettingsPersister comes from whichever binding the graph holds for it. A new cache
        // manager is created on each injection.
        return LeafletCacheManager(context, settingsPersister)
    }

    // SERVICES ////////////////////////////////////////////////////////////////////////////////////

    @Provides
    fun provideCidaasConfigurator(
        @ApplicationContext context: Context,
    ): CidaasConfigurator {
        // As with CertificateManager, this only forwards the application Context to
        // CidaasConfigurator_.getInstance_.
        return CidaasConfigurator_.getInstance_(context)
    }

    @Provides
    fun providePersonalisedOfferSyncService(
        @ApplicationContext context: Context,
        personalisedOfferRepository: PersonalisedOfferRepository,
        personalisedOfferSyncCondition: PersonalisedOfferSyncCondition
    ): PersonalisedOfferSyncService {
        // The repository and sync condition are injected by Hilt. Each consumer gets a separate
        // service instance, so these services share state only through those injected
        // dependencies.
        return PersonalisedOfferSyncService(context, personalisedOfferRepository, personalisedOfferSyncCondition)
    }

    @Provides
    fun provideShoppingListV2SyncService(
        sLV2Repository: ShoppingListV2Repository,
        sLV2SingleSync: ShoppingListV2SingleSync,
        sLV2InteractionUseCase: ShoppingListV2InteractionUseCase,
        sLVForceSLV2SyncEventsUseCase: ForceSLV2SyncEventsUseCase,
    ): ShoppingListV2SyncService {
        // The four arguments are passed positionally in the same order as the parameters.
        // Reordering either list would pass objects into the wrong constructor slots.
        return ShoppingListV2SyncService(
            sLV2Repository,
            sLV2SingleSync,
            sLV2InteractionUseCase,
            sLVForceSLV2SyncEventsUseCase,
        )
    }
}
