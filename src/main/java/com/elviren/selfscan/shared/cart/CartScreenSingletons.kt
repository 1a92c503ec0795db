/*
 * Holds fixed composable lambdas for the cart screen as properties of one object, so each lambda
 * is built once and the same instance is reused wherever it is passed. Three kinds recur: a bare
 * title reading "Warenkorb", a full header wrapping that title, and a camera preview placeholder.
 */
package com.elviren.selfscan.shared.cart

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.ui.common.ScreenHeader
import com.elviren.selfscan.shared.ui.common.ScreenHeaderDefaults
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

@Suppress("ClassName")
internal object CartScreenSingletons {
    val lambda_83311485: @Composable () -> Unit = {
        ScreenHeaderDefaults.Title("Warenkorb")
    }

    /**
     * startContent is null, so the header gets no leading content and only the centred title is
     * supplied, inside an 80 dp tall, bottom-shadowed box.
     */
    val lambda_1124669287: @Composable () -> Unit = {
        ScreenHeader(
            modifier = Modifier
                .customShadow(ShadowPosition.BOTTOM)
                .height(80.dp),
            startContent = null,
            centerContent = {
                ScreenHeaderDefaults.Title("Warenkorb")
            },
        )
    }

    val lambda_716645672: @Composable () -> Unit = {
        CameraPreviewPlaceholder()
    }

    /**
     * Same header setup as lambda_1124669287, kept as a separate instance.
     */
    val lambda_293406148: @Composable () -> Unit = {
        ScreenHeader(
            modifier = Modifier
                .customShadow(ShadowPosition.BOTTOM)
                .height(80.dp),
            startContent = null,
            centerContent = {
                ScreenHeaderDefaults.Title("Warenkorb")
            },
        )
    }

    val lambda_205175326: @Composable () -> Unit = {
        CameraPreviewPlaceholder()
    }

    val lambda_1907696082: @Composable () -> Unit = {
        ScreenHeaderDefaults.Title("Warenkorb")
    }
}
