// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): the inflatable form of
// SwipeLayout that the app's layouts and view bindings name.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeLayout_ extends SwipeLayout {

    public SwipeLayout_(Context context) {
        super(context);
    }

    public SwipeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
