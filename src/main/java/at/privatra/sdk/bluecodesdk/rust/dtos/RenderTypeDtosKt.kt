package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType

/**
 * Rust DTOs contract: [RenderTypesDto].
 *
 * Internal Use Only.
 */
internal fun BCUiRenderType.toDto(): RenderTypesDto =
    RenderTypesDto.valueOf(this.name)

/**
 * Rust DTOs contract: [RenderLayoutTypesDto].
 *
 * Internal Use Only.
 */
internal fun BCUiRenderLayoutType.toDto(): RenderLayoutTypesDto =
    RenderLayoutTypesDto.valueOf(this.name)

/**
 * Rust DTOs contract: [RendererCustomContentTypesDto].
 *
 * Internal Use Only.
 */
internal fun BCUiRendererCustomContentType.toDto(): RendererCustomContentTypesDto =
    RendererCustomContentTypesDto.valueOf(this.name)
