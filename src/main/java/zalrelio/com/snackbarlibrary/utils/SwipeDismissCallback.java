/*
 * Base swipe callback with dragging disabled and swiping allowed left or right.
 */
package zalrelio.com.snackbarlibrary.utils;

import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class SwipeDismissCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeDismissCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

}
