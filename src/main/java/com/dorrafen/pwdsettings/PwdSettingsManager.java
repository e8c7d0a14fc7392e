package com.dorrafen.pwdsettings;

/**
 * Which pay-settings screen SPaymentSettingActivity opens first. Nothing chooses another one, so
 * it is always the settings menu.
 */
public final class PwdSettingsManager {

    /** The settings menu (PaySettingsFragment). */
    public static final int TYPE_MENU = 0;

    private static int settingType = TYPE_MENU;

    private PwdSettingsManager() {
    }

    public static int getSettingType() {
        return settingType;
    }
}
