/*
 * Draws one loyalty ad card and chooses between three layouts, based on whether the ad has a
 * target URL and a gcn. In coupon mode the card shows a title, discount and description, and its
 * button reports the gcn to OnCustomAdClickListener. In link mode the description moves to a
 * right-aligned text of up to three lines, and the button reports targetUrl and adId to the
 * open-url listener. With neither, the button is hidden and only the description may show. The ad
 * image is loaded in every mode whenever imageUrl is set.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.LoyaltyAdViewBinding
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
@SuppressLint("ViewConstructor")
class LoyaltyAdImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This field and imageLoader are lateinit and injected by AndroidAnnotations, so bind works
     * only on instances made through LoyaltyAdImage_.build.
     */
    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * FrameLayout.
     */
    private val binding: LoyaltyAdViewBinding =
        LoyaltyAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the coupon button's label and its enabled state. When the one-click feature flag is on,
     * the button reflects isSmpCouponActivated: an activated coupon gets a disabled green button
     * with white text, and any other coupon gets an enabled white button with black text.
     */
    private fun initAdButton(ad: Ad) {
        val binding = binding
        if (featuresManager.isOneClickSmpEnabled()) {
            if (ad.isSmpCouponActivated) {
                binding.adBtnClickView.isEnabled = false

                binding.adBtn.apply {
                    text = resources.getString(R.string.smp_activated_coupon)
                    isEnabled = false
                    setBackgroundColor(ContextCompat.getColor(context, R.color.success_green))
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                binding.adBtnClickView.isEnabled = true

                binding.adBtn.apply {
                    text = resources.getString(R.string.smp_activate_coupon)
                    isEnabled = true
                    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        } else {
            // With the flag off, only the claim label and the enabled state change, so the button
            // keeps its current colours.
            binding.adBtn.text = resources.getString(R.string.smp_claim_coupon)
            binding.adBtnClickView.isEnabled = true
            binding.adBtn.isEnabled = true
        }
    }

    /**
     * Picks the link button label from targetUrl. A URL that contains "partner" or "coupon"
     * anywhere gets the explore-offer text, and every other URL gets go-to-website. bind calls
     * this only when targetUrl is non-empty, so the null branch is not reached from there.
     */
    private fun initCpcButton(ad: Ad) {
        val binding = binding

        if (ad.targetUrl == null) {
            binding.adBtn.text = resources.getString(R.string.smp_go_to_website)
        } else {
            binding.adBtn.text = if (ad.targetUrl!!.contains(
                    "partner"
                ) || ad.targetUrl!!.contains("coupon")
            ) resources.getString(
                R.string.smp_explore_offer
            )
            else resources.getString(R.string.smp_go_to_website)
        }
    }

    /**
     * bind is the entry point. It must run before the card is shown, because it sets visibility,
     * labels and click handlers, and both listeners may be null.
     */
    fun bind(ad: Ad, listener: OnCustomAdClickListener?, openUrlClickListener: OnCustomAdOpenUrlClickListener?) {
        val id = ad.gcn
        val imageUrl = ad.imageUrl
        val couponValue = ad.percentDiscount
        val couponTitle = ad.description
        val targetUrl = ad.targetUrl
        binding.apply {
            // Both null and "" count as having no link. A non-empty targetUrl always selects link
            // mode, whatever gcn holds.
            if (targetUrl.isNullOrEmpty()) {
                // A blank gcn, for example "  ", means there is no coupon to claim, so every text
                // and the button are hidden.
                if (id.isNullOrBlank()) {
                    adDescription.gone()
                    adDiscount.gone()
                    adTitle.gone()
                    adNoCoupon.gone()
                    adBtn.gone()
                    adDiscount.gone()
                    couponTitle?.let {
                        if (it.isNotEmpty()) {
                            // A non-empty description is shown right-aligned and vertically
                            // centred in place of the coupon texts.
                            adNoCoupon.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            adText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            adNoCoupon.visible()
                            adNoCoupon.text = couponTitle
                        }
                    }
                } else {
                    adBtn.visible()
                    // The button and its overlay click view both send the same gcn, so a tap on
                    // either area claims the coupon.
                    adBtnClickView.setOnClickListener {
                        listener?.onClick(id)
                    }
                    adBtn.setOnClickListener {
                        listener?.onClick(id)
                    }
                    initAdButton(ad)
                    adTitle.visible()
                    adNoCoupon.gone()
                    adDiscount.gone()
                    // The discount is shown only when percentDiscount is non-null. It is formatted
                    // with toString, so a value of 15 is passed to the resource string as "15".
                    couponValue?.let {
                        adDiscount.visible()
                        adDiscount.text =
                            resources.getString(R.string.ad_banner_coupon_discount, couponValue.toString())
                    }
                    if (!couponTitle.isNullOrEmpty()) {
                        adDescription.visible()
                        adDescription.text = couponTitle
                    } else {
                        // With no description, adText is vertically centred instead.
                        adText.gravity = Gravity.CENTER_VERTICAL
                    }
                }
            } else {
                adDescription.gone()
                adDiscount.gone()
                adTitle.gone()
                adNoCoupon.gone()

                initCpcButton(ad)
                couponTitle?.let {
                    if (it.isNotEmpty()) {
                        adText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        adNoCoupon.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        // In link mode the description may wrap to three lines, and its bottom
                        // margin is set to the teaser no-subtitle height so it stays clear of the
                        // button.
                        adNoCoupon.maxLines = 3

                        val params2 = adNoCoupon.layoutParams as ViewGroup.MarginLayoutParams
                        params2.setMargins(0, 0, 0, adNoCoupon.resources.getDimensionPixelOffset(R.dimen.teasers_height_no_subtitle))
                        adNoCoupon.layoutParams = params2

                        adNoCoupon.visible()
                        adNoCoupon.text = couponTitle
                    }
                }
                adBtn.visible()
                // Both click targets send the target URL with adId, not gcn.
                adBtn.setOnClickListener {
                    openUrlClickListener?.onClick(targetUrl, ad.adId)
                }
                adBtnClickView.setOnClickListener {
                    openUrlClickListener?.onClick(targetUrl, ad.adId)
                }
            }

            // The image loads whenever imageUrl is non-null, regardless of which layout branch
            // ran.
            imageUrl?.let {
                imageLoader.loadDirectImageUrlIntoImageViewWithoutMyra(it, adImage)
            }
        }
    }
}
