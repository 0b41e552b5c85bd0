/*
 * Handles a tap on a sidebar tool by logging the "sidebar_click_tools" event and then opening
 * whatever app the system offers for the calculator category.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import app.listeners.SidebarToolsAdapter;

public final class ToolActionListener implements View.OnClickListener {
    public final SidebarToolsAdapter adapter;

    public ToolActionListener(SidebarToolsAdapter adapter, int type) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "sidebar_click_tools");
        try {
            // NEW_TASK lets the start work when the adapter's context is not an Activity. If no
            // app matches, the exception is printed and swallowed.
            adapter.context.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
