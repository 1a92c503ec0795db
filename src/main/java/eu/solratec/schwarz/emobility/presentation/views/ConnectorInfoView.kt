/*
 * Fills a connector row from a ConnectorInfoViewData: the value text joins connector code and EVSE
 * id, the subtitle shows a localized connector type name, and the left icon shows the type's
 * drawable, tinted. The title and right icon appear only when a charge point type or power rating
 * is present. bindData stores the literals provider in the field first, so the lookup reads the
 * provider just passed.
 */
package eu.solratec.schwarz.emobility.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.binding.ImageTextBinding
import dorvatix.error.ConnectorType

internal class ConnectorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    internal var literals: SchwarzEmobLiteralsProvider? = null

    private val binding: ImageTextBinding =
        ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(literals: SchwarzEmobLiteralsProvider, data: ConnectorInfoViewData) {
        this.literals = literals

        with(binding) {
            valueText.text = "${data.connectorCodeString} ${data.evseId}"

            // Localized connector type name, falling back to the type's own label
            val connectorTypeString = with(this@ConnectorInfoView.literals) {
                // With no else branch, this when must cover every ConnectorType, so a new type
                // needs a branch here. A missing key also falls back to the enum name.
                when (data.connectorType) {
                    ConnectorType.CHAdeMO -> this?.get("emobility_master_chademo") ?: data.connectorType.name
                    ConnectorType.TYPE_2 -> this?.get("emobility_master_type2") ?: data.connectorType.name
                    ConnectorType.CCS -> this?.get("emobility_master_ccs") ?: data.connectorType.name
                }
            }

            subtitleText.text = connectorTypeString

            with(leftIcon) {
                setImageDrawable(
                    ContextCompat.getDrawable(context, data.connectorType.iconRes)
                )
                // connectorIconColor is resolved as a color resource id, not a raw color value.
                setColorFilter(ContextCompat.getColor(context, data.connectorIconColor))
            }

            // For example, type "AC" with no rating gives title "AC". Both null leave the list
            // empty, which hides the title and right icon and sets the title text to "".
            val typeAndPowerRatingData = mutableListOf<String>()
            data.chargePointType?.let { typeAndPowerRatingData.add(it) }
            data.maxPowerRating?.let { typeAndPowerRatingData.add(it) }

            titleText.visibility = if (typeAndPowerRatingData.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }

            rightIcon.visibility = if (typeAndPowerRatingData.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }

            titleText.text = typeAndPowerRatingData.joinToString(separator = " ")
        }
    }

    /**
     * connectorIconColor must be a color resource id, because bindData passes it to
     * ContextCompat.getColor.
     */
    data class ConnectorInfoViewData(
        val connectorCodeString: String,
        val evseId: String,
        val connectorType: ConnectorType,
        val chargePointType: String?,
        val maxPowerRating: String?,
        val connectorIconColor: Int
    )
}
