/*
 * Adds AndroidAnnotations wiring to the tutorial fragment. It injects the view manager bean before
 * the parent's onCreate, keeps the inflated content view so views can be looked up by id, and
 * fires its own view-changed notifier once the view exists. During onCreate its notifier is made
 * the current one, so anything created there registers with it, and the previous notifier is put
 * back afterwards. A nested builder creates instances that carry the builder's arguments.
 */
package com.zalrelio.mpay.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayTutorialFragment_ extends MPayTutorialFragment
    implements BeanHolder, HasViews
{

    /**
     * Listeners registered while this notifier is current are called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Creates the fragment through the builder, so arguments set on the builder end up in the
     * fragment's arguments bundle.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the parent can already use viewManager there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search this fragment's view; it stays null if the
        // parent returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View binding starts only after the parent has handled the created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups made after the view is gone return null instead of searching a
        // detached hierarchy.
        contentView_ = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for any class never stored with putBean; a second putBean with the same
        // class replaces the earlier bean.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MPayTutorialFragment>
    {


        @Override
        public MPayTutorialFragment build() {
            MPayTutorialFragment_ fragment_ = new MPayTutorialFragment_();
            // args is the bundle the builder collected.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
