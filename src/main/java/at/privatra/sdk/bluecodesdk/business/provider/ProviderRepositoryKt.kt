/*
 * Reads one translated string through a field selector, yielding an empty string when the
 * provider, translation or selected field is null.
 */
@file:JvmName("ProviderRepositoryKt")

package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

internal fun ProviderRepository.getString(block: (NativeTranslationDto) -> String?): String = this.translationProvider?.translation?.let { block(it) } ?: ""
