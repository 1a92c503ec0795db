/*
 * Converts home store data entities from the common model into the home screen's own model types,
 * and maps each carousel wrapper one by one through toCarouselItem.
 */
package com.zalrelio.zalrelio.homescreen.util

import com.zalrelio.common.model.homestore.CarouselItemWrapper
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.zalrelio.homescreen.model.CarouselItem
import com.zalrelio.zalrelio.homescreen.model.HomeStoreInfo

fun CarouselItemWrapper.toCarouselItem() = CarouselItem(
    link = link,
    id = id,
    text = text,
    headline = headline,
    ordinal = ordinal
)

fun HomeStoreInfoDataEntity.toHomeStoreInfo() = HomeStoreInfo(
    bgHeader = bgHeader,
    bgHeadderLoggedIn = bgHeaderLoggedIn,
    carousel = carousel?.map { it.toCarouselItem() }
)
