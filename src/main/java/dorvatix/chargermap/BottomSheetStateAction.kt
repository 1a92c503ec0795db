package dorvatix.chargermap

class BottomSheetStateAction(
    private val owner: ChargerMapFragment
) : Function1<Int, Unit> {
    /**
     * Passes the raw bottom sheet state integer straight to the presenter.
     */
    override fun invoke(state: Int) {
        owner.getPresenter().onSheetStateChanged(state)
    }
}
