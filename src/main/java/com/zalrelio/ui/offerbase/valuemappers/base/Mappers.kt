/*
 * Twelve constants that name mapper kinds, with no fields or methods of their own.
 */
package com.zalrelio.ui.offerbase.valuemappers.base

enum class Mappers {
    TitleMapper,
    SubTitleMapper,
    BasePriceMapper,
    BasePriceEurMapper,
    UnitMapper,
    ValidityMapper,
    InfoTextMapper,
    DescriptionValueMapper,
    SpecialOfferBadgeMapper,
    PriceLabelValueMapper,
    LabelValueMapper,
    LoyaltyPriceLabelValueMapper
}
