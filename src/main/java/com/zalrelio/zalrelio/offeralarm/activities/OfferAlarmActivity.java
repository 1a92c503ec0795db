/*
 * Hosts the offer alarm screens in one activity, with ViewManager stacking fragments inside
 * content_frame_offer_alarm below a visible toolbar. On resume it shows OfferAlarmFragment_ when
 * the stack is empty. The back callback pops fragments while more than one remains, and otherwise
 * finishes the task.
 */
package com.zalrelio.zalrelio.offeralarm.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offeralarm.fragments.OfferAlarmFragment_;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.hilt.android.AndroidEntryPoint;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@AndroidEntryPoint
@EActivity(R.layout.activity_offer_alarm)
public class OfferAlarmActivity extends Hilt_OfferAlarmActivity {

    @Bean
    protected ViewManager mViewManager;

    @Override
    public Integer getRootFrame() {
        return R.id.content_frame_offer_alarm;
    }

    @Override
    @Nullable
    public ViewGroup getToolbarParentView() {
        return findViewById(R.id.root_frame);
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With two or more entries, back() is tried first, and if it reports failure the
                // stack is cleared and the task removed. With one or zero entries, pressing back
                // closes the task instead of leaving an empty frame.
                if (mViewManager.getBackStackCount() > 1) {
                    if (!mViewManager.back()) {
                        mViewManager.clearViewStack();
                        finishAndRemoveTask();
                    }
                } else {
                    finishAndRemoveTask();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so an emptied stack is refilled, while a stack that still holds a
        // fragment gets no duplicate.
        if (mViewManager.getBackStackCount() < 1) {
            mViewManager.showOnTop(OfferAlarmFragment_.builder().build());
        }
    }
}
