/*
 * Keeps a list of snackbar views inside a full-width window added through WindowManager, placed at
 * the top or bottom according to the Snackbar2 gravity. bindContext must run first: it stores the
 * context and looks up the window service, and addToWindow does nothing while the context is null.
 * show makes sure the window exists and hands the view to one shared SnackbarAdapter, but the
 * RecyclerView showing that adapter is only inflated once the container reports it is attached.
 * dismiss removes a view and tears the window down when the adapter is empty.
 */
package zalrelio.com.snackbarlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import zalrelio.com.snackbarlibrary.utils.SwipeDismissCallback;
import zalrelio.com.snackbarlibrary.view.SnackbarAdapter;
import zalrelio.com.snackbarlibrary.view.SnackbarView;

public class SnackbarManager {

    private Snackbar2 snackbar;

    private LayoutInflater layoutInflater;

    private WindowManager windowManager;

    /**
     * Root of the added window; null when no window is added, and replaced when the bound context
     * differs from the one it was built with.
     */
    private FrameLayout container;

    /**
     * Created once and kept across windows, so views already queued survive a rebind or reattach.
     */
    private SnackbarAdapter adapter;

    private RecyclerView recyclerView;
    private Context context;

    /**
     * TAG used for debugging
     */
    private static final String TAG = "zalrelio.com.snackbarlibrary.c";

    /**
     * Constructor
     * @param snackbar: snackbar này hiện đang dùng
     */
    public SnackbarManager(Snackbar2 snackbar) {
        this.snackbar = snackbar;
        this.adapter = new SnackbarAdapter();
    }

    /**
     * Creates the WindowManager layout params for the window that holds the snackbar container
     * @return {@link WindowManager.LayoutParams}
     */
    private WindowManager.LayoutParams createLayoutParams() {

        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();

        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Only two gravities exist: GRAVITY_TOP maps to Gravity.TOP and the other to
        // Gravity.BOTTOM, resolved for left-to-right so the window gets an absolute value.
        mParams.gravity =  GravityCompat.getAbsoluteGravity(snackbar.getGravity().equals(Snackbar2.Gravity.GRAVITY_TOP) ? Gravity.TOP : Gravity.BOTTOM,
                ViewCompat.LAYOUT_DIRECTION_LTR);
        // Not focusable, so key input keeps going to the window underneath; the overscan flag lets
        // the window lay out into the overscan area.
        mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        return mParams;
    }

    private static class ContainerView extends FrameLayout {
        /**
         * Weak, so the attached view does not keep the manager alive; once the manager is gone,
         * attaching does nothing.
         */
        private WeakReference manager;

        public ContainerView(Context context, SnackbarManager manager) {
            super(context);
            this.manager = new WeakReference(manager);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Content is built here rather than when the container is created, so inflation uses a
            // view that already belongs to a window.
            if (manager.get() != null) {
                ((SnackbarManager) manager.get()).attachContent(this);
            }

        }
    }

    /**
     * Inflates the recycler layout, wires swipe handling and a vertical linear layout manager,
     * then binds the shared adapter and refreshes it so views added before attachment are shown.
     */
    private void attachContent(FrameLayout container) {
        View root = LayoutInflater.from(container.getContext()).inflate(SnackbarResourceIds.recyclerLayoutId, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.snackbar_recycler_view);
        // Dragging is off (no drag flags, onMove returns false); a swipe only calls the row's
        // dismiss listener, leaving the actual removal to that listener.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeDismissCallback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                SnackbarView snackBarView = adapter.getSnackbarView(viewHolder.getAdapterPosition());
                if (snackBarView != null) {
                    snackBarView.getDismissListener().onDismiss();
                }
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                SnackbarView snackBarView = adapter.getSnackbarView(viewHolder.getAdapterPosition());
                // Returning 0 disables swiping for a row whose view is missing or not
                // swipe-dismissible; other rows get LEFT and RIGHT from SwipeDismissCallback.
                return snackBarView != null && snackBarView.isSwipeDismissible() ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(container.getContext());
        recyclerView.setLayoutManager(manager);
        container.addView(root, recyclerView.getLayoutParams());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the adapter before removing the window so the RecyclerView lets go of its rows;
     * errors from a stale window token or a view that is not attached are logged and swallowed.
     */
    private void removeFromWindow() {
        if (container != null && windowManager != null) {
            try {
                RecyclerView rv = (RecyclerView) container.findViewById(R.id.snackbar_recycler_view);
                if (rv != null) {
                    rv.setAdapter(null);
                }
                windowManager.removeViewImmediate(container);
            } catch(WindowManager.BadTokenException e) {
                Log.d(TAG, e.getMessage());
            } catch(IllegalArgumentException e2) {
                Log.d(TAG, e2.getMessage());
            }
        }
    }

    /**
     * Shows the given snackbar view
     * @param snackBarView Custom snackbar view
     */
    public void show(SnackbarView snackBarView) {
        if (snackBarView != null) {
            // The window is made sure of first; the adapter keeps the view even if no window could
            // be added.
            addToWindow();
            adapter.addSnackbarView(snackBarView);
        }
    }

    /**
     * Called for dismissing the Snackbar
     * @param snackBarView: Snackbar view to be removed
     */
    public void dismiss(SnackbarView snackBarView) {
        if (snackBarView != null) {
            adapter.removeSnackbarView(snackBarView);
            snackBarView.onDismissed();
        }

        // Runs even for a null argument, so dismiss(null) closes the window whenever nothing is
        // left.
        if (adapter.isEmpty()) {
            removeFromWindow();
            // Cleared so the next show builds a fresh container.
            container = null;
        }
    }

    public void addToWindow() {
        if (context == null) {
            return;
        }
        // A new container is needed when none exists or it was built with another context; if
        // addView throws BadTokenException the exception is logged and the unattached container is
        // still kept, which reattachIfDetached later replaces.
        if (container == null || !context.equals(container.getContext())) {
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            container = new ContainerView(context, this);
            try  {
                windowManager.addView(container, layoutParams);
            } catch(WindowManager.BadTokenException ex){
                Log.d("exception", ex.getMessage());
            }
        }
    }

    /**
     * Removes any window tied to the old context before switching; until this runs, windowManager
     * is null and context is null, so show adds nothing to the screen.
     */
    public void bindContext(Context context) {
        removeFromWindow();
        container = null;
        this.context = context;
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    }

    /**
     * Rebuilds the window when there is no container or it has no parent, for example after a
     * failed addView.
     */
    public void reattachIfDetached() {
        if (container == null || container.getParent() == null) {
            removeFromWindow();
            container = null;
            addToWindow();
        }
    }

}
