/*
 * Looks up a row's tool_icon and tool_title views once, so binding code can reuse them, and keeps
 * the row itself as container.
 */
package sidebar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.plauncher.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final View container;

    public ToolViewHolder(Context context, View view) {
        super(view);
        icon = view.findViewById(R.id.tool_icon);
        title = view.findViewById(R.id.tool_title);
        container = view;
    }
}
