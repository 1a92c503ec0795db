package com.zalrelio.zalrelio.helpcontactfeedback.fragments

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.dao.CountryConfigDao_
import com.zalrelio.zalrelio.helpcontactfeedback.views.ContactView_
import com.zalrelio.zalrelio.helpcontactfeedback.views.FeedbackView
import com.zalrelio.zalrelio.helpcontactfeedback.views.FeedbackView_
import org.androidannotations.annotations.EBean

/**
 * Pages of the help-and-contact pager (HelpAndContactFragment, built by HelpAndContactModule).
 * View type 0 is the feedback form, 1 the FAQ page of the home store's country config, 2 the
 * contact details; the fragment names its tabs and tracks its pages by these types.
 */
@EBean
open class HelpAndContactAdapter(private val context: Context) :
    RecyclerView.Adapter<HelpAndContactAdapter.PageHolder>() {

    /**
     * Resources in the home store's language; the feedback form shows its texts from them.
     */
    private var localizedResources: Resources? = null

    fun bind(resources: Resources) {
        localizedResources = resources
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = PAGE_TYPES.size

    override fun getItemViewType(position: Int): Int = PAGE_TYPES[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page: View = when (viewType) {
            TYPE_FEEDBACK -> FeedbackView_.build(parent.context)
            TYPE_CONTACT -> ContactView_.build(parent.context)
            else -> WebView(parent.context).apply { webViewClient = WebViewClient() }
        }
        // ViewPager2 needs each page to fill the pager.
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        when (val page = holder.itemView) {
            // Setting the resources inflates the form, so it is set once per resources.
            is FeedbackView -> if (page.localizedResources !== localizedResources) page.localizedResources = localizedResources
            is WebView -> CountryConfigDao_.getInstance_(context).countryConfigForHomeStore?.faqUrl
                ?.takeIf { it.isNotBlank() && it != page.url }
                ?.let { page.loadUrl(it) }
        }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_FEEDBACK = 0
        const val TYPE_FAQ = 1
        const val TYPE_CONTACT = 2
        private val PAGE_TYPES = intArrayOf(TYPE_FEEDBACK, TYPE_FAQ, TYPE_CONTACT)
    }
}
