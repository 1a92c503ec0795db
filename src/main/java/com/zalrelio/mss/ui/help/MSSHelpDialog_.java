/*
 * Creates the help dialog fragment with its title and intro data, and fills in its fields when the
 * platform creates it. FragmentBuilder_ puts the title and intro pages into an arguments Bundle.
 * onCreate reads them back into dialogTitle and introData and fetches the analytics controller
 * before the parent's onCreate runs. The inflated view is held in contentView_ from onCreateView
 * until onDestroyView, and internalFindViewById searches only inside that view.
 */
package com.zalrelio.mss.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.intro.IntroPageDataList;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSHelpDialog_
    extends MSSHelpDialog
    implements HasViews, BeanHolder
{

    /**
     * Made the current notifier while onCreate runs, and fired in onViewCreated once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Null before onCreateView and after onDestroyView, so internalFindViewById returns null in
     * those periods.
     */
    private View contentView_;
    /**
     * These keys must match the literal strings the builder writes, or the arguments are never
     * read back.
     */
    public final static String DIALOG_TITLE_ARG = "dialogTitle";
    public final static String INTRO_DATA_ARG = "introData";

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        return (T) beans_.get(beanClazz);
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while creation runs, then restores whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the title, intro data and analytics controller are already
        // set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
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

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or with a key missing, the matching field keeps its existing value.
        if (args!= null) {
            if (args.containsKey(DIALOG_TITLE_ARG)) {
                dialogTitle = args.getString(DIALOG_TITLE_ARG);
            }
            if (args.containsKey(INTRO_DATA_ARG)) {
                introData = args.getParcelable(INTRO_DATA_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent has handled the view, so listeners see a fully set-up
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MSSHelpDialog_ .FragmentBuilder_ builder() {
        return new MSSHelpDialog_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <MSSHelpDialog_ .FragmentBuilder_, MSSHelpDialog>
    {


        public MSSHelpDialog build() {
            MSSHelpDialog_ fragment_ = new MSSHelpDialog_();
            // Each call returns a new fragment, declared as MSSHelpDialog but always of this
            // subclass.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MSSHelpDialog_ .FragmentBuilder_ dialogTitle(String dialogTitle) {
            args.putString("dialogTitle", dialogTitle);
            return this;
        }

        public MSSHelpDialog_ .FragmentBuilder_ introData(IntroPageDataList introData) {
            args.putParcelable("introData", introData);
            return this;
        }

    }

}
