/*
 * Internal enum of mapper names, visible only inside its own module.
 */
package com.zalrelio.uicore.valuemappers

internal enum class Mappers {
  TitleMapper,
  SubTitleMapper,
  BasePriceMapper,
  UnitMapper,
  ValidityMapper,
  InfoTextMapper,
  DescriptionValueMapper,
  SpecialOfferBadgeMapper,
  PriceLabelValueMapper
}
