/*
 * opened is a one-element array, so a listener such as PermissionPositiveListener can set
 * opened[0] before the dialog closes. Only when the flag is still false does dismissal save the
 * tool as disabled and redraw the adapter's list.
 */
package app.listeners;

import android.content.DialogInterface;

import sidebarutil.PreferenceUtils;

/** Dismissed without going to the permission page: the floating tool stays off. */
public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final SidebarToolsAdapter adapter;
    public final boolean[] opened;

    public PermissionDismissListener(SidebarToolsAdapter adapter, boolean[] opened) {
        this.adapter = adapter;
        this.opened = opened;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!opened[0]) {
            PreferenceUtils.setToolEnabled(adapter.context, false);
            adapter.notifyDataSetChanged();
        }
    }
}
