/*
 * Events the write-code screen passes to its presenter's onAction.
 */
package dorvatix.writecode

internal sealed class WriteCodeAction {

    data class OnClickSubmitButton(val code: String) : WriteCodeAction()

    object BackPressed : WriteCodeAction()

    object ScreenShown : WriteCodeAction()
}
