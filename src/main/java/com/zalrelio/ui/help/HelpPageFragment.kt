/*
 * Displays a single help page, filling an image, title and message from the HelpData passed in as
 * the pageData fragment argument.
 */
package com.zalrelio.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.ui.databinding.HelpPageLayoutBinding
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class HelpPageFragment : Fragment() {
    @FragmentArg
    protected lateinit var pageData: HelpData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = HelpPageLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        // pageData must be supplied through the builder before the view is created; image is used
        // as a drawable resource id.
        viewBinding.stepImage.setImageResource(pageData.image)
        viewBinding.stepTitle.text = pageData.title
        viewBinding.stepMessage.text = pageData.message

        return viewBinding.root
    }
}
