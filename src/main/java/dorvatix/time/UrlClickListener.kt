package dorvatix.time

/**
 * Told of a tap on a link inside a text (UrlClickSpan hands on the link's URL).
 */
interface UrlClickListener {
    fun onUrlClick(url: String)
}
