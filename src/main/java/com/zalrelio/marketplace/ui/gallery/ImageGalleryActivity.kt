/*
 * Shows a list of image URLs in a swipeable ViewPager2 with a "current/total" text indicator and a
 * top bar whose navigation button closes the screen. onCreate inflates the binding and picks the
 * navigation icon from the nav args, then setupViewPager builds the adapter, registers an
 * ImageGalleryPageChangeCallback that calls back into updatePageIndicator, and jumps to the
 * starting page. The binding must be assigned before setupViewPager or updatePageIndicator run,
 * since both read it.
 */
package com.zalrelio.marketplace.ui.gallery

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.ActivityNavigator
import androidx.navigation.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ActivityImageGalleryBinding
import com.zalrelio.marketplace.ui.base.KlMarketplaceBaseActivity

/**
 * Shows the images from [ImageGalleryActivityArgs.imageUrls] in a swipeable pager with a page
 * indicator, starting at [ImageGalleryActivityArgs.initialIndex].
 */
class ImageGalleryActivity : KlMarketplaceBaseActivity() {

    private lateinit var binding: ActivityImageGalleryBinding
    /**
     * Read lazily from the launching intent's extras on first access; a missing required argument
     * throws at that point.
     */
    private val params by navArgs<ImageGalleryActivityArgs>()

    companion object {
        // Used as a count threshold rather than a page index: the indicator is filled here only
        // when there is more than one image.
        const val INITIAL_INDEX = 1
        const val CLOSE_BUTTON_DEFAULT_TYPE = 0
        const val CLOSE_BUTTON_ARROW_TYPE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topAppBar.apply {

            // Any value other than CLOSE_BUTTON_ARROW_TYPE, including CLOSE_BUTTON_DEFAULT_TYPE,
            // takes the else branch.
            navigationIcon = if (params.closeButtonRes == CLOSE_BUTTON_ARROW_TYPE) {
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_close_black_24dp
                )
            } else
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_arrow_back_black_24dp
                )
        }

        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }

        setupViewPager()
    }

    private fun setupViewPager() = with(binding) {
        val imageUrls = params.imageUrls.toList()
        val adapter = ImageGalleryAdapter(imageUrls)

        // With 3 images and initialIndex 0, the count 3 exceeds 1 and the indicator shows "1/3".
        if (adapter.itemCount > INITIAL_INDEX) {
            updatePageIndicator(params.initialIndex, adapter.itemCount)
        }

        // Swiping between pages is only allowed while the image is not zoomed
        adapter.setOnScaleChangeListener { scale ->
            binding.images.isUserInputEnabled = scale == 1.0f
        }

        images.adapter = adapter
        images.registerOnPageChangeCallback(
            ImageGalleryPageChangeCallback(images, this@ImageGalleryActivity)
        )

        // Passing false jumps straight to the page without animating through the pages in between.
        images.setCurrentItem(params.initialIndex, false)
    }

    internal fun updatePageIndicator(pageIndex: Int, numPages: Int) {
        // pageIndex is zero-based, so inc() makes it one-based: index 2 of 5 pages shows "3/5".
        binding.pageIndicator.text = "${pageIndex.inc()}/$numPages"
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the pop transition overrides the exit animation of this
        // finishing activity.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}
