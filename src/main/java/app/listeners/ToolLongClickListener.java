package app.listeners;

import android.view.View;

/** A long press on the floating-tool item opens the overlay settings. */
public final class ToolLongClickListener implements View.OnLongClickListener {
    public final SidebarToolsAdapter adapter;

    public ToolLongClickListener(SidebarToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        new OverlayPermissionListener(adapter).onClick(null, 0);
        return true;
    }
}
