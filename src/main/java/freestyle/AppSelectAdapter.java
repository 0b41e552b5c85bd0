/*
 * Lists every activity that answers MAIN with category LAUNCHER as a row of check boxes. The
 * checked activities are kept in selected as flattened ComponentName strings, and getSelectedApps
 * joins them for storage. The app list is queried once, in the constructor, so apps installed
 * afterwards appear only in a new adapter.
 */
package freestyle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import applist.ListItemHolder;

import java.util.ArrayList;
import java.util.List;

public final class AppSelectAdapter extends RecyclerView.Adapter<ListItemHolder> {
    public final Context context;
    public final List<ResolveInfo> apps;
    public final ArrayList<String> selected = new ArrayList<>();

    public AppSelectAdapter(Context context) {
        this.context = context;
        apps = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
    }

    // Flattened ComponentNames separated by ';'.
    public String getSelectedApps() {
        // Entries come out in the order they were checked. With nothing selected the result is an
        // empty string.
        return TextUtils.join(";", selected);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare CheckBox that onBindViewHolder fills in.
        return new ListItemHolder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        ActivityInfo info = apps.get(position).activityInfo;
        // For example, package a.b with activity a.b.Main flattens to "a.b/.Main".
        String name = new ComponentName(info.packageName, info.name).flattenToString();
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(info.loadLabel(context.getPackageManager()));
        // Clearing the listener first stops a recycled box from firing the previous row's listener
        // when setChecked changes it, which would add or remove the wrong name.
        box.setOnCheckedChangeListener(null);
        box.setChecked(selected.contains(name));
        // The box was just set from selected, so a check adds a name only if it is absent, and the
        // list stays free of duplicates.
        box.setOnCheckedChangeListener((v, checked) -> {
            if (checked) {
                selected.add(name);
            } else {
                selected.remove(name);
            }
        });
    }
}
