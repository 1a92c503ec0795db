/*
 * Right toolbar icon that opens a popup menu when clicked. setupPopup builds a PopupMenu anchored
 * to this view, inflates the given menu into it and installs a click handler. The handler notifies
 * the show listener, shows the popup and attaches the item listener. Calling setupPopup again
 * replaces the click handler with one bound to a new popup.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.view.MenuInflater;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

import com.zalrelio.uicore.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.toolbar_right_icon_view)
public class RightIconPopupMenu extends RightIconView {

    public RightIconPopupMenu(Context context) {
        super(context);
    }

    public void setupPopup(@MenuRes int menuId, PopupMenu.OnMenuItemClickListener onMenuItemClickListener, RightIconPopupMenuListener rightIconPopupMenuListener) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(menuId, popup.getMenu());
        setOnClickListener(view -> {
            // The listener is called before the popup appears, on every click.
            rightIconPopupMenuListener.onPopupMenuShow();
            popup.show();
            // The item listener is set again after each show; it is the same instance every time.
            popup.setOnMenuItemClickListener(onMenuItemClickListener);
        });
    }

    public interface RightIconPopupMenuListener {
        void onPopupMenuShow();
    }
}
