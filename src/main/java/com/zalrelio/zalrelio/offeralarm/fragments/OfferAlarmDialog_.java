package com.zalrelio.zalrelio.offeralarm.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The subclass OfferAlarmFragment builds; the dialog has no beans or arguments to inject.
 */
public final class OfferAlarmDialog_ extends OfferAlarmDialog {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OfferAlarmDialog> {

        @Override
        public OfferAlarmDialog build() {
            OfferAlarmDialog_ fragment_ = new OfferAlarmDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
