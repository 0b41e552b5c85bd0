package sidebar;

import android.content.ComponentName;
import android.content.Intent;

/** A cell of the sidebar favourites: an app, or the add slot. */
public final class SidebarItemInfo {
    public boolean isAddItem;
    public boolean isPlaceholder;
    public ComponentName componentName;
    public Intent intent;
}
