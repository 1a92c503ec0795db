/*
 * Shows a placeholder view whose title, description and optional image come from the fragment's
 * arguments; without arguments the inflated view keeps its layout defaults. A missing title or
 * message becomes empty text.
 */
package dorvatix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView

class PlaceholderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.n, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            view.findViewById<PlaceholderView>(R.id.C2).apply {
                title = args.getString("arg_title", "").toString()
                description = args.getString("arg_message", "").toString()

                // -1 means no image was passed in the arguments
                val imageResId = args.getInt("arg_url", -1)
                // Only a passed id replaces the image, so the layout's own image stays when none
                // is given.
                if (imageResId != -1) {
                    image = imageResId
                }
            }
        }
    }
}
