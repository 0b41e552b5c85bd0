/*
 * Holds a one-element attribute array for looking up the theme's alert dialog theme.
 */
package com.launcher.sidebar;

public final class ThemeAttrs {
    public static final int[] ALERT_DIALOG_THEME_ATTRS = {android.R.attr.alertDialogTheme};
}
