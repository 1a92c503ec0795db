/*
 * Keeps one app-wide handle on the current activity and fragment manager, and swaps KlFragment
 * screens inside a single root frame through a ViewChanger. init must run first: it checks the
 * context, stores weak references and builds the ViewChanger, and until then changeView does
 * nothing and getActiveKlFragment returns null. back tries, in order, a registered replacement
 * fragment, the activity's own back handling, the top fragment's own back handling, and finally
 * the ViewChanger stack.
 */
package com.zalrelio.uicore.navigation;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.ui.navigation.FragmentContext;
import com.zalrelio.ui.navigation.KCardRenderable;
import com.zalrelio.ui.exception.ContextNotSupportedException;
import com.zalrelio.ui.util.SystemUtil;
import com.zalrelio.util.logging.RemoteLogger;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * One shared instance for the whole app, so the activity and fragment manager are held only weakly
 * to let a finished screen be collected.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ViewManager {
    private static final String TAG = ViewManager.class.getSimpleName();

    private WeakReference<Activity> mNoneKlActivityRef;
    private WeakReference<AppCompatActivity> mActivityRef;
    /**
     * Manager passed to init, used whenever the activity is not a KCardRenderable.
     */
    private WeakReference<FragmentManager> mFragmentManagerRef;

    private BottomNavigation mHandler;

    /**
     * Null until init accepts a context, and changeView and getActiveKlFragment check for that.
     */
    private ViewChanger mViewChanger;

    /**
     * Global resource ID that will contain fragments.
     */
    @IdRes
    private int mRootFragmentFrame;

    @Bean
    protected RemoteLogger mRemoteLogger;

    /**
     * Maps a shown fragment to the factory for its back replacement; weak keys let an entry vanish
     * once its fragment is unreferenced.
     */
    private final WeakHashMap<Fragment, KlCustomBackstackFragment.CustomBackFragment> mCustomBackFragments = new WeakHashMap<>();

    /**
     * Save fragments that implement {@link KlCustomBackstackFragment}.
     *
     * @param fragment fragment
     */
    private void addCustomBackstackFragment(final KlFragment fragment) {
        if (fragment instanceof KlCustomBackstackFragment) {
            final KlCustomBackstackFragment customBackstackFragment = (KlCustomBackstackFragment) fragment;
            mCustomBackFragments.put(customBackstackFragment.getFragment(), customBackstackFragment.getCustomBackFragment());
        }
    }

    /**
     * addToStack picks stacking, with optional animation, over replacing the root frame's content;
     * the fragment is registered for custom back before the activity check, even if the change is
     * then skipped.
     */
    private void changeView(KlFragment fragment, boolean addToStack, boolean animEnabled) {
        addCustomBackstackFragment(fragment);
        // make sure we have an active Activity in which we change the view
        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }
        // mViewChanger also null check
        if (mViewChanger == null) {
            return;
        }
        // hide keyboard for smoother animation
        SystemUtil.hideKeyboard(mActivityRef.get());
        if (addToStack) {
            mViewChanger.showOnTopFragment(fragment, mRootFragmentFrame, getContextDependentFragmentManager(), animEnabled);
        } else {
            mViewChanger.replace(fragment, mRootFragmentFrame, getContextDependentFragmentManager());
        }
    }

    /**
     * A context that is neither an Activity nor a FragmentContext returns silently after storing
     * only the handler, so an earlier frame ID and manager stay in place.
     */
    public void init(Object context, FragmentManager fragmentManager, @IdRes int rootFragmentFrame, BottomNavigation handler) {
        mHandler = handler;
        try {
            verifyContext(context);
        } catch (ContextNotSupportedException e) {
            e.toString();
            return;
        }
        mRootFragmentFrame = rootFragmentFrame;
        mFragmentManagerRef = new WeakReference<>(fragmentManager);
    }

    public void setNoneKlActivityRef(Activity activity) {
        mNoneKlActivityRef = new WeakReference<>(activity);
    }

    /**
     * A FragmentContext resolves to the activity hosting its fragment; each accepted context gets
     * a fresh ViewChanger bound to the new activity reference.
     */
    private void verifyContext(final Object context) throws ContextNotSupportedException {
        // if we have a view Manager created in a first class activity, this is valid
        if (context instanceof Activity) {
            mActivityRef = new WeakReference<>((AppCompatActivity) context);
            mViewChanger = new ViewChanger(mActivityRef);
            // FragmentContext means,we have another fragment as Context.
            // this is valid if that is a root fragment, otherwise we don't allow this
        } else if (context instanceof FragmentContext) {
            mActivityRef = new WeakReference<>((AppCompatActivity) ((FragmentContext) context).getFragment().getActivity());
            mViewChanger = new ViewChanger(mActivityRef);
            // else: not supported atm
        } else {
            throw new ContextNotSupportedException("Only Activities and Rootfragments allowed to have their own backstacks");
        }
    }

    /**
     * Executes one step back, it returns true if any action has been initiated.
     *
     * @return false if there is nothing more to open.
     */

    public boolean back() {
        // First, a top fragment with a registered factory is swapped for a new fragment in one
        // transaction instead of popping the stack.
        final KlFragment topKlFragment = getActiveKlFragment();

        if (topKlFragment != null && mCustomBackFragments.containsKey(topKlFragment.getFragment())) {
            final FragmentTransaction ft = getContextDependentFragmentManager().beginTransaction();

            ft.remove(topKlFragment.getFragment());

            // remove both takes the factory out of the map and returns it, so each registration
            // serves one back press, and the new fragment is registered in turn.
            final KlFragment klFragment =
                    mCustomBackFragments
                            .remove(topKlFragment.getFragment())
                            .createBackFragment();

            addCustomBackstackFragment(klFragment);

            ft.add(mRootFragmentFrame, klFragment.getFragment());
            ft.commit();

            return true;
        }

        // Second, the activity may consume back itself.
        if (mActivityRef.get() instanceof KlCustomBackHandling
                && ((KlCustomBackHandling) mActivityRef.get()).onBack()) {
            return true;
        }

        // Third, the fragment's own handler; if it throws, the exception is logged remotely and
        // back falls through to the stack pop.
        try {
            if (topKlFragment instanceof KlCustomBackHandling
                    && ((KlCustomBackHandling) topKlFragment).onBack()) {
                return true;
            }
        } catch (Exception e) {
            mRemoteLogger.logException(e);
        }

        if (null != mActivityRef && null != mActivityRef.get()) {
            //close default keyboard if exists
            SystemUtil.hideKeyboard(mActivityRef.get());
        }
        // Last, whatever the ViewChanger reports becomes the result.
        return mViewChanger.back(getContextDependentFragmentManager());
    }

    public void clearViewStack() {
        final FragmentManager contextDependentFragmentManager = getContextDependentFragmentManager();
        if (contextDependentFragmentManager != null) {
            mViewChanger.clearViewStack(contextDependentFragmentManager);
        }
    }

    public AppCompatActivity getActiveActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    @Nullable
    public KlFragment getActiveKlFragment() {
        return mViewChanger == null ?
                null :
                mViewChanger.getActiveFragment(mRootFragmentFrame, getContextDependentFragmentManager());
    }

    public int getBackStackCount() {
        if (mFragmentManagerRef != null && mFragmentManagerRef.get() != null) {
            return mFragmentManagerRef.get().getBackStackEntryCount();
        }
        return 0;
    }

    @Nullable
    public FragmentManager getContextDependentFragmentManager() {
        // KCardRenderable activities host screens in the handler's child manager, so it takes
        // precedence; null comes back before init.
        if (mHandler != null
                && mActivityRef != null
                && mActivityRef.get() instanceof KCardRenderable) {
            return mHandler.getChildFragmentManager();
        } else if (mFragmentManagerRef != null) {
            return mFragmentManagerRef.get();
        }

        return null;
    }

    public Activity getNoneKlActivity() {
        return mNoneKlActivityRef != null ? mNoneKlActivityRef.get() : null;
    }

    public void showOnTop(KlFragment fragment) {
        this.changeView(fragment, true, false);
    }

    public void showOnTop(KlFragment fragment, boolean animate) {
        this.changeView(fragment, true, animate);
    }

    public void replace(KlFragment fragment) {
        this.changeView(fragment, false, false);
    }

}
