/*
 * Shows a single onboarding page by inflating its layout and filling a PlaceholderView from the
 * fragment's arguments.
 */
package dorvatix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView

internal class OnboardingPageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(LayoutIds2.fragmentOnboardingPage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the placeholder keeps its layout defaults. The keys match those set in
        // OnboardingPresenterImpl.onPagesCreated, and a missing title or message becomes an empty
        // string.
        arguments?.let { args ->
            val placeholderView = view.findViewById<PlaceholderView>(R.id.placeholderView)
            placeholderView.title = args.getString("arg_title", "").toString()
            placeholderView.description = args.getString("arg_message", "").toString()

            val image = args.getInt("arg_url", -1)
            // The guard checks the incoming value, so a stored -1 leaves the placeholder's
            // default image in place.
            if (image != -1) placeholderView.image = image
        }
    }
}
