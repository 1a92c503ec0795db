/*
 * A settings section binds itself and signals completion through a callback that carries no result
 * value.
 */
package com.zalrelio.uicore.settings;

import zalrelio.com.business.BaseWorker;

public interface SettingsSection {
    void bind(BaseWorker.ResultCallback<Void> callback);
}
