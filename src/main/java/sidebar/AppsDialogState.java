/*
 * Fills the grid with one cell per entry of model.items, each showing white text under its icon.
 * Cells without a component show the sidebar_add text and drawable. App cells show the activity's
 * label and icon, or the package name and the default activity icon when the lookup fails. Each
 * cell's tap goes to TaggedClickListener with code 2, this state and its item.
 */
package sidebar;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.plauncher.R;

import app.listeners.TaggedClickListener;

public final class AppsDialogState {
    public final ToolsModel model;
    public final ViewGroup grid;

    public AppsDialogState(ToolsModel model, ViewGroup grid) {
        this.model = model;
        this.grid = grid;
    }

    public void show() {
        // Clearing first lets show run again without leaving the old cells in place.
        grid.removeAllViews();
        Context context = model.context;
        PackageManager pm = context.getPackageManager();
        for (Object o : model.items) {
            // ToolsModel.load puts only SidebarItemInfo objects into items, so this cast holds for
            // lists built there.
            SidebarItemInfo item = (SidebarItemInfo) o;
            CharSequence label = context.getString(R.string.sidebar_add);
            Drawable icon = context.getDrawable(R.drawable.sidebar_add);
            if (item.componentName != null) {
                label = item.componentName.getPackageName();
                // The fallback is set before the lookup, so an app whose activity can't be found
                // still gets a labelled cell.
                icon = pm.getDefaultActivityIcon();
                try {
                    ActivityInfo info = pm.getActivityInfo(item.componentName, 0);
                    label = info.loadLabel(pm);
                    icon = info.loadIcon(pm);
                } catch (Exception e) {
                }
            }
            TextView cell = new TextView(context);
            cell.setText(label);
            cell.setTextColor(0xFFFFFFFF);
            // The icon goes in the top slot, so it sits above the label.
            cell.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            cell.setOnClickListener(new TaggedClickListener(2, this, item));
            grid.addView(cell);
        }
    }
}
