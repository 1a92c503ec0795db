// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): the inflatable form of
// SurfaceView that the app's layouts and view bindings name.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class SurfaceView_ extends SurfaceView {

    public SurfaceView_(Context context) {
        super(context);
    }

    public SurfaceView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
