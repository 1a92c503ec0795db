/*
 * Binds the bcui_fragment_privatra layout. The inflate overloads create the tree, attach it to a
 * parent only on request, and pass its root to bind, which fills seven public fields. Six of those
 * fields come from id lookups in a fixed order. The first id not found ends binding with a
 * NullPointerException that names it. vasWebView is typed as a FragmentContainerView, not as a web
 * view class.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds the main fragment layout. privaTraFragment is the root CoordinatorLayout itself, not a
 * child, and it sits alongside six required children.
 */
public final class BcuiFragmentPrivatraBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout privaTraFragment;
    /**
     * Typed as AppCompatButton; the assignment in bind casts to that type, so another view class
     * under this id throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton dragHandleView;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final MaterialCardView vasContainer;
    /**
     * A FragmentContainerView holds fragments placed into it; this binding only finds it and adds
     * nothing to it.
     */
    @NonNull
    public final FragmentContainerView vasWebView;

    @NonNull
    public static BcuiFragmentPrivatraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into LayoutParams, and the
        // tree is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentPrivatraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the CoordinatorLayout root that bind casts;
        // with true it would return the parent instead.
        View root = inflater.inflate(R.layout.bcui_fragment_privatra, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private BcuiFragmentPrivatraBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull CoordinatorLayout privaTraFragment,
            @NonNull AppCompatButton dragHandleView,
            @NonNull FrameLayout footerContainer,
            @NonNull FrameLayout fragmentContainer,
            @NonNull FrameLayout headerContainer,
            @NonNull MaterialCardView vasContainer,
            @NonNull FragmentContainerView vasWebView) {
        this.rootView = rootView;
        this.privaTraFragment = privaTraFragment;
        this.dragHandleView = dragHandleView;
        this.footerContainer = footerContainer;
        this.fragmentContainer = fragmentContainer;
        this.headerContainer = headerContainer;
        this.vasContainer = vasContainer;
        this.vasWebView = vasWebView;
    }

    @NonNull
    public static BcuiFragmentPrivatraBinding bind(@NonNull View rootView) {
        // A missing required view jumps to the error below with its id.
        int id;
        missingId: {
            // The root carries the privaTraFragment id, so it is cast rather than searched for. A
            // root that is not a CoordinatorLayout throws ClassCastException here, before any
            // child lookup.
            CoordinatorLayout privaTraFragment = (CoordinatorLayout) rootView;

            // First of the six ordered lookups; if dragHandleView and vasWebView are both missing,
            // the message names dragHandleView.
            id = R.id.dragHandleView;
            AppCompatButton dragHandleView = ViewBindings.findChildViewById(rootView, id);
            if (dragHandleView == null) {
                break missingId;
            }

            id = R.id.footerContainer;
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.vasContainer;
            MaterialCardView vasContainer = ViewBindings.findChildViewById(rootView, id);
            if (vasContainer == null) {
                break missingId;
            }

            id = R.id.vasWebView;
            // Checked last, so every other child has already been found by the time this lookup
            // can fail.
            FragmentContainerView vasWebView = ViewBindings.findChildViewById(rootView, id);
            if (vasWebView == null) {
                break missingId;
            }

            // rootView and privaTraFragment are the same instance.
            return new BcuiFragmentPrivatraBinding((CoordinatorLayout) rootView, privaTraFragment, dragHandleView, footerContainer, fragmentContainer, headerContainer, vasContainer, vasWebView);
        }
        // getResourceName gives package:type/entry, so the message ends in id/vasContainer when
        // that card is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
