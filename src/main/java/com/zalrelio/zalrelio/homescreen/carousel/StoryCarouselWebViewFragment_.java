/*
 * FragmentBuilder_.build() creates the subclass, so this onCreate override runs for any fragment
 * obtained through builder(). The override fetches its beans from the host activity before the
 * superclass handles creation.
 */
package com.zalrelio.zalrelio.homescreen.carousel;

import android.os.Bundle;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The AndroidAnnotations subclass of StoryCarouselWebViewFragment: its two beans (loading
 * animation, view manager) are set before super.onCreate; create it through builder(), then set
 * its url.
 */
public final class StoryCarouselWebViewFragment_
    extends StoryCarouselWebViewFragment
{

    public static StoryCarouselWebViewFragment_.FragmentBuilder_ builder() {
        return new StoryCarouselWebViewFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Both beans are fetched with the host activity as context; onCreate follows attach in the
        // fragment lifecycle.
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first so the fields are set for whatever the superclass's onCreate does; init_
        // does not read savedInstanceState.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StoryCarouselWebViewFragment_.FragmentBuilder_, StoryCarouselWebViewFragment>
    {

        @Override
        public StoryCarouselWebViewFragment build() {
            StoryCarouselWebViewFragment_ fragment_ = new StoryCarouselWebViewFragment_();
            // args is the bundle gathered by the builder's setters; it becomes the fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
