/*
 * Runs one posted job chosen by mode, casting target and argument to the types that job needs:
 * mode 0 writes a bitmap as the saved blur file, mode 1 passes an ad load error on, and any other
 * mode removes favorites by package name and then notifies listeners. Every cast happens before
 * any try block, so a wrong target or argument type throws out of run().
 */
package app.wallpaper

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.p.launcher.allapps.AllAppsContainerView
import favorites.AppEntry
import favorites.FavoriteStore
import java.io.File
import java.io.FileOutputStream

// Runnable that performs one of three jobs selected by [mode]: saving the blurred
// wallpaper, reporting a native ad load failure, or removing favorite packages.
class BackgroundTask(val mode: Int, val target: Any, val argument: Any) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val context = target as Context
                val bitmap = argument as Bitmap
                var output: FileOutputStream? = null
                try {
                    // getDir creates the private image directory if it is absent, and
                    // FileOutputStream truncates any earlier blur file, so each save replaces the
                    // last one.
                    val imageDir = ContextWrapper(context).getDir("image", Context.MODE_PRIVATE)
                    val blurFile = File(imageDir, "blur")
                    output = FileOutputStream(blurFile)
                    // JPEG keeps no alpha channel, so any transparency in the bitmap is lost in
                    // the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
                    output.close()
                } catch (t: Throwable) {
                    Log.w("BackgroundTask", t)
                }
                // Closes the stream when compress or the first close threw after it was opened;
                // any error from this close is dropped.
                if (output != null) {
                    try {
                        output.close()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            // The error is forwarded only when c is non-null; otherwise the failure goes nowhere.
            1 -> (target as LevelPlayNativeAd).c?.onAdLoadFailed(target, argument as IronSourceError)
            else -> {
                val favoriteStore = this.target as FavoriteStore
                @Suppress("UNCHECKED_CAST")
                val packageNames = argument as ArrayList<String>
                // An empty list touches no rows, but the listeners below are still notified.
                for (packageName in packageNames) {
                    val selectionArgs = arrayOf(packageName)
                    try {
                        // A database error for one package is ignored and the loop goes on, so the
                        // in-memory list can be pruned even when the row stays.
                        favoriteStore.dbHelper.writableDatabase.delete(
                            "favorite",
                            "package=?",
                            selectionArgs
                        )
                    } catch (e: Exception) {
                        // ignore
                    }
                    synchronized(favoriteStore.favorites) {
                        // Walking indices from the end keeps the indices not yet visited valid
                        // after a removal.
                        for (index in favoriteStore.favorites.indices.reversed()) {
                            val entry = favoriteStore.favorites[index] as AppEntry
                            if (TextUtils.equals(packageName, entry.packageName)) {
                                favoriteStore.favorites.remove(entry)
                            }
                        }
                    }
                }
                // Listeners are notified once, after all packages are processed; each listener
                // must be an AllAppsContainerView or the cast throws.
                for (listenerObj in favoriteStore.listeners) {
                    val allApps = listenerObj as AllAppsContainerView
                    allApps.onRecentChange()
                    allApps.onAppInstallChange()
                }
            }
        }
    }
}
