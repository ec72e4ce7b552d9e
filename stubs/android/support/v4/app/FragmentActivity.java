/*
 * Stand-in for the support library's FragmentActivity: the served support library can't run the
 * settings screen here, so SettingsFragActivity extends this plain Activity instead.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {}
