package com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * Enumeration of all available teasers within the Retail Essentials section.
 *
 * Each entry represents a teaser UI element that may be conditionally rendered
 * based on configuration data or runtime context (e.g., Xtra eligibility).
 *
 * Every teaser key has a human-readable identifier ([teaserTag]).
 */
enum class ReTeaserEnum(override val teaserTag: String) : HomeTeaserEnum {
    /**
     * The tags do not follow the entry names. For example, HomeToolbar is tagged "Header" and
     * StoryCarousel is tagged "Story Telling Carousel".
     */
    HomeToolbar("Header"),
    FeatureSlider("Feature Slider"),
    SocialStories("Social Stories"),
    OfferCarousel("Offers Teaser"),
    OfferCategoryCarousel("Category Carousel"),
    /**
     * This entry and LeafletV2CarouselNew have the same tag, so the tag is not unique. Compare
     * entries, not tags, when the two must be distinguished.
     */
    LeafletCarouselNew("Leaflet Carousel"),
    LeafletV2CarouselNew("Leaflet Carousel"),
    LeafletV2CarouselSmall("Leaflet Carousel Small"),
    MagazineCarousel("Magazine Carousel"),
    Recipe("Recipes Teaser"),
    StoryCarousel("Story Telling Carousel")
}
