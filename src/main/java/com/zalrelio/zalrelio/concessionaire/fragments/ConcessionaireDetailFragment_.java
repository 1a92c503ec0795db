/*
 * Fragment for a concessionaire's detail page that fills its fields before the superclass onCreate
 * runs. init_ reads the serialized StoreConcessionaire from the arguments, then sets the image
 * loader, view manager and analytics helper. The content view returned by the superclass is kept
 * so internalFindViewById can search it, and is cleared when the view is destroyed. Callers create
 * it through FragmentBuilder_, which stores the concessionaire under the key that init_ reads
 * back.
 */
package com.zalrelio.zalrelio.concessionaire.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.zalrelio.concessionaire.analytics.ConcessionaireAnalyticsUtil_;
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire;
import com.zalrelio.ui.image.ImageLoader_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType = "Stores", pageType = "Concessionaire Detail", pageName = "{storeId}:{storeLocation}:{concessionaireName}")
@TrackDependOnLifecycle(delayed = true)
public final class ConcessionaireDetailFragment_
    extends ConcessionaireDetailFragment
    implements BeanHolder, HasViews
{

    /**
     * Holds the same key literal that injectFragmentArguments_ and the builder use, so all three
     * must stay matching.
     */
    public static final String CONCESSIONAIRE_ARG = "concessionaire";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ConcessionaireDetailFragment_.FragmentBuilder_ builder() {
        return new ConcessionaireDetailFragment_.FragmentBuilder_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate so the superclass can already use them there.
        // This fragment's notifier is current in the meantime, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        viewManager = ViewManager_.getInstance_(getActivity());
        concessionaireAnalyticsUtil = ConcessionaireAnalyticsUtil_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners on this fragment's notifier hear about the view only after the superclass
        // onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves concessionaire as it was, and null arguments skip injection
            // entirely.
            if (args_.containsKey("concessionaire")) {
                concessionaire = ((StoreConcessionaire) args_.getSerializable("concessionaire"));
            }
        }
    }

    @Override
    public <T> void putBean(Class<T> clazz, T t) {
        beans_.put(clazz, t);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null for a class never passed to putBean; the cast is unchecked.
        return ((T) beans_.get(clazz));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ConcessionaireDetailFragment_.FragmentBuilder_, ConcessionaireDetailFragment>
    {


        @Override
        public ConcessionaireDetailFragment build() {
            ConcessionaireDetailFragment_ fragment_ = new ConcessionaireDetailFragment_();
            // The builder's args bundle becomes the fragment's arguments, which are read back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConcessionaireDetailFragment_.FragmentBuilder_ concessionaire(StoreConcessionaire concessionaire) {
            args.putSerializable("concessionaire", concessionaire);
            return this;
        }

    }

}
