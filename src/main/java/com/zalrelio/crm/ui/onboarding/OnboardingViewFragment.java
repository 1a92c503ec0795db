/*
 * Fragment for a single carousel page. onCreateView builds an OnboardingImageView in code, and
 * once the views are ready init fills it from the OnboardingData argument.
 */
package com.zalrelio.crm.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment public class OnboardingViewFragment extends Fragment {

  //region Views
  private OnboardingImageView mOnboardingView;
  //endregion

  //region Arguments
  @FragmentArg protected OnboardingData mOnboardingData;
  //endregion

  //region Prepare Data
  @AfterViews protected void init() {
    // Relies on onCreateView having set mOnboardingView and on the page data argument being
    // present.
    mOnboardingView.setText(mOnboardingData.getText());
    mOnboardingView.setTitle(mOnboardingData.getTitle());
    mOnboardingView.setImage(mOnboardingData.getResource());
  }
  //endregion

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // build inflates the layout at once, so the child views exist before init fills them.
    mOnboardingView = OnboardingImageView_.build(getContext());
    return mOnboardingView;
  }
}
