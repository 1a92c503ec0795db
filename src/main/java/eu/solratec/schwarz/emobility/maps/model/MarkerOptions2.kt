/*
 * Collects marker settings through chained setters, each storing one value and returning the same
 * instance, and exposes them as read-only nullable properties. An option never set reads as null,
 * so the consumer decides the fallback. The builder is mutable and returns itself, so changes made
 * after it is handed on are seen by later reads.
 */
package eu.solratec.schwarz.emobility.maps.model

public class MarkerOptions2 {

    /**
     * Backing fields start null to mark options not yet chosen; only the setters below write them.
     */
    private var alphaValue: Float? = null
    private var iconValue: BitmapDescriptor? = null
    private var positionValue: SchwarzEmobLatLng? = null
    private var snippetValue: String? = null
    private var titleValue: String? = null
    private var zIndexValue: Float? = null

    val alpha: Float?
        get() = alphaValue

    val icon: BitmapDescriptor?
        get() = iconValue

    val position: SchwarzEmobLatLng?
        get() = positionValue

    val snippet: String?
        get() = snippetValue

    val title: String?
        get() = titleValue

    val zIndex: Float?
        get() = zIndexValue

    fun setAlpha(alpha: Float): MarkerOptions2 {
        alphaValue = alpha
        return this
    }

    fun setIcon(icon: BitmapDescriptor): MarkerOptions2 {
        iconValue = icon
        return this
    }

    fun setPosition(schwarzEmobLatLng: SchwarzEmobLatLng): MarkerOptions2 {
        positionValue = schwarzEmobLatLng
        return this
    }

    /**
     * Unlike the other setters, snippet and title accept null, so an earlier value can be cleared.
     */
    fun setSnippet(snippet: String?): MarkerOptions2 {
        snippetValue = snippet
        return this
    }

    fun setTitle(title: String?): MarkerOptions2 {
        titleValue = title
        return this
    }

    fun setZIndex(zIndex: Float): MarkerOptions2 {
        zIndexValue = zIndex
        return this
    }
}
