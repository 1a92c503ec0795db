/*
 * Positions a floating button vertically so it follows a bottom sheet-like dependent view, or a
 * fallback view, found by resource ids read from XML attributes. When either view moves,
 * onDependentViewChanged places the child above it and clamps it between a half-expanded and a
 * collapsed line, both derived from the parent height. When the fallback view moves, the resulting
 * position is remembered. That stored position is then reused when the other view drops below the
 * collapsed line.
 */
package eu.solratec.schwarz.emobility.presentation.chargers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailView
import kotlin.properties.Delegates

class OverlapFabBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Declared with Delegates.notNull, so reading it before init assigns it would throw.
     */
    private var dependentView: Int by Delegates.notNull()
    private var fallbackViewId: Int? = null
    private var lastDependentY: Float = 0F
    private var hasLastDependentY: Boolean = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.OverlapFabBehavior, 0, 0).apply {
            try {
                dependentView = getResourceId(R.styleable.OverlapFabBehavior_dependentView, 0)
                // getResourceId returns 0 when the attribute is absent, so this becomes 0, not
                // null, and cannot match a real view id.
                fallbackViewId = getResourceId(R.styleable.OverlapFabBehavior_fallbackViewId, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency.id == dependentView || dependency.id == fallbackViewId

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val chargerDetail: Boolean = dependency is ChargerDetailView
        // With parent height 1000 and a ChargerDetailView, the half-expanded line is at y 400 and
        // the collapsed line at y 680. A dependency at y 300 pins the child at 400 minus its
        // height. At y 500 the child sits directly above it. At y 700 the child is pinned at 680
        // minus its height only for the fallback view.
        val chargerHalfExpandedRatio = if (chargerDetail) 0.6F else 0.4F
        val chargerCollapsedRatio = if (chargerDetail) 0.32F else 0.24F

        when {
            dependency.y < parent.height * (1 - chargerHalfExpandedRatio) -> {
                // Dependent view reached half-expanded state
                child.y = parent.height * (1 - chargerHalfExpandedRatio) - child.height
            }
            dependency.y > parent.height * (1 - chargerCollapsedRatio) -> {
                // Dependent view is below the collapsed threshold; only the fallback view pins the fab there
                if (dependency.id == fallbackViewId) {
                    child.y = parent.height * (1 - chargerCollapsedRatio) - child.height
                } else if (hasLastDependentY) {
                    // This stays unchanged until the fallback view has moved at least once,
                    // because hasLastDependentY starts false.
                    child.y = lastDependentY
                }
            }
            else -> child.y = dependency.y - child.height
        }

        // Remember the fab position while the fallback view moves
        if (dependency.id == fallbackViewId) {
            lastDependentY = child.y
            hasLastDependentY = true
        }
        return false
    }
}
