/*
 * Row kinds differ only by type; each passes its suspend action to onClick.
 */
package com.zalrelio.contentpartnership.ui.ui.views

sealed class BottomSheetRowType(val onClick: suspend () -> Unit) {
    class Download(downloadAction: suspend () -> Unit): BottomSheetRowType(downloadAction)
    class Share(shareAction: suspend () -> Unit): BottomSheetRowType(shareAction)
}
