/*
 * Builds the onboarding screen's view binding from an inflated root view by looking up each
 * required child by resource id, one after another. Each lookup runs only if the previous one
 * succeeded, so the first absent child stops the chain. The object is itself the function from
 * view to binding, so it can be handed to FragmentViewBindingProperty as the factory.
 */
package dorvatix.onboarding

import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import eu.solratec.schwarz.emobility.R
import dorvatix.ui2.OnboardingBinding

internal object OnboardingBindingFactory : (View) -> OnboardingBinding {

    override fun invoke(view: View): OnboardingBinding {
        // id is reassigned before each lookup, so when the chain breaks it still holds the id that
        // failed, and the error at the end reads it.
        var id = R.id.dotsIndicator
        val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(view, id)

        if (dotsIndicator != null) {
            id = R.id.imageView
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)

            if (imageView != null) {
                id = R.id.buttonNext
                val buttonNext = ViewBindings.findChildViewById<Button>(view, id)

                if (buttonNext != null) {
                    id = R.id.textViewTitle
                    val textViewTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)

                    if (textViewTitle != null) {
                        id = R.id.textViewDescription
                        val textViewDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, id)

                        if (textViewDescription != null) {
                            id = R.id.textViewFooterDescription
                            val textViewFooterDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, id)

                            if (textViewFooterDescription != null) {
                                id = R.id.scrollView
                                val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)

                                if (scrollView != null) {
                                    id = R.id.viewPager
                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)

                                    if (viewPager != null) {
                                        // All eight lookups succeeded at this point. The root is
                                        // cast to ConstraintLayout, so a layout with another root
                                        // type fails here with a ClassCastException rather than
                                        // with the missing-view error.
                                        return OnboardingBinding(
                                            view as ConstraintLayout,
                                            dotsIndicator,
                                            imageView,
                                            buttonNext,
                                            textViewTitle,
                                            textViewDescription,
                                            textViewFooterDescription,
                                            viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if the dots indicator was
        // found but the image view was not, id still holds R.id.imageView, and its resource name
        // makes the message point at the absent view.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
