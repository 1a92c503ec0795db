package com.zalrelio.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment subclass that injects the pageData argument into HelpPageFragment;
 * create it through builder().
 */
public final class HelpPageFragment_
    extends HelpPageFragment
    implements BeanHolder, HasViews
{
    public final static String PAGE_DATA_ARG = "pageData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view from super.onCreateView; null outside the view lifetime, which
     * internalFindViewById relies on.
     */
    private View contentView_;

    @SuppressWarnings("unused")
    public static HelpPageFragment_.FragmentBuilder_ builder() {
        return new HelpPageFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only for the duration of init_ and super.onCreate,
        // then restores the previous static one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The arguments are set before super.onCreate so the base class can use
        // them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view so the fragment does not keep it alive.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T instance) {
        beans_.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // An absent key keeps the default HelpPageFragment gives that field.
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = args.getParcelable(PAGE_DATA_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HelpPageFragment_.FragmentBuilder_, HelpPageFragment>
    {

        @Override
        public HelpPageFragment build() {
            HelpPageFragment_ fragment_ = new HelpPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HelpPageFragment_.FragmentBuilder_ pageData(HelpData pageData) {
            args.putParcelable(PAGE_DATA_ARG, pageData);
            return this;
        }

    }

}
