// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): a row that holds a
// SurfaceView over one or two DragViews (left: gravity start, right: gravity end). A horizontal drag moves
// the surface; let go past half a drag view's width it settles open on that side (past the drag view and
// half the row it is a full swipe), else it bounces back closed. open/close/reset do the same by call.
// The listener hears each opened, closed and bounced state.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onSwipeOpened(SwipeState.DragViewState dragViewState, boolean fullSwipe);

        void onSwipeClosed(SwipeState.DragViewState dragViewState);

        void onBounce(SwipeState.DragViewState dragViewState);
    }

    private static final long SETTLE_MS = 200L;

    private final int touchSlop;
    private SurfaceView surfaceView;
    private DragView leftDragView;
    private DragView rightDragView;
    private SwipeListener swipeListener;
    private SwipeState.DragViewState state = SwipeState.DragViewState.CLOSED;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SurfaceView && surfaceView == null) {
                surfaceView = (SurfaceView) child;
            } else if (child instanceof DragView) {
                int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) rightDragView = (DragView) child;
                else leftDragView = (DragView) child;
            }
        }
        if (surfaceView != null) surfaceView.bringToFront();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public SwipeState.DragViewState getState() {
        return state;
    }

    /** Moves the surface to show the drag view of the given side (CLOSED closes), then reports it. */
    public void open(SwipeState.DragViewState side, boolean animated) {
        if (side == SwipeState.DragViewState.CLOSED) {
            close();
        } else {
            settle(side, animated, false);
        }
    }

    /** Moves the surface back over the drag views and reports the side that was open. */
    public void close() {
        settle(SwipeState.DragViewState.CLOSED, true, false);
    }

    /** Puts the surface back at once, closed, without telling the listener (a recycled row). */
    public void reset() {
        dragging = false;
        if (surfaceView != null) {
            surfaceView.animate().cancel();
            surfaceView.setTranslationX(0f);
        }
        state = SwipeState.DragViewState.CLOSED;
    }

    /** Shows the given state at once, without telling the listener. */
    public void setState(SwipeState.DragViewState newState) {
        if (surfaceView != null) {
            surfaceView.animate().cancel();
            surfaceView.setTranslationX(offsetOf(newState));
        }
        state = newState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (surfaceView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) dragging = true;
                if (dragging) surfaceView.setTranslationX(clamp(startOffset + dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(surfaceView.getTranslationX());
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        startOffset = surfaceView != null ? surfaceView.getTranslationX() : 0f;
    }

    private float clamp(float offset) {
        float max = canOpen(leftDragView) ? getWidth() : 0f;
        float min = canOpen(rightDragView) ? -getWidth() : 0f;
        return Math.max(min, Math.min(max, offset));
    }

    private static boolean canOpen(DragView dragView) {
        return dragView != null && dragView.isDraggable();
    }

    private void release(float offset) {
        SwipeState.DragViewState side = offset > 0 ? SwipeState.DragViewState.LEFT_OPEN : SwipeState.DragViewState.RIGHT_OPEN;
        DragView dragView = offset > 0 ? leftDragView : rightDragView;
        float distance = Math.abs(offset);
        float dragWidth = dragView != null ? dragView.getWidth() : 0f;
        if (offset == 0f) {
            settle(SwipeState.DragViewState.CLOSED, false, false);
        } else if (distance >= dragWidth / 2f) {
            settle(side, true, distance > Math.max(dragWidth, getWidth() / 2f));
        } else {
            surfaceView.animate().translationX(0f).setDuration(SETTLE_MS).withEndAction(() -> {
                state = SwipeState.DragViewState.CLOSED;
                if (swipeListener != null) swipeListener.onBounce(side);
            });
        }
    }

    private float offsetOf(SwipeState.DragViewState side) {
        if (side == SwipeState.DragViewState.LEFT_OPEN && leftDragView != null) return leftDragView.getWidth();
        if (side == SwipeState.DragViewState.RIGHT_OPEN && rightDragView != null) return -rightDragView.getWidth();
        return 0f;
    }

    private void settle(SwipeState.DragViewState target, boolean animated, boolean fullSwipe) {
        SwipeState.DragViewState previous = state;
        Runnable done = () -> {
            state = target;
            if (swipeListener == null) return;
            if (target == SwipeState.DragViewState.CLOSED) {
                if (previous != SwipeState.DragViewState.CLOSED) swipeListener.onSwipeClosed(previous);
            } else {
                swipeListener.onSwipeOpened(target, fullSwipe);
            }
        };
        if (surfaceView == null) {
            done.run();
        } else if (animated) {
            surfaceView.animate().translationX(offsetOf(target)).setDuration(SETTLE_MS).withEndAction(done);
        } else {
            surfaceView.animate().cancel();
            surfaceView.setTranslationX(offsetOf(target));
            done.run();
        }
    }
}
