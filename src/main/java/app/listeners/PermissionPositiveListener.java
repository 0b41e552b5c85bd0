/*
 * Records in opened[0] that the user chose the settings page, so a dismiss listener holding the
 * same array can tell.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

/** Opens the popup-window permission page of MIUI and marks that it was opened. */
public final class PermissionPositiveListener implements DialogInterface.OnClickListener {
    public final SidebarToolsAdapter adapter;
    public final boolean[] opened;

    public PermissionPositiveListener(SidebarToolsAdapter adapter, boolean[] opened) {
        this.adapter = adapter;
        this.opened = opened;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before the launch, so it stays true even when the start below fails.
        opened[0] = true;
        try {
            adapter.context.startActivity(new Intent("miui.intent.action.APP_PERM_EDITOR")
                    .putExtra("extra_pkgname", adapter.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Systems with no activity for this action throw here. The error is printed, and the
            // click has no effect beyond the flag already set.
            e.printStackTrace();
        }
    }
}
