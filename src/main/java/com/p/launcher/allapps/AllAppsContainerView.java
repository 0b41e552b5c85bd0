/*
 * Builds a scroll view holding two stacked rows: the favourite apps from a FavoriteStore, shown by
 * package name, and every launcher activity, shown by label. Each row is rebuilt from scratch on
 * the UI thread when its change method runs, and the constructor runs both once.
 */
package com.p.launcher.allapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import favorites.AppEntry;
import favorites.FavoriteStore;

// The favourite apps in a row, then every launchable app.
public final class AllAppsContainerView extends ScrollView {
    public final FavoriteStore favoriteStore;
    public final LinearLayout recentView, appsView;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        favoriteStore = new FavoriteStore(context);
        favoriteStore.listeners.add(this);
        // A ScrollView takes only one direct child, so both rows go into this box.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(recentView = new LinearLayout(context));
        box.addView(appsView = new LinearLayout(context));
        appsView.setOrientation(LinearLayout.VERTICAL);
        addView(box);
        // post() defers the work to the UI thread; while the view is not yet attached, the
        // runnables wait until it is.
        onRecentChange();
        onAppInstallChange();
    }

    public void onRecentChange() {
        post(() -> {
            recentView.removeAllViews();
            // Holds the list's lock while iterating, so code that locks the same list cannot
            // change it midway.
            synchronized (favoriteStore.favorites) {
                for (AppEntry entry : favoriteStore.favorites) {
                    addLabel(recentView, entry.packageName);
                }
            }
        });
    }

    public void onAppInstallChange() {
        post(() -> {
            appsView.removeAllViews();
            PackageManager pm = getContext().getPackageManager();
            // MAIN with LAUNCHER matches each launcher entry, so an app with two entries gets two
            // rows.
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
                addLabel(appsView, info.loadLabel(pm));
            }
        });
    }

    void addLabel(LinearLayout parent, CharSequence label) {
        TextView view = new TextView(getContext());
        view.setText(label);
        parent.addView(view);
    }
}
