// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): the front view of a
// SwipeLayout, moved sideways by a swipe to uncover a DragView.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SurfaceView extends FrameLayout {

    public SurfaceView(Context context) {
        super(context);
    }

    public SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
