/*
 * Keeps the open bottom sheets on a stack whose top is the current model. Pushing and popping
 * notify the affected model. Clearing and will-dismiss notify every stacked model.
 */
package at.privatra.sdk.bluecodesdk.business.bottomsheet

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel

import java.util.EmptyStackException
import java.util.Stack

class BottomSheetRepositoryImpl: BottomSheetRepository {
    private val bottomSheetStack: Stack<BottomSheetModel> = Stack()

    override fun clearBottomSheets() {
        // Iterates a copy, oldest sheet first, so a callback that changes the stack cannot disturb
        // the loop.
        bottomSheetStack.toList().forEach {
            it.onBottomSheetDismissed?.invoke()
        }
        bottomSheetStack.clear()
    }

    override fun getModel(): BottomSheetModel? {
        return if (bottomSheetStack.isEmpty()) return null else bottomSheetStack.peek()
    }

    override fun onWillDismiss() {
        bottomSheetStack.toList().forEach {
            it.onBottomSheetWillDismiss?.invoke()
        }
    }

    override fun popBottomSheet() {
        val model = getModel()
        // The popped callback runs while the sheet is still on top. An empty stack skips both the
        // callback and the pop.
        model?.onBottomSheetPopped?.invoke()
        try {
            bottomSheetStack.pop()
        } catch (exception: EmptyStackException) {
            // popping an empty stack is ignored
        }
    }

    override fun pushBottomSheet(model: BottomSheetModel) {
        bottomSheetStack.push(model)
        model.onBottomSheetOpened()
    }
}
