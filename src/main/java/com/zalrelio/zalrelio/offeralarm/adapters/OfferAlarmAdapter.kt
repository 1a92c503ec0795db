/*
 * Shows the user's offer alarms in a RecyclerView and handles deleting and opening them.
 * AndroidAnnotations injects the context, the snackbar manager and the view manager. The list is
 * filled through refreshData or emptied through clear. For each row, onBindViewHolder looks up the
 * matching offer and checks its date to decide whether the alarm counts as active. It then wires
 * the row's delete and click actions back into the adapter.
 */
package com.zalrelio.zalrelio.offeralarm.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.zalrelio.offeralarm.views.OfferAlarmItemView
import com.zalrelio.zalrelio.offeralarm.views.OfferAlarmItemView_
import com.zalrelio.offeralarm.model.AlarmResponse
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.util.DateUtil
import java.text.ParseException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
public open class OfferAlarmAdapter : RecyclerView.Adapter<ViewWrapper<OfferAlarmItemView>>() {

  /**
   * removeItem calls this with the deleted alarm's id, which may be null, before it drops the row
   * from the local list.
   */
  interface OnAlarmListClickListener {
    fun onDeleteAlarm(offerAlarmId: String?)
  }

  @Bean protected lateinit var snackbarManager: KSnackbarManager
  @RootContext protected lateinit var context: Context
  @Bean protected lateinit var viewManager: ViewManager

  private var alarmActionsListener: OnAlarmListClickListener? = null
  /**
   * Backing list for every row; refreshData, clear and removeItem change it and then redraw the
   * whole list.
   */
  private val offerAlarmData = mutableListOf<AlarmResponse>()

  override fun onBindViewHolder(holder: ViewWrapper<OfferAlarmItemView>, position: Int) {
    val view = holder.view
    val alarmData = offerAlarmData[position]
    // The offer is found by the alarm's klNr. If the identification or the klNr is null, that null
    // is passed on to the lookup.
    val offerData = Offer.getByKlnr(context, alarmData.identification?.klNr)
    // Active only when an offer was found and isOfferAlarmActive returned true; a missing offer
    // gives false.
    val offerAlarmActive = offerData?.let { isOfferAlarmActive(offer = it) } == true
    view.bind(alarmData, offerAlarmActive)

    // Each bind installs a new listener. It captures this bind's offerData and offerAlarmActive,
    // so a recycled row acts on its current alarm.
    view.setItemChangeListener(object : OfferAlarmItemView.ItemChangeListener {

      override fun onDeleteItem(view: AlarmResponse?) {
        this@OfferAlarmAdapter.removeItem(alarmResponseView = view)
      }

      override fun onCellClicked(view: OfferAlarmItemView?, response: AlarmResponse?) {
        // Inactive alarms only show an info snackbar and never open the product detail.
        if (!offerAlarmActive) {
          snackbarManager.showInfoErrorSnackbar(R.string.no_offer_alarm_active)
          return
        }

        // Navigation to the product detail happens on the main thread
        Handler(Looper.getMainLooper()).post {
          viewManager.showOnTop(ProductDetailFragment.newInstance(productOffer = offerData))
        }
      }
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<OfferAlarmItemView> =
    ViewWrapper<OfferAlarmItemView>(OfferAlarmItemView_.build(context))

  /**
   * Uses salesTo first and dateTo if that is missing. A ParseException from parsing the chosen
   * value returns false, so the alarm counts as inactive.
   */
  private fun isOfferAlarmActive(offer: OfferEntity?): Boolean =
    try {
      val dateObject = offer?.salesTo ?: offer?.dateTo ?: ""
      DateUtil.isDateEqualOrGreaterThanToday(DateUtil.parseDate(dateObject))
    } catch (e: ParseException) {
      e.toString()
      false
    }

  public fun clear() {
    offerAlarmData.clear()
    notifyDataSetChanged()
  }

  override fun getItemCount() = offerAlarmData.count()

  /**
   * Returns the backing list itself, so later refreshData, clear or removeItem calls show through
   * it.
   */
  fun getOfferAlarms(): List<AlarmResponse> = offerAlarmData

  fun refreshData(data: List<AlarmResponse>) {
    offerAlarmData.clear()
    offerAlarmData.addAll(data)
    notifyDataSetChanged()
  }

  /**
   * The listener is told before the row is removed. The whole list is redrawn even if nothing
   * matched.
   */
  public fun removeItem(alarmResponseView: AlarmResponse?) {
    alarmActionsListener?.onDeleteAlarm(alarmResponseView?.id)
    offerAlarmData.remove(alarmResponseView)
    notifyDataSetChanged()
  }

  fun setAlarmActionCallback(onAlarmActionListener: OnAlarmListClickListener?) {
    this.alarmActionsListener = onAlarmActionListener
  }
}
