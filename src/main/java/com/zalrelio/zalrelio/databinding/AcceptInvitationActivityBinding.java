/*
 * Declares the data-binding holder for the accept_invitation_activity layout: six typed, non-null
 * view references filled in by a subclass constructor, plus static entry points that either
 * inflate that layout or bind an already inflated view. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take an explicit component.
 * Those overloads then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public abstract class AcceptInvitationActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAcceptInvite;

  @NonNull
  public final FrameLayout fragmentContainerAcceptInvitation;

  @NonNull
  public final LinearLayout layNotLoggedIn;

  @NonNull
  public final FrameLayout layPlaceholder;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView txAbort;

  /**
   * Subclasses pass in the views already looked up from the layout. _localFieldCount is the number
   * of observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected AcceptInvitationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAcceptInvite, FrameLayout fragmentContainerAcceptInvitation,
      LinearLayout layNotLoggedIn, FrameLayout layPlaceholder, FrameLayout rootLayout,
      TextView txAbort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptInvite = btnAcceptInvite;
    this.fragmentContainerAcceptInvitation = fragmentContainerAcceptInvitation;
    this.layNotLoggedIn = layNotLoggedIn;
    this.layPlaceholder = layPlaceholder;
    this.rootLayout = rootLayout;
    this.txAbort = txAbort;
  }

  @NonNull
  public static AcceptInvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcceptInvitationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcceptInvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcceptInvitationActivityBinding>inflateInternal(inflater, R.layout.accept_invitation_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcceptInvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AcceptInvitationActivityBinding>inflateInternal(inflater, R.layout.accept_invitation_activity, null, false, component);
  }

  public static AcceptInvitationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptInvitationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from accept_invitation_activity, because
    // ViewDataBinding.bind uses that layout id to choose the binding implementation.
    return (AcceptInvitationActivityBinding)bind(component, view, R.layout.accept_invitation_activity);
  }
}
