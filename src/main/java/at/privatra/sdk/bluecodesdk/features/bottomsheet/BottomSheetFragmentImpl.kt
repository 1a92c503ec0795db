/*
 * Hosts a full-height bottom-sheet dialog that shows a stack of child fragments built from the
 * view model's model, under a toolbar with back and close buttons. The back key and the back
 * button both go to viewModel.onBackPressed. The view model replies through its navigateBack and
 * dismiss flows, which setupViews collects to call popBackStack or dismissAllowingStateLoss.
 * showFragment and popBackStack keep the child fragment manager's back stack and the view model's
 * stack in step by popping both together. The sheet opens expanded, and its shape is rebuilt
 * whenever it reaches the expanded state.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentBottomSheetBinding
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.extensions.height
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTint
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.secure.setScreenProtection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class BottomSheetFragmentImpl : BottomSheetFragment(), KoinComponent {

    /**
     * The owner producer returns this fragment, so the view model belongs to this sheet rather
     * than to the host activity.
     */
    private val viewModel: BottomSheetViewModel by viewModel(ownerProducer = { this })

    @Suppress("PrivatePropertyName")
    private val viewLifecycleObserver: ViewLifecycleObserver by inject()

    @Suppress("PrivatePropertyName")
    private val viewStateRepository: ViewStateRepository by inject()

    /**
     * onCreateView assigns a binding inflated against the real container, and that binding
     * supplies the views that setupViews and showFragment use.
     */
    private var binding: BcuiFragmentBottomSheetBinding by viewLifecycleLazy {
        BcuiFragmentBottomSheetBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.setTheme(R.style.BCUi_Theme)
        // setStyle has to run before onCreateDialog, because the theme passed to the dialog there
        // is read from this style.
        setStyle(STYLE_NORMAL, R.style.BCUi_Theme_BottomSheetDialogStyle)

        // Added here, before any view exists; it is given the view later in onViewCreated.
        lifecycle.addObserver(viewLifecycleObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : BottomSheetDialog(requireContext(), theme) {
                // The back key does not cancel the dialog; the view model receives the current
                // child fragment and decides between navigating back and dismissing.
                @Deprecated("Deprecated in Java")
                override fun onBackPressed() {
                    // Does nothing if no child fragment is attached yet.
                    childFragmentManager.fragments.firstOrNull()?.let { viewModel.onBackPressed(it) }
                }
            }
        // Outside taps are ignored, so the sheet closes only through back, the close button or the
        // view model's dismiss flow.
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // requireContext inside createMaterialShapeDrawable throws
                    // IllegalStateException once the fragment is detached; in that case the sheet
                    // keeps its current background.
                    try {
                        // recreate the drawable in order to set the shape again
                        ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
                    } catch (ex: IllegalStateException) {
                        // ignored
                    }
                }
            }
        })
        dialog.setScreenProtection()
        return dialog
    }

    /**
     * Expects the sheet's background to already be a MaterialShapeDrawable; its fill, tint,
     * elevation and stroke are copied, so only the shape taken from the overlay style changes.
     */
    private fun createMaterialShapeDrawable(view: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(requireContext(), 0, R.style.BCUi_ShapeAppearanceOverlay_BottomSheet)
            .build()
        val cachedDrawable = (view.background as MaterialShapeDrawable)
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // The elevation overlay is set up before elevation is copied, so the copied elevation can
        // affect the fill colour.
        materialShapeDrawable.initializeElevationOverlay(context)
        materialShapeDrawable.fillColor = cachedDrawable.fillColor
        materialShapeDrawable.tintList = cachedDrawable.tintList
        materialShapeDrawable.elevation = cachedDrawable.elevation
        materialShapeDrawable.strokeWidth = cachedDrawable.strokeWidth
        materialShapeDrawable.strokeColor = cachedDrawable.strokeColor
        return materialShapeDrawable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BcuiFragmentBottomSheetBinding.inflate(inflater, container, false)

        // A DialogFragment creates its dialog before onCreateView, so the show listener can be
        // attached here.
        dialog?.setOnShowListener { onDialogShow(it) }

        return binding.root
    }

    private fun onDialogShow(it: DialogInterface) {
        val bottomSheetDialog = this.dialog as? BottomSheetDialog

        // Expanding on show also fires the STATE_EXPANDED callback, which applies the custom shape
        // the first time.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroy() {
        // The view model is told about the dismissal before the fragment's own teardown runs.
        viewModel.onDismissed()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog, for example when the fragment is shown embedded, there is no bottom
        // sheet to resize.
        if (dialog == null) {
            return
        }

        // sets full modal height
        dialog?.let { dialog ->
            dialog.findViewById<View>(at.privatra.sdk.bluecodesdk.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

                    // The height extension passes the content view's height to the callback; using
                    // it as the peek height keeps even a collapsed sheet at full content height.
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    this.view?.let { view ->
                        view.height { height ->
                            // sets the peek height to the view's height
                            behavior.peekHeight = height
                            this.view?.requestLayout()
                        }
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleObserver.init(view)
        setupViews()
    }

    private fun setupViews() {
        // Both the root and the content container get the same tint, so no default colour shows
        // through around the content.
        viewModel.model?.backgroundColor?.let { color ->
            binding.root.setBackgroundTint(color)
            binding.contentRoot.setBackgroundTint(color)
        }

        binding.backButton.setOnClickListener(::onBackClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)

        showFragment()

        // These collectors run on the fragment's lifecycle scope until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.navigateBack.collect {
                popBackStack()
            }
        }
        lifecycleScope.launch {
            viewModel.dismiss.collect {
                dismissAllowingStateLoss()
            }
        }

        setContentTouchListener()
    }

    private fun setContentTouchListener() {
        binding.content.setOnTouchListener { view, event ->
            return@setOnTouchListener handleContentTouch(view, event)
        }
    }

    /**
     * ACTION_DOWN stops the sheet's parent from intercepting, so dragging inside the content
     * scrolls it instead of moving the sheet; ACTION_UP allows interception again. Returning true
     * consumes every event after the view has handled it.
     */
    private fun handleContentTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)

            MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
        }

        view.onTouchEvent(event)
        return true
    }

    override fun showFragment(clearLastBackStackEntry: Boolean) {
        // When the flag is set, both stacks are popped first, so the new fragment takes the place
        // of the current entry instead of being pushed on top of it.
        if (clearLastBackStackEntry) {
            childFragmentManager.popBackStack()
            viewModel.popBackStack()
        }
        // With no model, or when the model creates no fragment, nothing is shown and no stack
        // changes.
        val fragment = viewModel.model?.createFragment() ?: return

        // The toolbar setting applies only to the first fragment: the model's flag sets it first,
        // then a VasWebViewFragment's flow can keep changing it.
        if (childFragmentManager.backStackEntryCount == 0) {
            viewModel.model?.isNavigationBarVisible?.let {
                binding.toolbar.isVisible = it
            }
            lifecycleScope.launch {
                (fragment as? VasWebViewFragment)
                    ?.isNavigationBarVisible
                    ?.collect { isVisible -> binding.toolbar.isVisible = isVisible }
            }
        }

        viewModel.model?.title?.let { binding.title.text = it }
        // These callbacks do not cover nested fragments, react only to this fragment, give its
        // view the view model's content height, and unregister once it is destroyed.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    if (f !== fragment) return
                    v.layoutParams?.let {
                        it.height = viewModel.contentHeight
                    }
                }

                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === fragment) fm.unregisterFragmentLifecycleCallbacks(this)
                }
            },
            false,
        )

        // Each fragment replaces the content container under a back-stack entry named after its
        // class; committing with state loss allowed lets this run even after state has been saved.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            replace(R.id.content, fragment)
            addToBackStack(fragment.javaClass.name)
            commitAllowingStateLoss()
        }
    }

    override fun popBackStack() {
        // With two entries, one is popped immediately and the view model's stack follows, leaving
        // one; with only one entry left, going back is handled as closing the sheet.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            viewModel.popBackStack()
        } else {
            viewModel.onClosePressed()
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Passes null if no child fragment is attached yet, unlike the dialog's back key, which
        // does nothing in that case.
        viewModel.onBackPressed(childFragmentManager.fragments.firstOrNull())
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onClosePressed()
    }
}
