/*
 * Stores a default expression as text, and because it is const, annotation arguments can use it.
 */
@file:JvmName("LegalInformationKt")

package com.zalrelio.common.model.countryConfig

const val urlDataWrapperDefault = "URLDataWrapper.create()"
