/*
 * Extends ConcessionaireDetailFragment with argument injection, bean lookup and view-change
 * notification. FragmentBuilder_ stores the concessionaire in the arguments bundle under
 * CONCESSIONAIRE_ARG. onCreate later reads that value back into the concessionaire field and
 * fetches the image loader and view manager, and it does this before the superclass onCreate runs.
 * onCreateView keeps the returned root so internalFindViewById can search it, onViewCreated then
 * notifies listeners, and onDestroyView drops the root again.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.zalrelio.storefinder.detail.model.StoreConcessionaire;
import com.zalrelio.ui.image.ImageLoader_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionaireDetailFragment_
    extends ConcessionaireDetailFragment
    implements BeanHolder, HasViews
{

    /**
     * The builder writes under this constant, but injectFragmentArguments_ reads the same text as
     * a literal, so renaming the key means changing both places.
     */
    public final static String CONCESSIONAIRE_ARG = "concessionaire";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // Both lookups pass getActivity(), so they rely on the fragment being attached, which is
        // already true by the time onCreate runs.
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without the builder has no bundle, so concessionaire keeps its
        // current value; if the key is present but maps to null, the field is set to null.
        if (args_!= null) {
            if (args_.containsKey("concessionaire")) {
                concessionaire = ((StoreConcessionaire) args_.getSerializable("concessionaire"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T > T getBean(Class<T> beanClass) {
        // Returns null for any class never stored through putBean; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, any static listener registration made during init_ or
        // the superclass onCreate goes to it; the old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a fragment that outlives its view, for example on the back stack, does not
        // keep the destroyed view hierarchy reachable.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static ConcessionaireDetailFragment_ .FragmentBuilder_ builder() {
        return new ConcessionaireDetailFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConcessionaireDetailFragment>
    {


        @Override
        public ConcessionaireDetailFragment build() {
            ConcessionaireDetailFragment_ fragment_ = new ConcessionaireDetailFragment_();
            // args is the bundle filled by the setter methods; it is attached here, before the
            // fragment is ever added.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConcessionaireDetailFragment_ .FragmentBuilder_ concessionaire(StoreConcessionaire concessionaire) {
            args.putSerializable(CONCESSIONAIRE_ARG, concessionaire);
            return this;
        }

    }

}
