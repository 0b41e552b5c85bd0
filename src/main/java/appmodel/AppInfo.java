/*
 * Pairs an app's display label with the Intent that launches it.
 */
package appmodel;

import android.content.Intent;

public final class AppInfo {
    public final CharSequence label;
    public final Intent intent;

    public AppInfo(CharSequence label, Intent intent) {
        this.label = label;
        this.intent = intent;
    }
}
