/*
 * Opens the system page where this app can be allowed to draw over other apps.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final SidebarToolsAdapter adapter;

    public OverlayPermissionListener(SidebarToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package URI narrows the page to this app. Dialog and which are never read, so
        // ToolLongClickListener can call onClick with null.
        adapter.context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + adapter.context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
