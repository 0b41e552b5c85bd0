/*
 * load rebuilds items from store.favorites while holding that list's lock. It keeps only packages
 * that have a launch intent and then always appends one add item, so items is never empty after a
 * load. save replaces both the database rows and store.favorites, notifies the store's listeners
 * and then calls load, so items follows the new choice. AppsDialogState reads items to draw its
 * grid.
 */
package sidebar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.liblauncher.compat.ComponentKey;
import com.p.launcher.allapps.AllAppsContainerView;

import favorites.AppEntry;
import favorites.FavoriteStore;

import java.util.ArrayList;
import java.util.List;

/** The sidebar favourites: the launcher's favourite apps, then the add slot. */
public final class ToolsModel {
    public final Context context;
    public final FavoriteStore store;
    public final ArrayList items = new ArrayList();

    public ToolsModel(Context context, FavoriteStore store) {
        this.context = context;
        this.store = store;
    }

    public void load() {
        items.clear();
        synchronized (store.favorites) {
            for (AppEntry entry : store.favorites) {
                // A package with no launch intent, such as one uninstalled or without a launcher
                // activity, is skipped here but stays in the store.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(entry.packageName);
                if (intent != null) {
                    SidebarItemInfo info = new SidebarItemInfo();
                    info.componentName = intent.getComponent();
                    info.intent = intent;
                    items.add(info);
                }
            }
        }
        SidebarItemInfo add = new SidebarItemInfo();
        add.isAddItem = true;
        items.add(add);
    }

    // The chosen apps replace the favourites.
    public void save(List<ComponentKey> apps) {
        // All rows are deleted first, so the new table holds only the apps given to this call. An
        // empty list leaves no favourites.
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        db.delete("favorite", null, null);
        synchronized (store.favorites) {
            store.favorites.clear();
            // Keys are stored by package only: two keys in one package give two rows and two
            // entries. For packages a and b where b has no launch intent, the table gets a and b,
            // but items becomes a, then the add item.
            for (ComponentKey key : apps) {
                ContentValues values = new ContentValues();
                values.put("package", key.componentName.getPackageName());
                db.insert("favorite", null, values);
                store.favorites.add(new AppEntry(key.componentName.getPackageName()));
            }
        }
        // Listeners are called after the lock is released, on the caller's thread.
        for (AllAppsContainerView listener : store.listeners) {
            listener.onRecentChange();
        }
        load();
    }
}
