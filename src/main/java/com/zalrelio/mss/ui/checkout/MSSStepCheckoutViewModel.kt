/*
 * Holds the ordered checkout steps and moves the active marker forward through them. The list is
 * built once after injection and published through LiveData. selectNextStep changes the states of
 * the same step objects in place and posts the list again. selectedStepPosition reads the active
 * index back for both the fragment and selectNextStep.
 */
package com.zalrelio.mss.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrelio.mss.R
import com.zalrelio.mss.facade.MSSFacade

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MSSStepCheckoutViewModel : ViewModel() {

    @Bean
    protected lateinit var mssFacade: MSSFacade

    private val _checkoutSteps = MutableLiveData<ArrayList<CheckoutStep>?>()
    val checkoutSteps: LiveData<ArrayList<CheckoutStep>?>
        get() = _checkoutSteps

    /**
     * Runs after injection because it reads mssFacade. The payment step is added only when the
     * status provider exists and reports that payment can be used, so the list has two or three
     * steps, with the first one active.
     */
    @AfterInject
    open fun init() {
        val steps = arrayListOf<CheckoutStep>()
        steps.add(
            CheckoutStep(
                R.string.mss_step_checkout_terminal,
                StepState.STATE_ACTIVE
            )
        )
        if (mssFacade.mPayStatusProvider?.canUsePayment() == true) {
            steps.add(
                CheckoutStep(
                    R.string.mss_step_checkout_payment_method,
                    StepState.STATE_INACTIVE
                )
            )
        }
        steps.add(
            CheckoutStep(
                R.string.mss_step_checkout_identification,
                StepState.STATE_INACTIVE
            )
        )

        _checkoutSteps.postValue(steps)
    }

    open fun selectNextStep() {
        val currentStep = selectedStepPosition()
        _checkoutSteps.value?.apply {
            // On the last step nothing changes and nothing is emitted.
            if(currentStep == this.size - 1) {
                return
            }
            // Observers first see null, which the fragment ignores, then the updated list once the
            // post is delivered. A second call before that delivery finds null and does nothing.
            _checkoutSteps.value = null
            for ((index, step) in this.withIndex()) {
                // Example: with the states ACTIVE, INACTIVE, INACTIVE and current 0, the states
                // become DONE, ACTIVE, INACTIVE.
                if(index <= currentStep) {
                    step.state = StepState.STATE_DONE
                } else if(index == currentStep + 1) {
                    step.state = StepState.STATE_ACTIVE
                } else {
                    step.state = StepState.STATE_INACTIVE
                }
            }
            _checkoutSteps.postValue(this)
        }
    }

    /**
     * Returns the index of the first active step, or 0 when the list is null or has no active
     * step.
     */
    open fun selectedStepPosition(): Int {
        _checkoutSteps.value?.apply {
            for ((index, step) in this.withIndex()) {
                if(step.state == StepState.STATE_ACTIVE) {
                    return index
                }
            }
        }
        return 0
    }

}
