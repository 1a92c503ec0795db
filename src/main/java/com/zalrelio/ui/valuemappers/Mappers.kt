/*
 * Names of mapper kinds, usable as keys for a CompositeValueMapper.
 */
package com.zalrelio.ui.valuemappers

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
    PriceLabelValueMapper
}
