/*
 * On a down event it records the window position and the raw touch point in the shared
 * MenuTouchState. On each move it places the window at the recorded position plus the finger's raw
 * offset. On up, if both offsets are under the touch slop, it calls helper.onTap. Raw screen
 * coordinates are used because the window moves under the finger, and view-relative values would
 * shift with it.
 */
package ui.menu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import ui.links.LinkTouchHelper;

// A drag moves the window; a touch ending within the touch slop is a tap.
public final class MenuTouchListener implements View.OnTouchListener {
    public final MenuTouchState state;
    public final LinkTouchHelper helper;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final SpeedMenuControlLayout layout;

    public MenuTouchListener(MenuTouchState state, LinkTouchHelper helper, WindowManager windowManager,
            WindowManager.LayoutParams layoutParams, SpeedMenuControlLayout layout) {
        this.state = state;
        this.helper = helper;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // These are worked out before the switch, so on a down event they use the previous
        // gesture's point and are not used.
        float dx = event.getRawX() - state.touchX;
        float dy = event.getRawY() - state.touchY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state.windowX = layoutParams.x;
                state.windowY = layoutParams.y;
                state.touchX = event.getRawX();
                state.touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with windowX 50 and the finger moving from 200 to 260, x becomes
                // 110.
                layoutParams.x = state.windowX + (int) dx;
                layoutParams.y = state.windowY + (int) dy;
                windowManager.updateViewLayout(layout, layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // The slop is scaled for screen density, so a tap tolerates the same physical
                // movement on every screen.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Only the distance between down and up is checked, so a drag that ends near where
                // it began also counts as a tap.
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    helper.onTap();
                }
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this listener.
        return true;
    }
}
