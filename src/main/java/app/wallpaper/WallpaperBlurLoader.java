/*
 * Keeps one loader per application context, holding the wallpaper bitmaps, the blur radius and the
 * registered listeners. load hands the loader to a WallpaperTask on a new thread. updateRunnable
 * gives each listener its own task. blur makes a box-blurred copy, and loadSavedBlur reads a saved
 * blur from the app-private "image" directory.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import common.WallpaperChangeListener;

import java.io.File;
import java.util.ArrayList;

// Keeps the blurred wallpaper (WallpaperTask mode 0 makes it) and tells the listeners.
public class WallpaperBlurLoader {
    static WallpaperBlurLoader instance;
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Canvas canvas = new Canvas();
    public final Path path = new Path();
    public final Paint paint = new Paint();
    public final ArrayList<WallpaperChangeListener> listeners = new ArrayList<>();
    public Bitmap pendingBitmap, blurredBitmap, overlayBitmap;
    /**
     * Half-width of the blur window. At 25, each output pixel averages up to 51 neighbours along
     * its row, then along its column.
     */
    public int blurRadius = 25;
    public final Runnable updateRunnable = () -> {
        for (WallpaperChangeListener listener : listeners) {
            new WallpaperTask(listener, 16).run();
        }
    };

    public WallpaperBlurLoader(Context context) {
        this.context = context.getApplicationContext();
        wallpaperManager = WallpaperManager.getInstance(this.context);
    }

    public static synchronized WallpaperBlurLoader getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WallpaperBlurLoader(context);
        }
        return instance;
    }

    public static Bitmap loadSavedBlur(Context context) {
        File file = new File(context.getDir("image", Context.MODE_PRIVATE), "blur");
        // Returns null when no saved file exists. decodeFile also yields null for a file it cannot
        // decode.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void load() {
        new Thread(new WallpaperTask(this, 0)).start();
    }

    // Box blur of blurRadius: rows, then columns.
    public Bitmap blur(Bitmap source) {
        try {
            int w = source.getWidth(), h = source.getHeight();
            int[] a = new int[w * h], b = new int[w * h];
            source.getPixels(a, 0, w, 0, 0, w, h);
            pass(a, b, w, h, 1, w);
            pass(b, a, h, w, w, 1);
            // The second pass writes back into a, so a holds the final image. Any Throwable, such
            // as running out of memory for the two w*h arrays, makes blur return null.
            return Bitmap.createBitmap(a, w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Runs one box-blur pass over the given number of lines, each len long. step is the index gap
     * between neighbours in a line and stride the gap between lines, so (1, w) walks rows and (w,
     * 1) walks columns.
     */
    void pass(int[] in, int[] out, int len, int lines, int step, int stride) {
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                // The window is clipped at the edges and averaged over its real size. At i = 3
                // with radius 25 in a 100-wide row, from 0 to 28 gives 29 samples.
                int from = Math.max(0, i - blurRadius), to = Math.min(len - 1, i + blurRadius), c = 0;
                // Each of the four 8-bit channels, blue, green, red and then alpha, is averaged
                // separately.
                for (int s = 0; s < 32; s += 8) {
                    int sum = 0;
                    for (int k = from; k <= to; k++) {
                        sum += in[l * stride + k * step] >>> s & 255;
                    }
                    c |= sum / (to - from + 1) << s;
                }
                out[l * stride + i * step] = c;
            }
        }
    }
}
