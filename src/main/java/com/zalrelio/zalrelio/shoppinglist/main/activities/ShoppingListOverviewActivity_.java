/*
 * Activity subclass that injects list fetchers, an adapter, navigation and styling helpers into
 * ShoppingListOverviewActivity and binds its views. onCreate makes the activity's notifier current
 * while init_ registers the activity itself as a listener and creates the helpers. It then
 * restores the previous notifier and sets the overview layout. That setContentView notifies the
 * activity's own notifier, which calls onViewChanged: it looks up the recycler view and the
 * create-list button, wires the close button to onCloseClicked and finally calls init().
 * IntentBuilder_ launches the activity from a context or a support fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.common.cbl.persistence.shoppingList.ItemPerListCblFetcher_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.zalrelio.fab.FabConfigurator_;
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ListOverviewAdapter_;
import com.zalrelio.zalrelio.view.root.MenuConfigurator_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
@AnalyticsPage(pageName = "", pageType = "Shopping List Overview", featureType="Shopping List")
public final class ShoppingListOverviewActivity_
    extends ShoppingListOverviewActivity
    implements HasViews, BeanHolder, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, with one instance per class key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static ShoppingListOverviewActivity_.IntentBuilder_ intent(Context context) {
        return new ShoppingListOverviewActivity_.IntentBuilder_(context);
    }

    public static ShoppingListOverviewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ShoppingListOverviewActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Called after the notifier swap is undone, yet it still reaches onViewChanged because the
        // override notifies the onViewChangedNotifier_ field directly.
        setContentView(R.layout.shoppinglist_overview_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, here this activity's own one installed
        // just before init_ was called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        viewManager = ViewManager_.getInstance_(this);
        // These getInstance_ calls pass null for the second argument.
        shoppingListFetcher = ShoppingListCblFetcher_.getInstance_(this, null);
        itemPerListFetcher = ItemPerListCblFetcher_.getInstance_(this, null);
        adapter = ListOverviewAdapter_.getInstance_(this, null);
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(this);
        fabConfigurator = FabConfigurator_.getInstance_(this, null);
        typefaceGenerator = TypefaceGenerator_.getInstance_(this);
        // Obtained from a provider rather than from a getInstance_ factory like the lines around
        // it.
        analyticsEventController = AnalyticsEventControllerProvider.getEventController(this);
        menuConfigurator = MenuConfigurator_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each call runs onViewChanged again and, with
        // it, init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either field is null when the current layout lacks that id, since internalFindViewById
        // just delegates to findViewById.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.overview_recycler_view));
        fabCreateList = ((FloatingActionButton) hasViews.internalFindViewById(R.id.fab_create_list));
        {
            View view = hasViews.internalFindViewById(R.id.btn_close);
            // When the layout has no close button, no click handler is attached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The qualified this reaches the activity, not the anonymous listener.
                        ShoppingListOverviewActivity_.this.onCloseClicked();
                    }
                });
            }
        }
        // Runs last so init() can use recyclerView, fabCreateList and every helper set in init_.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShoppingListOverviewActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShoppingListOverviewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShoppingListOverviewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go to the launching fragment when one was given, otherwise to the context
            // activity with any stored options; a plain context starts the activity without a
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
