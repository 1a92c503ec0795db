/*
 * Pairs a country value with its set of translated label strings.
 */
package com.zalrelio.common.model.label

data class LabelItem(val country: String, val translations: TranslationsItem)
