/*
 * Actions the write-code screen sends to its presenter's handle method.
 */
package dorvatix.state

sealed class WriteCodeAction {
    object LoadAction: WriteCodeAction()
    object BackAction: WriteCodeAction()
    data class OnClickSubmitButton(val code: String): WriteCodeAction()
}
