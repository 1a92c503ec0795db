/*
 * Fragment subclass of PrivatraHolderFragment that sets viewManager and the shared viewModel
 * before the parent's onCreate runs. It keeps the inflated root view for id lookups and calls the
 * parent's init once the views exist. onCreate makes this fragment's notifier current around
 * init_, so registerOnViewChangedListener attaches the fragment to its own notifier. onViewCreated
 * then fires that notifier, which leads to onViewChanged and so to init. Instances come from
 * builder(), which copies the builder's arguments onto a new fragment.
 */
package com.zalrelio.privatra.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.privatra.PrivaTraPaymentViewModel_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivatraHolderFragment_
    extends PrivatraHolderFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class through putBean. getBean returns null for a class that was never
     * stored, and a second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
        // This is the single process-wide view model, so it outlives this fragment and is also
        // shared with PrivaTraManagerImpl_.
        viewModel = PrivaTraPaymentViewModel_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: init_ must run while this fragment's notifier is current. The previous
        // notifier is restored only after super.onCreate, so the swap stays local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times return null instead of failing.
        if (((contentView_) == null)) {
            return null;
        } else {
            return ((T) contentView_ .findViewById(id));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view tree be freed while the fragment instance is
        // kept.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated, so init in onViewChanged sees the finished
        // view hierarchy.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static PrivatraHolderFragment_.FragmentBuilder_ builder() {
        return new PrivatraHolderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PrivatraHolderFragment_.FragmentBuilder_, PrivatraHolderFragment>
    {


        @Override
        public PrivatraHolderFragment build() {
            PrivatraHolderFragment_ fragment_ = new PrivatraHolderFragment_();
            // args holds what was set on the builder. Setting the arguments here attaches them to
            // the new fragment, which keeps them if it is recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
