/*
 * The fragment's only view is a LogoView. Its onDraw computes the circle's radius from the time
 * since startTime and keeps requesting frames until the circle reaches full size.
 */
package com.launcher.auto.wallpaper.util;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// The logo: a circle that grows for a second from startTime once its state is 1.
public class AnimatedMuzeiLogoFragment extends Fragment {
    public LogoView logoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return logoView = new LogoView(getActivity());
    }

    public static final class LogoView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public long startTime;
        public int state;

        public LogoView(Context context) {
            super(context);
        }

        /**
         * Only stores the state; the view picks it up on its next draw. startTime should be set
         * first: left at 0, t clamps to 1 and the full circle shows at once.
         */
        public void changeState(int state) {
            this.state = state;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Example: in a 200x100 view 500 ms after startTime, t is 0.5 and the radius is 0.5 *
            // 100 / 2 = 25 px.
            float t = state == 0 ? 0 : Math.min(1, (System.currentTimeMillis() - startTime) / 1000f);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, t * Math.min(getWidth(), getHeight()) / 2, paint);
            if (t < 1 && state != 0) {
                postInvalidateOnAnimation();
            }
        }
    }
}
