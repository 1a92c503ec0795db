// Stand-in for the data binding library's adapters (androidx.databinding:databinding-adapters, not served here):
// sets a RatingBar's rating when it differs.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
