/*
 * Hosts the help and contact screen. On resume it places the help fragment into the root content
 * frame through the view manager, and the toolbar sits under the root frame view. Back presses go
 * to the view manager first, and the activity closes only when the view manager's back() returns
 * false.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.activities;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactFragment_;
import com.zalrelio.uicore.baseview.KlActivity;
import com.zalrelio.uicore.navigation.ViewManager;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity(R.layout.activity_help_and_contact)
public class HelpAndContactActivity extends KlActivity {

    /**
     * Filled by AndroidAnnotations. HelpAndContactActivity_ assigns it before super.onCreate, so
     * it is set by the time onResume uses it.
     */
    @Bean
    protected ViewManager mViewManager;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the help fragment is only pushed while the root frame is empty.
        if (getSupportFragmentManager().findFragmentById(getRootFrame()) == null) {
            mViewManager.showOnTop(HelpAndContactFragment_.builder().build());
        }
    }

    @Override
    public Integer getRootFrame() {
        return R.id.content_frame_help_and_contact;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Nullable
    @Override
    public ViewGroup getToolbarParentView() {
        return findViewById(R.id.root_frame);
    }

    @Override
    public void onBackPressed() {
        // A true result from back() leaves the activity open; only false reaches finish().
        if (!mViewManager.back()) {
            finish();
        }
    }
}
