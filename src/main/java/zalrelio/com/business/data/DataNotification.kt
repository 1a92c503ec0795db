/*
 * Lifecycle Observer of DTO values with an extra onStartInvoke callback.
 */
package zalrelio.com.business.data

import androidx.lifecycle.Observer

interface DataNotification<DTO> : Observer<DTO> {

    fun onStartInvoke()
}
