/*
 * Returns the presenter data source's getCurrentUser Result unchanged.
 */
package dorvatix.presenter

class FetchLocalesLambda(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke(): Result<List<String>> =
        presenter.chargePointsDataSource.getCurrentUser()
}
