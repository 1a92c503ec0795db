/*
 * Single shared handler that sends a root module's screen back to its start, finding that module's
 * fragment by frame ID in a FragmentManager handed in through init. goToStart dereferences that
 * stored manager, so init must come first.
 */
package com.zalrelio.zalrelio.more;

import androidx.fragment.app.FragmentManager;

import com.zalrelio.zalrelio.MainFragment;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.util.LifecycleUtilKt;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class MoreNavigationHandler {

    @Bean
    protected MenuConfigurator mMenuConfigurator;

    /**
     * Set by init; each call replaces the manager, and later navigations use the newest one.
     */
    private FragmentManager mFragmentManager;

    public MoreNavigationHandler() {
    }

    public void init(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Only one fragment is told to go to start: if the module's own fragment is ready, the more
     * frame is never touched, even when it is ready too. Both lookups are cast to MainFragment, so
     * whatever sits in either frame must be a MainFragment or absent.
     */
    public void goToStart(Class<? extends RootModule> clazz) {
        RootModule rootModule = mMenuConfigurator.findRootModule(clazz);
        MainFragment mainFragment = (MainFragment) mFragmentManager.findFragmentById(rootModule.getFrameId());
        MainFragment fragmentMore = (MainFragment) mFragmentManager.findFragmentById(R.id.frame_more);

        // The module's own fragment is preferred; the "more" frame is the fallback
        if (LifecycleUtilKt.isReadyForInvocation(mainFragment)) {
            // The null check stays inside because the readiness check takes a possibly null
            // fragment.
            if (mainFragment != null) {
                mainFragment.goToStart();
            }
        } else if (LifecycleUtilKt.isReadyForInvocation(fragmentMore)) {
            if (fragmentMore != null) {
                fragmentMore.goToStart();
            }
        }
    }
}
