// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): the inflatable form of
// DragView that the app's layouts and view bindings name.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class DragView_ extends DragView {

    public DragView_(Context context) {
        super(context);
    }

    public DragView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
