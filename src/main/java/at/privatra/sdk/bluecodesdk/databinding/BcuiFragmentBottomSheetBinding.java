/*
 * Binds the bcui_fragment_bottom_sheet layout to typed fields. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind finds
 * seven children by id in a fixed order and uses the LinearLayout root itself for the root field,
 * so root and getRoot() return the same view. The first id not found ends the lookup with a
 * NullPointerException naming that resource.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

import com.google.android.material.card.MaterialCardView;

public final class BcuiFragmentBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final MaterialCardView contentRoot;
    @NonNull
    public final ImageView icon;
    /**
     * Same instance as rootView; bind takes it by cast, not by an id lookup.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public static BcuiFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its XML layout_ attributes and
        // leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.bcui_fragment_bottom_sheet, parent, false);
        // If attachToParent is true, parent must be non-null or this line throws
        // NullPointerException.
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

    private BcuiFragmentBottomSheetBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView backButton,
            @NonNull ImageView closeButton,
            @NonNull FrameLayout content,
            @NonNull MaterialCardView contentRoot,
            @NonNull ImageView icon,
            @NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.content = content;
        this.contentRoot = contentRoot;
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BcuiFragmentBottomSheetBinding bind(@NonNull View rootView) {
        // A missing required view jumps to the error below with its id.
        int id;
        missingId: {
            // Order decides which id is reported: if closeButton and title are both missing, the
            // message names closeButton, because the lookup stops at the first gap.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentRoot;
            MaterialCardView contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast sits between the icon and title lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException only after the first five children were found,
            // while a missing earlier child throws NullPointerException first.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new BcuiFragmentBottomSheetBinding((LinearLayout) rootView, backButton, closeButton, content, contentRoot, icon, root, title, toolbar);
        }
        // getResourceName renders the id as package:type/entry, so the message ends in id/toolbar
        // when the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
