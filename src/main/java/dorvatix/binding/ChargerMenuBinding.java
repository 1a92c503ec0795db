/*
 * Inflates or binds the charger menu layout and exposes its bottom-sheet layouts, image, texts,
 * search field, tab strip and pager as typed fields. Both inflate overloads end in bind, which
 * resolves each required view by id beneath the root and builds the binding only when all seven
 * are found. Otherwise it throws a NullPointerException naming the first id that is absent. The
 * root is kept private, and getRoot returns it typed as ConstraintLayout.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_view_charger_menu (ChargerMenuView), in the shape of its generated siblings.
 */
public final class ChargerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chargermapMenuBottomsheetInfo;

  @NonNull
  public final ImageView bottomsheetImage;

  @NonNull
  public final TextView bottomsheetText;

  @NonNull
  public final ConstraintLayout chargermapMenuBottomsheet;

  @NonNull
  public final TextView searchField;

  @NonNull
  public final TabLayout chargerMenuTabLayout;

  @NonNull
  public final ViewPager2 pager;

  private ChargerMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout chargermapMenuBottomsheetInfo, @NonNull ImageView bottomsheetImage, @NonNull TextView bottomsheetText, @NonNull ConstraintLayout chargermapMenuBottomsheet, @NonNull TextView searchField, @NonNull TabLayout chargerMenuTabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.chargermapMenuBottomsheetInfo = chargermapMenuBottomsheetInfo;
    this.bottomsheetImage = bottomsheetImage;
    this.bottomsheetText = bottomsheetText;
    this.chargermapMenuBottomsheet = chargermapMenuBottomsheet;
    this.searchField = searchField;
    this.chargerMenuTabLayout = chargerMenuTabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root element are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind sees this layout's own root and
    // not the parent that an attaching inflate would return; the parent still supplies layout
    // parameters. Passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.schwarz_emob_view_charger_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step records the id it is about to look up before the lookup, so a break
    // leaves id pointing at the missing view for the error message after the block.
    missingId: {
      id = R.id.schwarz_emob_menu_bottomsheet_info;
      ConstraintLayout chargermapMenuBottomsheetInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargermapMenuBottomsheetInfo == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_bottomsheet_image;
      ImageView bottomsheetImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetImage == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_bottomsheet_text;
      TextView bottomsheetText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetText == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_bottomsheet;
      ConstraintLayout chargermapMenuBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (chargermapMenuBottomsheet == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_search_field;
      TextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_tab_layout;
      TabLayout chargerMenuTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerMenuTabLayout == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_menu_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here.
      return new ChargerMenuBinding((ConstraintLayout) rootView, chargermapMenuBottomsheetInfo, bottomsheetImage, bottomsheetText, chargermapMenuBottomsheet, searchField, chargerMenuTabLayout, pager);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/schwarz_emob_menu_pager when the pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
