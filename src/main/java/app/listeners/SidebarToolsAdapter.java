/*
 * Binds the sidebar's tool rows into a RecyclerView, taking each row's icon and label from a
 * BubbleTextView in the item list. Each row's click listener is chosen by its position. Position 0
 * gets its own layout, positions 0 to 4 each get a dedicated listener, and every later position
 * gets a listener tied to its own item. Each listener receives this adapter as its target. The
 * listeners read context and write the shared fields kept here (allowed, iconTool, textTool,
 * useIconTool).
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.plauncher.R;
import com.launcher.sidebar.BubbleTextView;

import actions.ToolActionListener;
import actions.ToolClickListener;
import actions.ToolItemClickListener;
import sidebar.ToolViewHolder;
import sidebarutil.PreferenceUtils;
import sidebarutil.ThemeColorUtils;

import java.util.ArrayList;
import java.util.List;

public final class SidebarToolsAdapter extends RecyclerView.Adapter {
    /**
     * Starts true. The floating-tool toggle runs only while it is still true, and the toggle
     * branch clears it whenever it shows a permission dialog.
     */
    public boolean allowed = true;
    public final Context context;
    /**
     * Holds the most recently bound holder. Every bind overwrites it, so it need not match the row
     * that was clicked.
     */
    public ToolViewHolder holder;
    public final LayoutInflater inflater;
    public com.launcher.sidebar.view.ToolLayoutItem iconTool;
    public final List items;
    public com.launcher.sidebar.view.ToolSwitchItem textTool;
    /**
     * Chooses which of iconTool and textTool is used. The toggle sets it together with both tool
     * fields and sets the unused field to null.
     */
    public boolean useIconTool;

    public SidebarToolsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the first row uses view type 1, which onCreateViewHolder maps to a separate layout.
        // All other rows share type 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ToolViewHolder holder = (ToolViewHolder) viewHolder;
        this.holder = holder;
        // Holders are reused across positions, so the tint and long-click listener from an earlier
        // binding are cleared before the new row is set up.
        holder.icon.clearColorFilter();
        holder.container.setOnLongClickListener(null);
        if (this.items.get(position) != null) {
            // Index 1 of getCompoundDrawables is the BubbleTextView's top drawable, which becomes
            // the row icon.
            Drawable drawable = ((BubbleTextView) this.items.get(position)).getCompoundDrawables()[1];
            int iconColor = ThemeColorUtils.getIconColor(context);
            // The theme tint applies only to the first five rows, and it is skipped when the
            // returned color is -1.
            if (position < 5 && iconColor != -1) {
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
            }
            holder.icon.setImageDrawable(drawable);
            holder.title.setText(((BubbleTextView) this.items.get(position)).getText());
            if (position == 0) {
                holder.container.setOnClickListener(new ToolClickListener(this, 1));
            } else if (position == 1) {
                holder.container.setOnClickListener(new SwitchClickListener(this, 0));
            } else if (position == 2) {
                holder.container.setOnClickListener(new ToolActionListener(this, 1));
            } else if (position == 3) {
                holder.container.setOnClickListener(new ActionClickListener(this, 0));
            } else if (position == 4) {
                // Row 4 shows the tool's stored on/off state: the fixed highlight color when
                // enabled, otherwise the theme icon color. TaggedClickListener type 0 changes both
                // the tint and the preference when clicked.
                if (PreferenceUtils.isToolEnabled(context)) {
                    holder.icon.setColorFilter(Color.parseColor("#69DF4D"));
                } else {
                    holder.icon.setColorFilter(iconColor);
                }
                holder.container.setOnClickListener(new TaggedClickListener(0, this, holder));
                holder.container.setOnLongClickListener(new ToolLongClickListener(this));
            } else {
                // Rows from position 5 onward pass their own BubbleTextView, so each click refers
                // to that row's item.
                holder.container.setOnClickListener(new ToolItemClickListener(1, this, (BubbleTextView) this.items.get(position)));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ToolViewHolder(context, inflater.inflate(R.layout.sidebar_tool_item, parent, false));
        }
        return new ToolViewHolder(context, inflater.inflate(R.layout.sidebar_tool_item2, parent, false));
    }
}
