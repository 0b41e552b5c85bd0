/*
 * Slides the floating menu window sideways. Each frame sets x to the x captured when this listener
 * was made plus the animator's current Integer value, so the listener must be created just as the
 * animation starts. For example, startX 100 and a value of -40 give x 60. The animator must
 * produce Integer values.
 */
package ui.menu;

import android.animation.ValueAnimator;

public final class MenuAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingMenuWindow menu;
    public final int startX;

    public MenuAnimatorListener(FloatingMenuWindow menu) {
        this.menu = menu;
        this.startX = menu.layoutParams.x;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The menu may have left the screen while the animation ran.
        if (!menu.attached) {
            return;
        }
        menu.layoutParams.x = startX + (Integer) animation.getAnimatedValue();
        menu.windowManager.updateViewLayout(menu.menuLayout, menu.layoutParams);
    }
}
