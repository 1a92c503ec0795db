/*
 * Subclass of SwitchBackendFragment that fills in its dependencies and view lookup around the
 * fragment lifecycle. onCreate installs this fragment's own view-change notifier, sets the input
 * method manager, settings persister and view manager fields, runs the parent's onCreate, and then
 * restores the previous notifier. onCreateView keeps the returned root so internalFindViewById can
 * search it. onViewCreated tells registered listeners that views exist, and onDestroyView drops
 * the root again. The nested builder makes instances with the collected arguments attached.
 */
package com.zalrelio.zalrelio.profile.mockoon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class SwitchBackendFragment_
        extends SwitchBackendFragment
        implements HasViews, BeanHolder {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();

    private void init_(Bundle savedInstanceState) {
        // getActivity() is the hosting activity here, because init_ runs only from onCreate, which
        // follows attachment; the service lookup result is cast without a check.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.settingsPersister = SettingsPersister_.getInstance_(getActivity());
        this.viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made while the parent's onCreate runs go to this fragment's notifier; the
        // old notifier is put back at the end so outside code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent's onCreate already sees the injected fields
        // set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until a new view is created, instead of
        // searching a discarded hierarchy.
        this.contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after the parent's onViewCreated, so listeners can look up views that
        // already exist in contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SwitchBackendFragment> {

        @Override
        public SwitchBackendFragment build() {
            SwitchBackendFragment_ fragment_ = new SwitchBackendFragment_();
            // args holds whatever was put into the builder before build(); the new fragment
            // receives that bundle as its arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
