/*
 * Serves pages to a ViewPager2 from a mutable list, taking both the page count and each page
 * directly from it.
 */
package dorvatix.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PagesAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
    val fragments = ArrayList<Fragment>()
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}
