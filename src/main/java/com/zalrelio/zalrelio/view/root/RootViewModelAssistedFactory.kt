/*
 * Lets Hilt build RootViewModel with a runtime, possibly null, root module.
 */
package com.zalrelio.zalrelio.view.root

import dagger.assisted.AssistedFactory

@AssistedFactory
interface RootViewModelAssistedFactory {

    fun create(rootModule: RootModule?): RootViewModel

}
