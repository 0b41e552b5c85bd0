/*
 * Launches the Intent stored as the clicked item's tag, after logging the tools click event.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.launcher.sidebar.BubbleTextView;
import com.umeng.analytics.MobclickAgent;

import app.listeners.SidebarToolsAdapter;

public final class ToolItemClickListener implements View.OnClickListener {
    public final SidebarToolsAdapter adapter;
    public final BubbleTextView item;

    public ToolItemClickListener(int type, SidebarToolsAdapter adapter, BubbleTextView item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "sidebar_click_tools");
        try {
            // The tag must be an Intent. A failed cast or launch is caught and only printed, so
            // the tap then does nothing visible.
            adapter.context.startActivity((Intent) item.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
