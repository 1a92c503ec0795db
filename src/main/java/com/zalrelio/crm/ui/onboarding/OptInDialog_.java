/*
 * Creates OptInDialog fragments whose target, close-button and bottom-sheet settings travel as
 * fragment arguments. The builder writes them into a Bundle under the three key constants, and
 * build attaches that Bundle to a new OptInDialog_. onCreate then copies them back into the
 * superclass's fields.
 */
package com.zalrelio.crm.ui.onboarding;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * AndroidAnnotations subclass of OptInDialog (written in the shape of its siblings): reads the
 * three fragment arguments that its builder sets.
 */
public final class OptInDialog_ extends OptInDialog {

    public final static String TARGET_ARG = "opt_in_target";
    public final static String HAS_CLOSE_BUTTON_ARG = "hasCloseButton";
    public final static String HAS_BOTTOM_SHEET_ARG = "hasBottomSheet";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so OptInDialog already sees the argument values there.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or a key the builder never set, the field keeps its default. For
        // example, builder().target(t).build() sets only target and leaves hasCloseButton and
        // hasBottomSheet as OptInDialog initializes them.
        if (args != null) {
            if (args.containsKey(TARGET_ARG)) {
                target = args.getString(TARGET_ARG);
            }
            if (args.containsKey(HAS_CLOSE_BUTTON_ARG)) {
                hasCloseButton = args.getBoolean(HAS_CLOSE_BUTTON_ARG);
            }
            if (args.containsKey(HAS_BOTTOM_SHEET_ARG)) {
                hasBottomSheet = args.getBoolean(HAS_BOTTOM_SHEET_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OptInDialog> {

        @Override
        public OptInDialog build() {
            OptInDialog_ fragment_ = new OptInDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ target(String target) {
            args.putString(TARGET_ARG, target);
            return this;
        }

        public FragmentBuilder_ hasCloseButton(boolean hasCloseButton) {
            args.putBoolean(HAS_CLOSE_BUTTON_ARG, hasCloseButton);
            return this;
        }

        public FragmentBuilder_ hasBottomSheet(boolean hasBottomSheet) {
            args.putBoolean(HAS_BOTTOM_SHEET_ARG, hasBottomSheet);
            return this;
        }
    }
}
