/*
 * A FrameLayout that collects a positive or negative rating, a free-text opinion and optional
 * contact details, checks them, and posts them as FeedbackData. Nothing is built until
 * localizedResources is assigned: its setter calls init, which inflates the binding, fills texts
 * from those resources and wires the listeners. The rating buttons set rating and feedbackFocused.
 * The send button combines these with the contact toggle and the text watcher manager's validity.
 * It then runs the request on an IO coroutine in the view tree's lifecycle scope and switches to
 * Main for the loading animation, button state and snackbars.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.feedback.FeedbackData
import com.zalrelio.common.model.store.Store.Companion.isNotNullNorEmpty
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FeedbackViewBinding
import com.zalrelio.zalrelio.utils.KTextWatcher
import com.zalrelio.zalrelio.utils.KTextWatcherManager
import com.zalrelio.network.fetcher.FeedbackTransmitter
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.util.CountryUtil
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.reflect.full.isSubclassOf
import okhttp3.ResponseBody
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until init runs with resources set; every use goes through ?. so listeners and
     * getters are no-ops before then.
     */
    protected var binding: FeedbackViewBinding? = null
    /**
     * True means positive; it stays true until the negative button is tapped.
     */
    private var rating = true
    /**
     * Set only by the rating buttons; the send listener refuses to send while it is false, so a
     * rating must be picked first.
     */
    private var feedbackFocused = false

    @Bean
    lateinit var snackBarManager: KSnackbarManager

    @Bean
    lateinit var textWatcherManager: KTextWatcherManager

    @Bean
    lateinit var storeDataCache: StoreDataCache

    @Bean
    lateinit var klLoadingAnimation: KLLoadingAnimation

    /**
     * Every assignment re-runs init; assigning null makes init return at once and leaves any
     * existing views as they are.
     */
    var localizedResources: Resources? = null
        set(value) {
            field = value
            init()
        }

    /**
     * Rebuilt from the current widget contents on every read; countryCode falls back to an empty
     * string when the home store has no country.
     */
    private val feedbackData: FeedbackData
        get() = FeedbackData(
            countryCode = CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.homeStoreId) ?: "",
            rating = rating,
            feedback = binding?.editTextOpinion?.text.toString(),
            firstName = binding?.etPrename?.text.toString(),
            lastName = binding?.etSurname?.text.toString(),
            // 1-based position of the checked salutation, -1 when the contact section is off
            salutation = binding?.takeIf { it.feedbackToggle.isChecked }
                ?.let {
                    // Example: the third salutation is checked, so indexOfChild gives 2 and the
                    // salutation is 3. With nothing checked, the id is View.NO_ID, findViewById
                    // returns null, indexOfChild gives -1 and the result is 0.
                    val radioButtonID = it.radioGrpFeedbackSalutation.checkedRadioButtonId
                    val checkedButton = findViewById<View>(radioButtonID)
                    val idx = it.radioGrpFeedbackSalutation.indexOfChild(checkedButton)
                    idx + 1
                }
                ?: -1
        ).setEmailOrPhoneNumber()

    /**
     * Email is tested before phone, so text matching both counts as EMAIL; blank or unmatched text
     * gives NONE.
     */
    private fun getInputType(input: String): InputType = when {
        StringUtils.isBlank(input) -> InputType.NONE
        Patterns.EMAIL_ADDRESS.matcher(input).matches() -> InputType.EMAIL
        Patterns.PHONE.matcher(input).matches() -> InputType.PHONE
        else -> InputType.NONE
    }

    /**
     * Null input is invalid; otherwise the same two patterns as getInputType, so any text this
     * accepts is classified as EMAIL or PHONE there.
     */
    private fun isEmailOrPhoneNumberValid(target: CharSequence?): Boolean {
        return target?.let { string ->
            Patterns.EMAIL_ADDRESS.matcher(string).matches() ||
                Patterns.PHONE.matcher(string).matches()
        }
            ?: false
    }

    private fun setBtnFeedbackListener() {
        binding?.btnSendFeedback?.setOnClickListener {
            binding?.also {
                // Sends only after a rating was chosen and either the contact section is off or
                // all watched fields are valid; any other state shows the service-unavailable
                // error instead.
                if ((feedbackFocused && !it.feedbackToggle.isChecked) || (
                        feedbackFocused && it.feedbackToggle.isChecked &&
                            textWatcherManager.isInputDataValid
                        )
                ) {
                    // Without a lifecycle owner in the view tree the click does nothing.
                    this.findViewTreeLifecycleOwner()?.lifecycleScope?.also { scope ->
                        val transmitter = FeedbackTransmitter(context, feedbackData)
                        scope.launch(Dispatchers.IO) {
                            // The deferred is never awaited; show is queued on Main while the IO
                            // work continues.
                            async(Dispatchers.Main) { klLoadingAnimation.show() }
                            val caller = RestCaller_.getInstance_(transmitter.context.applicationContext)
                            val invoker = transmitter.derivedCall()
                            // mapTo receives the raw body plus a flag telling whether ResponseBody
                            // is a List type.
                            val result = caller.callApi(invoker) { response: ResponseBody? ->
                                transmitter.mapTo(
                                    ResponseBody::class
                                        .let { responseClass -> responseClass.isSubclassOf(List::class) || responseClass.java.isAssignableFrom(List::class.java) },
                                    response
                                )
                            }
                            async(Dispatchers.Main) {
                                // The result is applied to the UI only when this check on the
                                // context passes; otherwise nothing below runs.
                                if (transmitter.context.isReadyForInvocation()) {
                                    klLoadingAnimation.showDelayed(null)
                                    // The button is disabled and greyed first, then re-enabled and
                                    // turned red in both result branches.
                                    binding?.btnSendFeedback?.isClickable = false
                                    binding?.btnSendFeedback?.setBackgroundColor(ContextCompat.getColor(context, R.color.kis_medium_grey))
                                    when (result) {
                                        is Result.Success -> {
                                            klLoadingAnimation.dismiss()
                                            // 2500 is passed as the snackbar's display duration.
                                            snackBarManager.showInfoSnackbar(R.string.feedback_sent, 2500)
                                            binding?.btnSendFeedback?.isClickable = true
                                            binding?.btnSendFeedback?.setBackgroundColor(ContextCompat.getColor(context, R.color.kis_red))
                                        }
                                        is Result.Error -> {
                                            snackBarManager.showInfoErrorSnackbar(R.string.feedback_sent_failed_service_unavailable)
                                            klLoadingAnimation.dismiss()
                                            binding?.btnSendFeedback?.isClickable = true
                                            binding?.btnSendFeedback?.setBackgroundColor(ContextCompat.getColor(context, R.color.kis_red))
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    snackBarManager.showInfoErrorSnackbar(R.string.feedback_sent_failed_service_unavailable)
                }
            }
        }
    }

    /**
     * Texts come from localizedResources, not the view's own context; if those resources are null
     * each text or hint is set to null.
     */
    private fun setContextForTextViews() {
        binding?.feedbackStaticText?.text = localizedResources?.getText(R.string.feedback_rate)
        binding?.smileyChoose?.text = localizedResources?.getText(R.string.feedback_choose_smiley)
        binding?.txtOpinion?.hint = localizedResources?.getText(R.string.your_opinion)
        binding?.btnSendFeedback?.text = localizedResources?.getText(R.string.feedback_send)
        binding?.etEmailOrPhoneNumberInputLayout?.hint = localizedResources?.getString(R.string.email_or_phone_hint)
        binding?.textInputSurname?.hint = localizedResources?.getString(R.string.name_hint)
        binding?.textInputPrename?.hint = localizedResources?.getString(R.string.prename)
        binding?.feedbackContact?.text = localizedResources?.getString(R.string.feedback_contact)
    }

    /**
     * Mutates the receiver and returns it so it can be chained after the constructor; for NONE
     * neither email nor phone is touched.
     */
    private fun FeedbackData.setEmailOrPhoneNumber(): FeedbackData {
        val input = binding?.etEmailOrPhoneNumber?.text.toString()
        getInputType(input).also {
            when (it) {
                InputType.EMAIL -> email = input
                InputType.PHONE -> phone = input
                else -> {}
            }
        }
        return this
    }

    /**
     * Nothing is shown when there is no home store or isNotNullNorEmpty rejects it.
     */
    private fun setHomeStoreData() {
        storeDataCache.homeStore
            ?.also { homeStore ->
                if (homeStore.isNotNullNorEmpty()) {
                    // Commas in the street are removed, so the only comma left in the address
                    // separates the street from zip code and city.
                    val street = homeStore.street?.replace(",", "")
                    val address = ("$street, ${homeStore.zipcode} ${homeStore.city}")
                    // The address is inserted into the localized feedback_store pattern through
                    // String.format.
                    binding?.storeFeedback?.text = localizedResources?.getString(R.string.feedback_store)
                        ?.let { String.format(it, address) }
                }
            }
    }

    /**
     * Registers three validators with textWatcherManager, whose isInputDataValid the send listener
     * consults when the contact section is on.
     */
    private fun setTextChangedListener() {
        textWatcherManager.addTextWatcher(object : KTextWatcher {
            override fun getTextWatcherManager(): KTextWatcherManager {
                return this@FeedbackView.textWatcherManager
            }

            override fun getEditText(): EditText? {
                return binding?.etPrename
            }

            override fun getErrorMessage(): String {
                return localizedResources?.getString(R.string.name_validation_three_character) ?: ""
            }

            // Example: "Al" (2 characters) fails and "Ali" (3) passes.
            override fun isInputValid(s: CharSequence): Boolean {
                return s.length >= MIN_CHAR_SIZE_VALIDATION
            }
        })
        textWatcherManager.addTextWatcher(object : KTextWatcher {
            override fun getTextWatcherManager(): KTextWatcherManager {
                return this@FeedbackView.textWatcherManager
            }

            override fun getEditText(): EditText? {
                return binding?.etSurname
            }

            override fun getErrorMessage(): String {
                return localizedResources?.getString(R.string.name_validation_three_character) ?: ""
            }

            override fun isInputValid(s: CharSequence): Boolean {
                return s.length >= MIN_CHAR_SIZE_VALIDATION
            }
        })
        textWatcherManager.addTextWatcher(object : KTextWatcher {
            override fun getTextWatcherManager(): KTextWatcherManager {
                return this@FeedbackView.textWatcherManager
            }

            override fun getEditText(): EditText? {
                return binding?.etEmailOrPhoneNumber
            }

            // Falls back to an empty message when localizedResources is null.
            override fun getErrorMessage(): String {
                return localizedResources?.getString(R.string.email_validation_not_valid) ?: ""
            }

            override fun isInputValid(s: CharSequence): Boolean {
                return isEmailOrPhoneNumberValid(s)
            }
        })
    }

    @AfterViews
    protected fun init() {
        // This guard lets the method be called both as the AfterViews hook and from the
        // localizedResources setter; it does nothing until resources exist.
        localizedResources ?: return
        binding = FeedbackViewBinding.inflate(LayoutInflater.from(context), this, true)

        setHomeStoreData()
        // The initial visibility follows the toggle's current state, and the listener below keeps
        // the two in step afterwards.
        binding?.feedbackBottomView?.visibility = if (binding?.feedbackToggle?.isChecked == true) VISIBLE else GONE
        binding?.feedbackToggle?.setOnCheckedChangeListener { _, isChecked ->
            binding?.feedbackBottomView?.visibility = if (isChecked) VISIBLE else GONE
        }
        // Labels radio buttons by position from salutation_array; every child must be a
        // RadioButton or the cast throws.
        binding?.radioGrpFeedbackSalutation?.apply {
            repeat(childCount) { index ->
                val radioArray = localizedResources?.getStringArray(R.array.salutation_array)
                val radioButton = getChildAt(index) as RadioButton
                radioArray?.get(index)?.let { radioButton.text = it }
            }
        }
        // Positive choice turns this label green and the negative one grey, recording rating and
        // that a choice was made.
        binding?.txtBtnPositive?.setOnClickListener {
            binding?.txtBtnPositive?.setTextColor(ContextCompat.getColor(context, R.color.kis_green))
            binding?.txtBtnNegative?.setTextColor(ContextCompat.getColor(context, R.color.kis_medium_grey))
            rating = true
            feedbackFocused = true
        }

        // Mirror of the positive handler: red here, grey on the positive label, rating false.
        binding?.txtBtnNegative?.setOnClickListener {
            binding?.txtBtnNegative?.setTextColor(ContextCompat.getColor(context, R.color.kis_red))
            binding?.txtBtnPositive?.setTextColor(ContextCompat.getColor(context, R.color.kis_medium_grey))
            rating = false
            feedbackFocused = true
        }
        // These run after inflation because they all dereference the new binding.
        setBtnFeedbackListener()
        setTextChangedListener()
        setContextForTextViews()
    }

    /**
     * Result of classifying the contact field; NONE covers blank or unrecognised input.
     */
    enum class InputType {
        EMAIL,
        PHONE,
        NONE
    }

    companion object {
        /**
         * Minimum length accepted for first name and surname.
         */
        private const val MIN_CHAR_SIZE_VALIDATION = 3
    }
}
