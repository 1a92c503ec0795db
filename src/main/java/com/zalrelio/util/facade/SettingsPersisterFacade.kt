package com.zalrelio.util.facade

/**
 * The settings store as the util layer hands it on ([UtilFacade.settingsPersisterFacade]).
 */
interface SettingsPersisterFacade
