package eu.solratec.schwarz.payments.presentation.wallet.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A wallet section that may be hidden, has a title, and creates its Fragment for a given activity.
 */
public interface WalletSection {

    boolean isVisible();

    String getTitle();

    Fragment createFragment(FragmentActivity activity);
}
