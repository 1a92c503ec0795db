/*
 * Remembers the renderer type, layout and custom content and pushes each change to the native JS
 * bridge as JSON on the main coroutine scope. Each setter stores its arguments first and then
 * launches the send, so the stored values stay current even if the send fails. The setLastUsed
 * methods replay those stored values through the same setters and do nothing until the matching
 * setter has run once. The tab flags are only kept here and are not sent to the bridge.
 */
package at.privatra.sdk.bluecodesdk.business.renderer

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.RendererCustomContentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.RendererDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class RendererRepositoryImpl(
    private val mainCoroutineScope: CoroutineScope
) : RendererRepository, KoinComponent {

    /**
     * Null until setRenderType runs; setLastUsedRenderType checks this to decide whether there is
     * anything to resend.
     */
    private var renderType: BCUiRenderType? = null
    private var layoutType: BCUiRenderLayoutType? = null
    private var rendererCustomContentType: BCUiRendererCustomContentType? = null
    override var isClassicTabEnabled: Boolean = true
    override var isSuggestionTabEnabled: Boolean = true
    private var rendererCustomContent: String = ""

    override fun setLastUsedRenderType() {
        renderType?.also { setRenderType(it, layoutType) }
    }

    override fun setLastUsedRendererCustomContent() {
        rendererCustomContentType?.also { setRendererCustomContent(it, rendererCustomContent) }
    }

    override fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?) {
        renderType = type
        this.layoutType = layoutType
        // The send is asynchronous: this method returns before the bridge call runs, and
        // exceptions from the bridge lookup or call are caught and logged inside the coroutine
        // rather than thrown to the caller.
        mainCoroutineScope.launch {
            try {
                NativeJsBridge.setPrivatraRenderer(
                    bridge = DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    data = RendererDto(type.toDto(), layoutType?.toDto()).toJson()
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send privatra renderer to NativeJsBridge.")
            }
        }
    }

    override fun setRendererCustomContent(contentType: BCUiRendererCustomContentType, content: String) {
        rendererCustomContentType = contentType
        rendererCustomContent = content
        mainCoroutineScope.launch {
            try {
                NativeJsBridge.setPrivatraRendererCustomContent(
                    bridge = DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    data = RendererCustomContentDto(contentType.toDto(), content).toJson()
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send privatra renderer custom content to NativeJsBridge.")
            }
        }
    }

}
