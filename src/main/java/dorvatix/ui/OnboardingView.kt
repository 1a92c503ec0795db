package dorvatix.ui

/**
 * The onboarding screen as its presenter drives it (OnboardingFragment implements it).
 */
interface OnboardingView {
    /**
     * Each triple is title, message and image resource of one page.
     */
    fun showCarrouselItems(carrouselItems: List<Triple<String, String, Int>>)

    fun setPage(index: Int)
}
