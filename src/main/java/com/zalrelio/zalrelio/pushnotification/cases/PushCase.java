/*
 * Declares the contract for one kind of push notification: a test on the notification's user data,
 * a handler given navigation objects, context and that data, plus a root module and a target
 * activity class.
 */
package com.zalrelio.zalrelio.pushnotification.cases;

import android.content.Context;

import androidx.navigation.NavController;

import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.pushnotification.NotificationUserData;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.navigation.ViewManager;

import java.io.Serializable;

public interface PushCase extends Serializable {
    boolean matches(NotificationUserData userData);
    void handleCase(BottomNavigationHandler bottomNavigationHandler, ViewManager viewManager, Context context, NotificationUserData userData, NavController navController);

    RootModule createRootModule();

    Class getTargetActivity();
}
