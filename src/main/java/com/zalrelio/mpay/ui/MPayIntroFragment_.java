/*
 * Wraps MPayIntroFragment so its collaborators and return point are set before the parent's
 * onCreate runs, and keeps its root view for id lookups. onCreate swaps in this fragment's
 * view-change notifier around setup and restores the old one afterwards. onViewCreated fires the
 * notifier once the parent has built the view. FragmentBuilder_ stores the return point in the
 * argument Bundle, and injectFragmentArguments_ reads it back.
 */
package com.zalrelio.mpay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.BrightnessManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType = "Mobile Payment", pageName = "", pageType = "MPAY Tutorial")
public final class MPayIntroFragment_
    extends MPayIntroFragment
    implements BeanHolder, HasViews
{

    /**
     * The key string and the MPayFragment.MPayReturnPoint type match MPayFragment_, so the same
     * return point value can be passed to either screen.
     */
    public static final String STARTING_POINT_ARG = "mpay_return_point";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null whenever no root view is held, that is before onCreateView and after
        // onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Helpers created during init_ or the parent's onCreate register with this fragment's
        // notifier. Restoring the previous notifier keeps later screens from sharing it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Dropping the root view prevents lookups on a destroyed view tree.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MPayIntroFragment_.FragmentBuilder_ builder() {
        return new MPayIntroFragment_.FragmentBuilder_();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    /**
     * The brightness manager is the only helper here that also receives the fragment. The rest
     * take only the activity context.
     */
    private void init_(Bundle savedInstanceState) {
        this.injectFragmentArguments_();
        viewManager = ViewManager_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        brightnessManager = BrightnessManager_.getInstance_(getActivity(), this);
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or without the key, startingPoint keeps the parent's value.
        if (args_!= null) {
            if (args_.containsKey(STARTING_POINT_ARG)) {
                startingPoint = ((MPayFragment.MPayReturnPoint) args_.getSerializable(STARTING_POINT_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayIntroFragment_.FragmentBuilder_, MPayIntroFragment>
    {


        @Override
        public MPayIntroFragment build() {
            // Building this subclass ensures init_ and argument injection run for fragments made
            // through the builder.
            MPayIntroFragment_ fragment_ = new MPayIntroFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayIntroFragment_.FragmentBuilder_ startingPoint(MPayFragment.MPayReturnPoint startingPoint) {
            args.putSerializable(STARTING_POINT_ARG, startingPoint);
            return this;
        }

    }

}
