/*
 * An endlessly looping loading spinner, drawn as a Lottie animation, that configures and starts
 * itself when it is constructed. Its init block takes its dependencies from the SDK component,
 * loads the spinner animation through the asset resolver and shrinks it for one tenant.
 */
package eu.solratec.schwarz.emobility.resources.customviews.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import dorvatix.di.OptionsHolder
import dorvatix.di.getEmobilityComponent
import dorvatix.resources.AssetResolver
import dorvatix.tenant.Tenant
import dorvatix.tenant.TenantProvider

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    lateinit var assetProvider: AssetResolver
    lateinit var tenantProvider: TenantProvider

    init {

        // Injection has to run first because the lines below read the lateinit providers, which
        // throw if they are still unset.
        context.getEmobilityComponent().options.inject(this)

        layoutParams =ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setAnimation(assetProvider.getLottie(SchwarzEmobLottieKey.LOADER_SPINNER))

        repeatCount = LottieDrawable.INFINITE

        if(tenantProvider() == Tenant.LIDL) {
            // For this tenant, the spinner is drawn at a quarter of its size on both axes, and
            // other tenants keep the default scale of 1.
            scaleX = 0.25f
            scaleY = 0.25f
        }

        playAnimation()
    }
}

/**
 * The loading view's injection from the SDK component: its asset resolver and tenant provider.
 */
private fun OptionsHolder.inject(view: LoadingView) {
    view.assetProvider = component.surveyComponentFactory.get()
    view.tenantProvider = component.tenderFactory.get()
}
