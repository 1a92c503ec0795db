/*
 * Backs a RecyclerView with an ordered list of SnackbarView objects, one FrameLayout row per
 * snackbar, into which the snackbar builds its own view on each bind. Adding appends the snackbar
 * and notifies the insert. Removal goes by index, so the matching row is the one removed. On bind,
 * a snackbar with a positive duration gets a delayed Runnable on its row that calls its dismiss
 * listener. For a snackbar added without a listener, that listener is the adapter's own removal.
 */
package zalrelio.com.snackbarlibrary.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The snackbars shown at once, oldest first. A snackbar with a duration dismisses itself (through its
 * dismiss listener) that long after it is shown; a snackbar added without a dismiss listener gets one that
 * takes it out of the list.
 */
public class SnackbarAdapter extends RecyclerView.Adapter<SnackbarAdapter.Holder> {

    private final List<SnackbarView> snackbarViews = new ArrayList<>();

    public void addSnackbarView(final SnackbarView snackbarView) {
        // A snackbar that is already listed (by equals) is not added again, so each one holds at
        // most one row.
        if (snackbarViews.contains(snackbarView)) {
            return;
        }
        // A listener that is already set is kept, and the caller then owns the snackbar's removal.
        if (snackbarView.getDismissListener() == null) {
            snackbarView.setDismissListener(new SnackbarView.DismissListener() {
                @Override
                public void onDismiss() {
                    // The contains check makes a second dismissal, such as a timeout after a
                    // manual dismiss, a no-op, so onDismissed runs once per removal.
                    if (snackbarViews.contains(snackbarView)) {
                        removeSnackbarView(snackbarView);
                        snackbarView.onDismissed();
                    }
                }
            });
        }
        snackbarViews.add(snackbarView);
        // The new item is last, so its position is the size after the add minus one.
        notifyItemInserted(snackbarViews.size() - 1);
    }

    public void removeSnackbarView(SnackbarView snackbarView) {
        // indexOf gives -1 for a snackbar that is not listed, and the check below turns that into
        // a no-op.
        int position = snackbarViews.indexOf(snackbarView);
        if (position >= 0) {
            snackbarViews.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Null for a position outside the list (such as NO_POSITION). */
    public SnackbarView getSnackbarView(int position) {
        return position >= 0 && position < snackbarViews.size() ? snackbarViews.get(position) : null;
    }

    public boolean isEmpty() {
        return snackbarViews.isEmpty();
    }

    @Override
    public int getItemCount() {
        return snackbarViews.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SnackbarView snackbarView = snackbarViews.get(position);
        FrameLayout container = (FrameLayout) holder.itemView;
        // Rows are recycled: the earlier binding's pending timeout and views are dropped first, so
        // a timer from that binding does not fire for this row.
        container.removeCallbacks(holder.timeout);
        container.removeAllViews();
        View view = snackbarView.createView(container);
        container.addView(view);
        snackbarView.updateViews();
        holder.timeout = null;
        Integer duration = snackbarView.getDuration();
        // A null, zero or negative duration posts nothing, and the snackbar stays until it is
        // dismissed. The timer restarts on every rebind: a 3000 ms snackbar rebound after 2000 ms
        // stays 3000 ms more from that rebind.
        if (duration != null && duration > 0) {
            holder.timeout = new Runnable() {
                @Override
                public void run() {
                    // By the time this runs the snackbar may have been removed or its listener
                    // cleared, and in either case nothing happens.
                    if (snackbarViews.contains(snackbarView) && snackbarView.getDismissListener() != null) {
                        snackbarView.getDismissListener().onDismiss();
                    }
                }
            };
            container.postDelayed(holder.timeout, duration);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The dismissal posted on this row, or null when none is pending; it is kept so a rebind
         * can cancel it.
         */
        Runnable timeout;

        Holder(View itemView) {
            super(itemView);
        }
    }
}
