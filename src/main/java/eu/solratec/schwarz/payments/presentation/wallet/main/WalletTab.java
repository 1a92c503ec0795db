package eu.solratec.schwarz.payments.presentation.wallet.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A wallet tab with the same shape as WalletSection: a visibility flag, a title, and a Fragment
 * built for the host activity.
 */
public interface WalletTab {
    boolean isVisible();

    String getTitle();

    Fragment createFragment(FragmentActivity activity);
}
