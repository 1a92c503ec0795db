package zalrelio.com.andcircularselect.data;

import android.content.Context;
import android.view.View;

/**
 * One entry of a {@link zalrelio.com.andcircularselect.CircularSelect}: the view it shows on the circle.
 */
public abstract class DataView {

    public abstract View createView(Context context);
}
