// Stand-in for the maker's swipe library (zalrelio.com.swipelibrary, not served): SwipeState under the
// one-letter names its shrunk build gives it (a_2: the drag view states, in SwipeState.DragViewState's order).
package zalrelio.com.swipelibrary;

public final class m {

    private m() {
    }

    public enum a_2 {
        CLOSED, LEFT_OPEN, RIGHT_OPEN
    }
}
