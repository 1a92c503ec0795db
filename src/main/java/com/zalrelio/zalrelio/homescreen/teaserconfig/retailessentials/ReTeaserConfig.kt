package com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * Concrete configurations for all Retail Essentials teasers.
 *
 * Each subclass corresponds to a specific [ReTeaserEnum] entry and defines its
 * current availability state (enabled / disabled).
 *
 * These configurations are evaluated by [ReTeaserUseCase] at runtime, based on:
 * - Xtra feature flag state
 * - Country configuration data
 * - Availability of specific resources (e.g., leaflets, magazines, stories)
 */
sealed class ReTeaserConfig : HomeTeaser {
    /**
     * Each subclass only pairs a fixed enabled flag with its ReTeaserEnum entry. Adding a teaser
     * therefore needs an enum entry, a subclass here and an item in the ReTeaserUseCase list.
     */
    class HomeToolbar(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.HomeToolbar
    }

    class FeatureSlider(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.FeatureSlider
    }

    class SocialStories(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.SocialStories
    }

    class OfferCarousel(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.OfferCarousel
    }

    class OfferCategoryCarousel(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.OfferCategoryCarousel
    }

    /**
     * This and LeafletV2CarouselNew share the tag "Leaflet Carousel". Only their class and enum
     * key tell them apart.
     */
    class LeafletCarouselNew(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.LeafletCarouselNew
    }

    class LeafletV2CarouselNew(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.LeafletV2CarouselNew
    }

    /**
     * This is the one leaflet variant that is enabled while Xtra is on, the opposite of the two
     * full-size leaflet carousels.
     */
    class LeafletV2CarouselSmall(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.LeafletV2CarouselSmall
    }

    class MagazineCarousel(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.MagazineCarousel
    }

    class Recipe(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.Recipe
    }

    class StoryCarousel(override val enabled: Boolean) : ReTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum = ReTeaserEnum.StoryCarousel
    }
}
