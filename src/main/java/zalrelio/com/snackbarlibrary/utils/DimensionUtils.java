package zalrelio.com.snackbarlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Class for conversion of DP to PX
 */

public abstract class DimensionUtils {

    /**
     * @return pixel value for the given dp on current screen
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by densityDpi / 160 and truncates, so 10 dp at 420 dpi is 26.25 and becomes 26
        // px.
        int px = (int) (dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
}
