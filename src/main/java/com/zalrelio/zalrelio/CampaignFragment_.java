package com.zalrelio.zalrelio;

import android.os.Bundle;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The AndroidAnnotations subclass of CampaignFragment: its two beans (loading animation, view
 * manager) are set before super.onCreate; create it through builder(), then set its url.
 */
public final class CampaignFragment_
    extends CampaignFragment
{

    public static CampaignFragment_.FragmentBuilder_ builder() {
        return new CampaignFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CampaignFragment_.FragmentBuilder_, CampaignFragment>
    {

        @Override
        public CampaignFragment build() {
            CampaignFragment_ fragment_ = new CampaignFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
