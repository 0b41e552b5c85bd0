/*
 * Opens favorites.db at version 1 and creates the one-column table on first use. The constructor
 * then reads every row into favorites, on the calling thread. ToolsModel.save rewrites both the
 * table and this list while locking on the list, then calls onRecentChange on each view in
 * listeners. removePackages hands its work to a BackgroundTask on a new thread.
 */
package favorites;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.wallpaper.BackgroundTask;

import com.p.launcher.allapps.AllAppsContainerView;

import java.util.ArrayList;

// The favourite apps, kept in the table favorite (column package).
public final class FavoriteStore {
    public final SQLiteOpenHelper dbHelper;
    public final ArrayList<AppEntry> favorites = new ArrayList<>();
    public final ArrayList<AllAppsContainerView> listeners = new ArrayList<>();

    public FavoriteStore(Context context) {
        dbHelper = new SQLiteOpenHelper(context, "favorites.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favorite (package TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The query runs during construction, so building the store blocks until the database is
        // open and read. try-with-resources closes the cursor even if a read throws.
        try (Cursor c = dbHelper.getReadableDatabase().query("favorite", new String[]{"package"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                favorites.add(new AppEntry(c.getString(0)));
            }
        }
    }

    public void removePackages(ArrayList<String> packages) {
        // Each call starts its own thread, so calls made close together can run at the same time.
        new Thread(new BackgroundTask(2, this, packages)).start();
    }
}
