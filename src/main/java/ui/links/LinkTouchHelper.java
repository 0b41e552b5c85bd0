package ui.links;

import android.view.View;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import ui.menu.FloatingMenuWindow;

// A tap opens or closes the links, brings a half-hidden logo back and restarts the slide-out delay.
public final class LinkTouchHelper {
    public final FloatingMenuWindow menu;

    public LinkTouchHelper(FloatingMenuWindow menu) {
        this.menu = menu;
    }

    public final void onTap() {
        SpeedMenuControlLayout layout = menu.menuLayout;
        layout.expanded = !layout.expanded;
        layout.panel.setVisibility(layout.expanded ? View.VISIBLE : View.GONE);
        menu.layoutParams.x = Math.max(0, Math.min(menu.layoutParams.x, menu.screenWidth - menu.logoView.getWidth()));
        menu.windowManager.updateViewLayout(layout, menu.layoutParams);
        menu.handler.removeCallbacks(menu.showTask);
        menu.handler.postDelayed(menu.showTask, 3000);
    }
}
