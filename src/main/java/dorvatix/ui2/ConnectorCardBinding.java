/*
 * A ViewBinding for a MaterialCardView root and a ConnectorInfoView. getRoot() returns the card,
 * while connectorInfo gives typed access to the custom view without casting.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.presentation.views.ConnectorInfoView;

public final class ConnectorCardBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ConnectorInfoView connectorInfo;

  public ConnectorCardBinding(MaterialCardView root, ConnectorInfoView connectorInfo) {
    this.root = root;
    this.connectorInfo = connectorInfo;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
