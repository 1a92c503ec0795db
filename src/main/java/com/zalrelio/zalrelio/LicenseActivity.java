/*
 * Shows the licence list in a LibsSupportFragment under a back button. The fragment is built on
 * the first resume and kept in a field, and each onResume makes sure it is added, attached or
 * shown. Back presses go to ViewManager first, and the activity finishes only when back() returns
 * false.
 */
package com.zalrelio.zalrelio;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalrelio.uicore.navigation.ViewManager;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import zalrelio.com.analytics.analytics.AnalyticsEventController;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@TrackState(featureType = "Legal", pageName = "licenses",
        pageType = "Legal Details Page")
@TrackDependOnLifecycle
@EActivity(R.layout.activity_licences)
public class LicenseActivity extends AppCompatActivity {
    @Bean
    protected ViewManager mViewManager;
    @Bean
    protected AnalyticsEventController mAnalyticsEventController;
    private LibsSupportFragment mLibsSupportFragment;

    private String getLibsSupportFragmentTag() {
        return mLibsSupportFragment.getClass().getSimpleName();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The listener is wired here, so it is set whenever a layout is inflated through this
        // overload, right after inflation.
        findViewById(R.id.back_btn).setOnClickListener((v) -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // init must run first, because the tag helper dereferences the fragment field.
        init();
        showLibsSupportFragment();
    }

    /** Creates the libs support fragment (only once) */
    private void init() {
        if (mLibsSupportFragment == null) {
            mLibsSupportFragment = new LibsBuilder().withFields(R.string.class.getFields()).supportFragment();
        }
    }

    private void showLibsSupportFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag is the fragment's simple class name, and the lookup keeps repeated resumes from
        // adding a second copy. When the fragment is present and neither detached nor hidden, the
        // committed transaction is empty.
        if (getSupportFragmentManager().findFragmentByTag(getLibsSupportFragmentTag()) == null) {
            ft.add(R.id.content_frame_licences, mLibsSupportFragment,
                    getLibsSupportFragmentTag()).addToBackStack(getLibsSupportFragmentTag());
        } else if (mLibsSupportFragment.isDetached()) {
            ft.attach(mLibsSupportFragment);
        } else if (mLibsSupportFragment.isHidden()) {
            ft.show(mLibsSupportFragment);
        }

        ft.commit();
        // Runs the commit at once, so the fragment is in place before onResume returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        // ViewManager gets the first chance to handle back, and the activity closes only when it
        // reports false.
        if (!mViewManager.back()) {
            finish();
        }
    }
}
