package sidebar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.liblauncher.compat.ComponentKey;

import java.util.ArrayList;
import java.util.List;

/** The sidebar favourites: the saved apps, then the add slot. */
public final class ToolsModel {
    public final Context context;
    public final ArrayList items = new ArrayList();

    public ToolsModel(Context context) {
        this.context = context;
        load();
    }

    public void load() {
        items.clear();
        for (String s : PreferenceManager.getDefaultSharedPreferences(context).getString("pref_sidebar_favorites", "").split(";")) {
            ComponentName cn = ComponentName.unflattenFromString(s);
            if (cn != null) {
                SidebarItemInfo info = new SidebarItemInfo();
                info.componentName = cn;
                // An app that is gone keeps its cell but has nothing to launch.
                try {
                    context.getPackageManager().getActivityInfo(cn, 0);
                    info.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn);
                } catch (Exception e) {
                }
                items.add(info);
            }
        }
        SidebarItemInfo add = new SidebarItemInfo();
        add.isAddItem = true;
        items.add(add);
    }

    public void save(List<ComponentKey> apps) {
        StringBuilder sb = new StringBuilder();
        for (ComponentKey key : apps) {
            sb.append(key.componentName.flattenToString()).append(';');
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_sidebar_favorites", sb.toString()).commit();
        load();
    }
}
