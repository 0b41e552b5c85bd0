/*
 * Runs a live wallpaper whose engine draws the bitmap held by a MuzeiBlurRenderer. The renderer
 * gets the engine's draw method as its callback, so each refresh redraws the surface. Creating the
 * service sets AppFlags.isCreateWallpaper, which GallerySettingsActivity displays. Double taps and
 * becoming visible post WallpaperTasks to a main-thread handler.
 */
package com.launcher.auto.wallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.wallpaper.WallpaperTask;

import com.launcher.auto.wallpaper.render.MuzeiBlurRenderer;

import common.AppFlags;

// The auto wallpaper: draws the renderer's art; a double tap toggles the blur.
public class MuzeiWallpaperService extends WallpaperService {
    @Override
    public void onCreate() {
        super.onCreate();
        AppFlags.isCreateWallpaper = true;
    }

    @Override
    public Engine onCreateEngine() {
        return new MuzeiWallpaperEngine();
    }

    public class MuzeiWallpaperEngine extends Engine {
        public final MuzeiBlurRenderer renderer = new MuzeiBlurRenderer(MuzeiWallpaperService.this, this::draw);
        public boolean keepUnblurred;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable blurRunnable = () -> renderer.setBlurred(true, true);
        final GestureDetector detector = new GestureDetector(MuzeiWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returns whether the task was queued, and the detector reports that as the event
                // being handled.
                return handler.post(new WallpaperTask(MuzeiWallpaperEngine.this, 7));
            }
        });

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // Without this the engine receives no touch events, and the double-tap detector never
            // fires.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                handler.post(new WallpaperTask(renderer, 10));
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            detector.onTouchEvent(event);
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas is skipped while the wallpaper is hidden or before any art exists. It may
            // also return null itself when the surface is not ready.
            Canvas canvas = isVisible() && renderer.bitmap != null ? holder.lockCanvas() : null;
            if (canvas != null) {
                // A null source rect scales the whole bitmap to the surface frame.
                canvas.drawBitmap(renderer.bitmap, null, holder.getSurfaceFrame(), null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
