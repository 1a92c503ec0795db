// Stand-in for the data binding library's adapters (androidx.databinding:databinding-adapters, not served here):
// sets a CompoundButton's checked state when it differs.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
