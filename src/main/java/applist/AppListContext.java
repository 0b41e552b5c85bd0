/*
 * Loads the launchable activities once in the constructor and filters them as the user types,
 * showing matches in a RecyclerView. The adapter registers itself on the results list and as the
 * search box's TextWatcher. afterTextChanged then rebuilds apps from allApps and refreshes the
 * list. Each row is a plain TextView showing the app's label.
 */
package applist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.plauncher.R;

import app.listeners.TaggedClickListener;
import appmodel.AppInfo;

import java.util.ArrayList;

/** Search results: the launchable apps whose label holds the typed text. */
public final class AppListContext extends RecyclerView.Adapter<ListItemHolder> implements TextWatcher {
    public final Context context;
    public final ArrayList<AppInfo> allApps = new ArrayList<>();
    public final ArrayList<AppInfo> apps = new ArrayList<>();

    public AppListContext(Activity activity, View searchWidgetRoot) {
        context = activity;
        PackageManager pm = activity.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            Intent intent = Intent.makeMainActivity(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            // Each entry launches its exact component with NEW_TASK added. Apps installed later
            // are not picked up, because allApps is never refilled.
            allApps.add(new AppInfo(info.loadLabel(pm), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        ((RecyclerView) searchWidgetRoot.findViewById(R.id.search_results)).setAdapter(this);
        ((EditText) searchWidgetRoot.findViewById(R.id.search_box)).addTextChangedListener(this);
    }

    // An empty box shows no results.
    @Override
    public void afterTextChanged(Editable s) {
        // Matching is a case-insensitive substring test on the trimmed text: "  cam " becomes
        // "cam" and matches "Camera". Matches keep the order of allApps.
        String query = s.toString().trim().toLowerCase();
        apps.clear();
        for (AppInfo app : allApps) {
            if (!query.isEmpty() && app.label.toString().toLowerCase().contains(query)) {
                apps.add(app);
            }
        }
        // The whole list is redrawn on every text change.
        notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemHolder holder = new ListItemHolder(new TextView(context));
        // The listener is attached once per holder, not on each bind, so a recycled holder keeps
        // it.
        holder.itemView.setOnClickListener(new TaggedClickListener(3, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(apps.get(position).label);
    }
}
