/*
 * Pairs a MaterialCardView root with a ConnectorInfoView. ScrollableDetailBinding holds one of
 * these as connectorInfoBinding, reaching the card through getRoot and the custom view through
 * connectorInfo.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.presentation.views.ConnectorInfoView;

public final class ConnectorInfoCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConnectorInfoView connectorInfo;

  public ConnectorInfoCardBinding(MaterialCardView rootView, ConnectorInfoView connectorInfo) {
    this.rootView = rootView;
    this.connectorInfo = connectorInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
