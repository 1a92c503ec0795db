// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): the states of a SwipeLayout.
// LEFT_OPEN shows the drag view on the left of the surface, RIGHT_OPEN the one on its right.
package zalrelio.com.swipelibrary;

public final class SwipeState {

    private SwipeState() {
    }

    public enum DragViewState {
        CLOSED, LEFT_OPEN, RIGHT_OPEN
    }
}
