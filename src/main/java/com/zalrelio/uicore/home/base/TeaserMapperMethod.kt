package com.zalrelio.uicore.home.base

/**
 * One mapping step of a teaser mapper: reads the dto and writes what it maps.
 */
typealias TeaserMapperMethod<Dto> = (Dto) -> Unit
