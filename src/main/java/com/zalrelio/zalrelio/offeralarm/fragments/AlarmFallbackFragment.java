/*
 * Shows the alarm_fallback_fragment layout with the offer alarm title in the toolbar, and a tap on
 * btn_login asks LoginHelper to start the login flow.
 */
package com.zalrelio.zalrelio.offeralarm.fragments;

import androidx.fragment.app.Fragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.alarm_fallback_fragment)
public class AlarmFallbackFragment extends Fragment implements KlFragment, ToolbarModification.TText {

    @Bean
    protected LoginHelper mLoginHelper;

    @Override
    public String getFragmentTag() {
        // Uses the class name as the tag, so every instance shares the same tag.
        return AlarmFallbackFragment.class.getName();
    }

    /**
     * Left empty because this screen has no data to load.
     */
    @Override
    public void loadData() {

    }

    @Override
    public String getToolbarText() {
        return getString(R.string.offer_alarm);
    }

    @Override
    public int getToolbarTextColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Click(R.id.btn_login)
    public void loginClicked() {
        mLoginHelper.startLoginFlow();
    }
}
