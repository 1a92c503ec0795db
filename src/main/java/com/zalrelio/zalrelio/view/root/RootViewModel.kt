/*
 * Keeps the optional root module passed at creation, so it stays available across fragment
 * recreation while the view model lives.
 */
package com.zalrelio.zalrelio.view.root

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = RootViewModelAssistedFactory::class)
class RootViewModel @AssistedInject constructor(@Assisted rootModule: RootModule?): ViewModel(){

    val rootModule = rootModule

}
