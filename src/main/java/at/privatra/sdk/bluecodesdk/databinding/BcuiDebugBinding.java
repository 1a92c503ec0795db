/*
 * Binds the bcui_debug layout: a LinearLayout root that holds a TextView with id text and an
 * EditText with id value. Both inflate overloads build the tree and hand its root to bind, which
 * finds the two children and keeps them in final fields. bind can also wrap a tree that was
 * inflated elsewhere. A missing child raises NullPointerException naming its resource, and a root
 * that is not a LinearLayout raises ClassCastException.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

public final class BcuiDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final EditText value;

    @NonNull
    public static BcuiDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attachToRoot stays false so the call
        // returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.bcui_debug, parent, false);
        // Asking to attach with a null parent throws NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private BcuiDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
            @NonNull EditText value) {
        this.rootView = rootView;
        this.text = text;
        this.value = value;
    }

    @NonNull
    public static BcuiDebugBinding bind(@NonNull View rootView) {
        // A missing required view jumps to the error below with its id.
        int id;
        missingId: {
            // Lookups run in order, so if both children are missing the message names text.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.value;
            EditText value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new BcuiDebugBinding((LinearLayout) rootView, text, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
