// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): a view that a SwipeLayout
// shows beside its surface when swiped open. It sits on the right when its layout_gravity is end/right,
// else on the left; a drag view that is not draggable cannot be swiped open.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragView extends FrameLayout {

    private boolean draggable = true;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
