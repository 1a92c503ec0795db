/*
 * Builds the on/off state for every Retail Essentials teaser each time it is invoked, with no
 * caching between calls. Most flags come from the Xtra state, often negated. The social stories,
 * magazine and native leaflet flags come from their own availability use cases. The social stories
 * use case receives the Xtra flag and the nullable country config. The result is a list of
 * ReTeaserConfig entries that pair each flag with its ReTeaserEnum key.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials

import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.FeatureSlider
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.HomeToolbar
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.LeafletCarouselNew
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.LeafletV2CarouselNew
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.LeafletV2CarouselSmall
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.MagazineCarousel
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.OfferCarousel
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.OfferCategoryCarousel
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.Recipe
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.SocialStories
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserConfig.StoryCarousel
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase.LeafletConfig
import com.zalrelio.zalrelio.tip.magazine.data.GetMagazinesAvailabilityUseCase
import com.zalrelio.storifyme.stories.data.GetSocialStoriesAvailabilityUseCase

/**
 * Determines the runtime visibility and availability of all Retail Essentials teasers.
 *
 * This use case applies layered conditional logic based on:
 * - Xtra access status ([XtraFeaturesManagerImpl])
 * - Country-specific configuration ([countryConfig])
 * - Availability of magazine content
 * - Native leaflet configuration and availability logic
 * - Social story availability
 *
 * Some teasers are Xtra-incompatible and are disabled explicitly if Xtra is active.
 *
 * Defined teaser key enum: [ReTeaserEnum]
 */
class ReTeaserUseCase(
    private val activeFeatureFlags: List<String>,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl,
    private val countryConfig: CountryConfigWrapper?,
    private val getMagazinesAvailabilityUseCase: GetMagazinesAvailabilityUseCase,
    private val storeFeatures: List<String>,
    private val getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase,
    private val getSocialStoriesAvailabilityUseCase: GetSocialStoriesAvailabilityUseCase
) : GetTeaserUseCase {

    /**
     * Worked example: with Xtra on, HomeToolbar and LeafletV2CarouselSmall are enabled, while
     * FeatureSlider, both offer carousels, both leaflet "New" carousels, Recipe and StoryCarousel
     * are disabled. SocialStories and MagazineCarousel still depend on their use cases. With Xtra
     * off, the small leaflet carousel is off. A leaflet result equal to WEBVIEW_DEFAULT_POS
     * enables LeafletCarouselNew, and any other result enables LeafletV2CarouselNew instead,
     * because the two checks use opposite comparisons.
     */
    override fun invoke(): List<HomeTeaser> {
        // Holds exactly eleven entries, one for each ReTeaserEnum key, in the enum's declaration
        // order. HomeToolbar is enabled unconditionally.
        return listOf(
            HomeToolbar(enabled = true),
            FeatureSlider(enabled = !xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            SocialStories(
                enabled = getSocialStoriesAvailabilityUseCase(
                    xtraFeaturesManagerImpl.isXtraFeatureEnabled(),
                    countryConfig
                )
            ),
            OfferCarousel(enabled = !xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            OfferCategoryCarousel(enabled = !xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            LeafletCarouselNew(
                enabled = !xtraFeaturesManagerImpl.isXtraFeatureEnabled() &&
                    getNativeLeafletAvailabilityUseCase() == LeafletConfig.WEBVIEW_DEFAULT_POS),
            LeafletV2CarouselNew(
                enabled = !xtraFeaturesManagerImpl.isXtraFeatureEnabled() &&
                    getNativeLeafletAvailabilityUseCase() != LeafletConfig.WEBVIEW_DEFAULT_POS),
            LeafletV2CarouselSmall(enabled = xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            MagazineCarousel(enabled = getMagazinesAvailabilityUseCase.invoke()),
            Recipe(!xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            StoryCarousel(!xtraFeaturesManagerImpl.isXtraFeatureEnabled())
        )
    }
}
