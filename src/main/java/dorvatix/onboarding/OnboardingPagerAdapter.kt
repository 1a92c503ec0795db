/*
 * Serves the fragments held in pages to a ViewPager2, so the item count and every position follow
 * that list as other code fills it.
 */
package dorvatix.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class OnboardingPagerAdapter(
    fa: Fragment
) : FragmentStateAdapter(fa) {

    internal val pages = ArrayList<Fragment>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
