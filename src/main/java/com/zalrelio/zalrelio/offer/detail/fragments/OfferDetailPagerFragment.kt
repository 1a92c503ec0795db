/*
 * Shows a swipeable pager of product detail pages for a list of ids held in the fragment
 * arguments. The pager callbacks create each page as a ProductDetailFragment set up with the
 * category and cycle type. On binding, the callbacks resolve the id at the page index into a
 * product and push it into that page. The arguments are the only source of data, and the
 * properties below reread them on every access. newInstance packs the starting position, the id
 * list, the category and the cycle type.
 */
package com.zalrelio.zalrelio.offer.detail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.ui.navigation.BNoBottomBar
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OfferDetailPagerFragment : Hilt_OfferDetailPagerFragment(), BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    private var mViewPager: ViewPager2? = null

    @Inject
    lateinit var mLoyaltyButtonRenderer: LoyaltyButtonRenderer

    override fun positionChanged(currentPagerPosition: Int) {
    }

    fun isAnimated(): Boolean {
        return false
    }

    override fun create(): ProductDetailFragment {
        return ProductDetailFragment.newInstance(mCycleType, mCategory, true, null)
    }

    override fun pageAttached(fragment: ProductDetailFragment, currentPagerPosition: Int) {}

    override fun bind(fragment: ProductDetailFragment, currentIndex: Int) {
        // A missing category counts as "club", so ids resolve through CblProduct; any other
        // category, such as "deals", resolves through Offer.
        val product: Product? = if (mCategory == "club")
            CblProduct[offerData[currentIndex]]
        else
            Offer[offerData[currentIndex]]
        // An id that resolves to nothing leaves the page showing whatever it already held.
        if (product == null) return
        fragment.updateProductData(product)
    }

    override fun pageDetached(fragment: ProductDetailFragment?) {
        // Once a page detaches, pagingStartIndex stops returning the argument position and returns
        // lastIndex instead.
        mIsInit = false
    }

    override fun endIndex(): Int {
        // The page count equals the number of ids, so an empty id list gives no pages.
        return offerData.size
    }

    override fun pagingStartIndex(): Int {
        return if (mIsInit) position else lastIndex
    }

    override fun getFragmentTag(): String {
        val arguments = arguments
        var position = 0
        var size = 0
        if (arguments != null) {
            position = arguments.getInt(POSITION_KEY, 0)
            size = arguments.getStringArrayList(DATA_KEY)?.size ?: 0
        }
        // The tag is the class name with position and size appended as digits; position 2 with 5
        // ids appends "25".
        return ProductDetailFragment::class.java.name + position + size
    }

    override fun getViewPager(): ViewPager2? {
        return view?.findViewById(R.id.viewpager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.paging_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewPager = view.findViewById(R.id.viewpager)
    }

    override fun onResume() {
        super.onResume()
        mLoyaltyButtonRenderer.renderLoyaltyCardButton()
    }

    /**
     * Both a missing category and a stored null category fall back to "club".
     */
    private val mCategory: String
        get() = arguments?.getString(CATEGORY_KEY, "club")
            ?: "club"

    private val mCycleType: String
        get() = arguments?.getString(TYPE_KEY, "") ?: ""

    /**
     * The string list from newInstance takes priority; if it is absent, the JSON string is parsed,
     * and if both are absent the array is empty. The parse runs again on each access.
     */
    private val offerData: Array<String>
        get() = arguments?.getStringArrayList(DATA_KEY)?.toTypedArray()
            // the navigation actions (HomeNavGraphDirections, OfferFragment) hand the ids as one JSON list
            ?: arguments?.getString(OFFER_IDS_JSON_KEY)?.let { Gson().fromJson(it, Array<String>::class.java) } ?: arrayOf()

    private val position: Int
        get() = arguments?.getInt(POSITION_KEY, 0) ?: 0

    companion object {
        private const val CATEGORY_KEY = "CATEGORY_KEY"
        private const val TYPE_KEY = "TYPE_KEY"
        private const val DATA_KEY = "DATA_KEY"
        private const val POSITION_KEY = "POSITION_KEY"
        private const val OFFER_IDS_JSON_KEY = "OFFER_IDS_JSON"

        fun newInstance(
            position: Int,
            offerData: List<String>,
            category: String?,
            cycleType: String?
        ): OfferDetailPagerFragment {
            val fragment = OfferDetailPagerFragment()
            val args = Bundle()
            args.putInt(POSITION_KEY, position)
            // The ids are copied into an ArrayList because the Bundle stores string lists only as
            // ArrayList.
            args.putStringArrayList(DATA_KEY, ArrayList(offerData))
            args.putString(CATEGORY_KEY, category)
            args.putString(TYPE_KEY, cycleType)
            fragment.arguments = args
            return fragment
        }
    }
}
