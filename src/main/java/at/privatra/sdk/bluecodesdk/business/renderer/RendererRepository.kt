/*
 * Controls the renderer type, layout and custom content, plus two tab toggles, and lets callers
 * resend the last values that were set.
 */
package at.privatra.sdk.bluecodesdk.business.renderer

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType

interface RendererRepository {
    fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?)
    fun setRendererCustomContent(contentType: BCUiRendererCustomContentType, content: String)
    var isClassicTabEnabled: Boolean
    var isSuggestionTabEnabled: Boolean
    fun setLastUsedRenderType()
    fun setLastUsedRendererCustomContent()
}
