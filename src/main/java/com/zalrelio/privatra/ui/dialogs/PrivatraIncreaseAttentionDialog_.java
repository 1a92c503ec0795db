/*
 * Subclasses PrivatraIncreaseAttentionDialog to set its facade, view manager, QR code parser and
 * persistence manager before the parent's onCreate. It also keeps the root view returned by the
 * parent so ids can be looked up in it. Unlike the holder fragment it does not listen for view
 * changes itself. onViewCreated still fires its own notifier for any listener that registered with
 * it during onCreate. builder() returns a FragmentBuilder whose build copies the collected
 * arguments onto a new dialog.
 */
package com.zalrelio.privatra.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.privatra.PrivaTraPersistenceManager_;
import com.zalrelio.privatra.facade.PrivaTraFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.qr.KQRCodeParser_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivatraIncreaseAttentionDialog_
    extends PrivatraIncreaseAttentionDialog
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class. getBean gives null for an unknown class, and putting the same
     * class again overwrites the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        privaTraFacade = PrivaTraFacade_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        kqrCodeParser = KQRCodeParser_.getInstance_(getActivity(), this);
        // A fresh persistence manager is created with this dialog as its root fragment, so each
        // dialog has its own instance rather than a shared one.
        privaTraPersistenceManager = PrivaTraPersistenceManager_.getInstance_(getActivity(), this);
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
        // This dialog's notifier is current during init_ and super.onCreate, so beans built there
        // can register with it. Restoring the previous notifier afterwards keeps the swap limited
        // to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, which is before onCreateView and after onDestroyView.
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
        // Clearing the field after the parent tears down the view stops later lookups from
        // reaching a detached view tree.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is fired after the parent's onViewCreated, so any registered listener sees the
        // completed view.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static PrivatraIncreaseAttentionDialog_.FragmentBuilder_ builder() {
        return new PrivatraIncreaseAttentionDialog_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PrivatraIncreaseAttentionDialog_.FragmentBuilder_, PrivatraIncreaseAttentionDialog>
    {


        @Override
        public PrivatraIncreaseAttentionDialog build() {
            PrivatraIncreaseAttentionDialog_ fragment_ = new PrivatraIncreaseAttentionDialog_();
            // args carries whatever was set on the builder. Setting the arguments before the
            // dialog is shown keeps them with it across recreation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
