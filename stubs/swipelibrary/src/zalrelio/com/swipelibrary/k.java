// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): SwipeLayout under the
// one-letter names its shrunk build gives it, as the self-scanning basket row calls it: f() reset,
// h(state) show a state, e() close, j(stateIndex, animated) open, listener d on the states of m.
package zalrelio.com.swipelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class k extends SwipeLayout {

    public interface d {
        void onSwipeOpened(m.a_2 dragViewState, boolean fullSwipe);

        void onSwipeClosed(m.a_2 dragViewState);

        void onBounce(m.a_2 dragViewState);
    }

    public k(Context context) {
        super(context);
    }

    public k(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public k(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void f() {
        reset();
    }

    public void h(m.a_2 state) {
        setState(SwipeState.DragViewState.values()[state.ordinal()]);
    }

    public void e() {
        close();
    }

    public void j(int stateIndex, boolean animated) {
        open(SwipeState.DragViewState.values()[stateIndex], animated);
    }

    public void setSwipeListener(d listener) {
        setSwipeListener(new SwipeListener() {
            @Override
            public void onSwipeOpened(SwipeState.DragViewState dragViewState, boolean fullSwipe) {
                listener.onSwipeOpened(m.a_2.values()[dragViewState.ordinal()], fullSwipe);
            }

            @Override
            public void onSwipeClosed(SwipeState.DragViewState dragViewState) {
                listener.onSwipeClosed(m.a_2.values()[dragViewState.ordinal()]);
            }

            @Override
            public void onBounce(SwipeState.DragViewState dragViewState) {
                listener.onBounce(m.a_2.values()[dragViewState.ordinal()]);
            }
        });
    }
}
