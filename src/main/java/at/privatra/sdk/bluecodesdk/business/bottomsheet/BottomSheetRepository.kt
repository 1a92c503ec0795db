/*
 * Contract for holding bottom sheet models, with push, pop and clear operations; getModel's result
 * is nullable.
 */
package at.privatra.sdk.bluecodesdk.business.bottomsheet

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel

interface BottomSheetRepository {
    fun getModel(): BottomSheetModel?
    fun pushBottomSheet(model: BottomSheetModel)
    fun popBottomSheet()
    fun clearBottomSheets()
    fun onWillDismiss()
}
