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

/**
 * Tool list for the sidebar. Each position has a fixed click action, and allowed and the chosen
 * tool fields are managed by TaggedClickListener type 0.
 */
public final class SidebarToolsAdapter extends RecyclerView.Adapter {
    public boolean allowed = true;
    public final Context context;
    /**
     * Holds the most recently bound holder, whatever position it belongs to.
     */
    public ToolViewHolder holder;
    public final LayoutInflater inflater;
    public com.launcher.sidebar.view.ToolLayoutItem iconTool;
    public final List items;
    public com.launcher.sidebar.view.ToolSwitchItem textTool;
    public boolean useIconTool;

    public SidebarToolsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int i2) {
        // Only the first position uses the first layout; every other position uses the second.
        return i2 == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ToolViewHolder viewHolder2 = (ToolViewHolder) viewHolder;
        this.holder = viewHolder2;
        viewHolder2.icon.clearColorFilter();
        viewHolder2.container.setOnLongClickListener(null);
        // A null entry is skipped, and its holder gets no icon, text or listener.
        if (this.items.get(i2) != null) {
            // Index 1 of the compound drawables is the top drawable.
            Drawable drawable = ((BubbleTextView) this.items.get(i2)).getCompoundDrawables()[1];
            Context context2 = this.context;
            int f2 = ThemeColorUtils.getIconColor(context2);
            // Only the first five icons are tinted, and none when getIconColor returns -1.
            if (i2 < 5 && f2 != -1) {
                drawable.setColorFilter(f2, PorterDuff.Mode.SRC_ATOP);
            }
            viewHolder2.icon.setImageDrawable(drawable);
            viewHolder2.title.setText(((BubbleTextView) this.items.get(i2)).getText());
            if (i2 == 0) {
                viewHolder2.container.setOnClickListener(new ToolClickListener(this, 1));
            } else if (i2 == 1) {
                viewHolder2.container.setOnClickListener(new SwitchClickListener(this, 0));
            } else if (i2 == 2) {
                viewHolder2.container.setOnClickListener(new ToolActionListener(this, 1));
            } else if (i2 == 3) {
                viewHolder2.container.setOnClickListener(new ActionClickListener(this, 0));
            } else if (i2 == 4) {
                // The tint mirrors the saved enabled flag and matches the color
                // TaggedClickListener sets when toggling.
                if (PreferenceUtils.isToolEnabled(context2)) {
                    viewHolder2.icon.setColorFilter(Color.parseColor("#69DF4D"));
                } else {
                    viewHolder2.icon.setColorFilter(f2);
                }
                viewHolder2.container.setOnClickListener(new TaggedClickListener(0, this, viewHolder2));
                viewHolder2.container.setOnLongClickListener(new ToolLongClickListener(this));
            } else {
                // Positions from 5 up share one generic listener tied to their own item.
                viewHolder2.container.setOnClickListener(new ToolItemClickListener(1, this, (BubbleTextView) this.items.get(i2)));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        LayoutInflater layoutInflater = this.inflater;
        Context context2 = this.context;
        if (i2 == 1) {
            return new ToolViewHolder(context2, layoutInflater.inflate(R.layout.sidebar_tool_item, viewGroup, false));
        }
        return new ToolViewHolder(context2, layoutInflater.inflate(R.layout.sidebar_tool_item2, viewGroup, false));
    }
}
