/*
 * Plain JUnit tests, without an Android runner, feed the catalogue mappers and use cases
 * hand-built responses and object-literal repositories, then check what comes out. The use cases
 * read the home store country through StoreDataCacheProxy, a shared object. The brand and banner
 * tests set its country code before each call, and tearDown clears it.
 */
package com.zalrelio.marketplace.catalogue

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.brand.domain.BrandRepository
import com.zalrelio.marketplace.brand.domain.GetBrandsUseCase
import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponse
import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponseMapper
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository
import com.zalrelio.marketplace.campaign.blackweek.domain.GetBlackWeekBannerTypeUseCaseImpl
import com.zalrelio.marketplace.campaign.blackweek.ui.BlackWeekBannerMapper
import com.zalrelio.marketplace.category_tree.data.CategoryTreeMapper
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType
import com.zalrelio.marketplace.category_tree.network.CategoryListResponse
import com.zalrelio.marketplace.category_tree.network.CategoryTreeResponse
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The rules the marketplace catalogue jobs rest on: which categories of a list become top-level
 * items with their picture, which need a deeper level; brands only for a German home store; the
 * black week banner for the campaign the timer names and the home store's country.
 */
class CatalogueRulesTest {

    /**
     * Runs after every test, so a country set here never reaches another test through the shared
     * proxy.
     */
    @After
    fun tearDown() {
        StoreDataCacheProxy.homeStoreCountryCode = null
    }

    @Test
    fun categoryList_topLevelGetsThumbnail_deeperAreSubcategories_unknownChildrenGoDeeper() {
        val image = ImageList("https://img.example", "categories", listOf("100x100", "600x600"), listOf("h1"), "png")
        val response = CategoryListResponse(
            currentCategoryTree = null,
            categories = listOf(
                CategoryTreeResponse(hasChildren = true, id = "10", image = image, level = 1, name = "garden", title = "Garden"),
                CategoryTreeResponse(hasChildren = false, id = "11", image = image, level = 2, name = "tools", title = "Tools"),
                CategoryTreeResponse(id = "12", level = 2, name = "seeds", title = "Seeds"),
            ),
            total = 3,
        )

        val items = CategoryTreeMapper.toCategoryTree(response).map(CategoryTreeMapper::toCategoryItem)

        // Level 1 becomes a top-level item with a thumbnail, and level 2 a subcategory. Category
        // 12 is built without a children flag and comes out with true, so an unknown flag counts
        // as having children.
        assertEquals(
            listOf(
                CategoryTreeItemType.CategoryTreeItem("10", "https://img.example/categories/100x100/h1.png", "Garden", true),
                CategoryTreeItemType.SubCategoryTreeItem("11", "Tools", false),
                CategoryTreeItemType.SubCategoryTreeItem("12", "Seeds", true),
            ),
            items,
        )
        // A response with all fields null maps to an empty list rather than failing.
        assertEquals(emptyList<Any>(), CategoryTreeMapper.toCategoryTree(CategoryListResponse(null, null, null)))
    }

    @Test
    fun brands_onlyForGermanHomeStore() = runBlocking {
        val brand = Brand("https://img.example/b.png", "acme", "Acme", AnalyticsEventControllerFacade.Item("acme", "Acme", brand = "Acme"))
        var asked = 0
        val repository = object : BrandRepository {
            // asked counts calls to getBrands, made when the flow is built, whether or not it is
            // collected.
            override fun getBrands() = flowOf<RepositoryState<List<Brand>>>(RepositoryState.Content(listOf(brand))).also { asked++ }
            override suspend fun fetchBrands() = Unit
        }
        val getBrands = GetBrandsUseCase(repository, GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy))

        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        assertEquals(RepositoryState.Content(listOf(brand)), getBrands().first())

        StoreDataCacheProxy.homeStoreCountryCode = "PL"
        assertEquals(RepositoryState.Content(emptyList<Brand>()), getBrands().first())
        // There are two use case calls but one repository call: for PL the use case answers with
        // empty content without asking the repository.
        assertEquals(1, asked)
    }

    @Test
    fun blackWeekBanner_followsTimerEventAndHomeStoreCountry() = runBlocking {
        // The response is mapped to the domain timer, whose event type and active flag seed the
        // fake repository.
        val timer = BlackWeekTimerResponseMapper.toDomain(
            BlackWeekTimerResponse("2026-11-30T23:00:00Z", 3600, "2026-11-20T00:00:00Z", 0, true, "black_friday")
        )
        // Mutable so that later steps can switch the event the repository reports.
        val events = MutableStateFlow<BlackWeekEventType?>(timer.eventType)
        val repository = object : BlackWeekRepository {
            override val isBlackWeekActive: StateFlow<Boolean> = MutableStateFlow(timer.isBlackWeekActive)
            override val blackWeekEventType: StateFlow<BlackWeekEventType?> = events
            override fun updateBlackWeekTimer() = Unit
        }
        val bannerType = GetBlackWeekBannerTypeUseCaseImpl(repository, GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy))

        StoreDataCacheProxy.homeStoreCountryCode = "CZ"
        assertEquals(R.drawable.black_friday_cz, BlackWeekBannerMapper.getBlackWeekBannerDrawable(bannerType().first()!!))

        // Cyber weekend has a banner in Germany only; a country without banners gets none.
        events.value = BlackWeekEventType.CYBER_WEEKEND
        // Each assertion calls bannerType() again after both the event and the country are set.
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        assertEquals(R.drawable.cyber_weekend_deals, BlackWeekBannerMapper.getBlackWeekBannerDrawable(bannerType().first()!!))
        StoreDataCacheProxy.homeStoreCountryCode = "CZ"
        // The use case still yields a banner type here, since the !! holds. Only the mapper has no
        // drawable for cyber weekend in CZ.
        assertNull(BlackWeekBannerMapper.getBlackWeekBannerDrawable(bannerType().first()!!))

        events.value = null
        // With no event the use case itself yields null, before any mapping.
        assertNull(bannerType().first())
    }
}
