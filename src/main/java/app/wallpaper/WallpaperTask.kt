/*
 * Dispatches one posted action, chosen by mode, onto target cast to the type that action expects;
 * most modes are a single call, while mode 0 builds the blurred launcher wallpaper and mode 12
 * sets up ads. Mode 0 holds the loader's lock while it picks a source bitmap, fits it to the
 * screen, blurs it and stores the result. It then hands the blurred bitmap to BackgroundTask for
 * saving and asks the UI to refresh through the loader's update runnable. A target whose type
 * doesn't match its mode throws ClassCastException out of run().
 */
package app.wallpaper

import adhelper.AdManager
import ads.AdController
import ads.InitListener
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import com.google.android.material.checkbox.MaterialCheckBox
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.p_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.o9
import com.launcher.auto.wallpaper.ArtDetailFragment
import com.launcher.auto.wallpaper.IntroFragment
import com.launcher.auto.wallpaper.MuzeiWallpaperService
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity
import com.launcher.auto.wallpaper.render.MuzeiBlurRenderer
import com.launcher.auto.wallpaper.settings.AboutActivity
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment
import com.launcher.plauncher.R
import com.launcher.theme.store.MineThemeView
import com.p.launcher.Launcher
import com.p.launcher.welcomeguide.LauncherLoadingTermsView
import common.AppFlags
import common.WallpaperChangeListener
import kotlin.math.max
import kotlin.math.min

// Runnable that performs one of several posted actions on [target], selected by [mode].
class WallpaperTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val loader = target as WallpaperBlurLoader
                // Set only when the source is the pending bitmap or the wallpaper drawable; the
                // default-drawable fallback and the early-return branch never save.
                var shouldSave = false
                try {
                    // With an Activity context, updates go through runOnUiThread; otherwise they
                    // go through the loader's handler, and a null handler means no update is
                    // posted.
                    val activity = loader.context as? Activity
                    // The lock on loader spans source choice, scaling, blurring and the result
                    // fields, so two runs of this mode on the same loader never overlap.
                    val blurSource = synchronized(loader) {
                        val pendingBitmap = loader.pendingBitmap
                        val displaySource = if (pendingBitmap == null) {
                            val manager = loader.wallpaperManager
                            // In this branch no blur is computed: a saved blur, or else the
                            // default drawable fitted to the screen, becomes blurredBitmap as it
                            // is, and the task returns early.
                            if (manager != null && manager.wallpaperInfo != null || AppFlags.isCreateWallpaper) {
                                @Suppress("DEPRECATION")
                                val createdWallpaperBitmap = WallpaperBlurLoader.loadSavedBlur(loader.context) ?: run {
                                    val original = BitmapFactory.decodeResource(
                                        loader.context.resources,
                                        R.drawable.wallpaper_default
                                    )
                                    val display = (loader.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                        .defaultDisplay
                                    if (AppFlags.hasRealMetrics) display.getRealMetrics(loader.displayMetrics) else display.getMetrics(loader.displayMetrics)
                                    val metrics = loader.displayMetrics
                                    val destWidth = metrics.widthPixels
                                    val destHeight = metrics.heightPixels
                                    var xScale = 0.0f
                                    // Same fit-to-screen math as the main path below: a factor is
                                    // computed only for a dimension where the screen is larger
                                    // than the image.
                                    if (destWidth > original.width) xScale = destWidth / original.width.toFloat()
                                    var yScale = 0.0f
                                    if (destHeight > original.height) yScale = destHeight / original.height.toFloat()
                                    val scale = maxOf(xScale, yScale)
                                    if (scale > 0.0f) {
                                        val scaledWidth = (original.width * scale).toInt()
                                        val scaledHeight = (original.height * scale).toInt()
                                        val scaled = Bitmap.createScaledBitmap(
                                            original,
                                            scaledWidth,
                                            scaledHeight,
                                            false
                                        )
                                        val resized = Bitmap.createBitmap(
                                            destWidth,
                                            destHeight,
                                            Bitmap.Config.ARGB_8888
                                        )
                                        val canvas = Canvas()
                                        canvas.setBitmap(resized)
                                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                        if (xScale > yScale) {
                                            canvas.drawBitmap(
                                                scaled,
                                                0.0f,
                                                (destHeight - scaledHeight) * 0.5f,
                                                paint
                                            )
                                        } else {
                                            canvas.drawBitmap(
                                                scaled,
                                                (destWidth - scaledWidth) * 0.5f,
                                                0.0f,
                                                paint
                                            )
                                        }
                                        // The result is a screen-sized ARGB_8888 bitmap; the
                                        // unscaled original is kept only when scale is 0.
                                        resized
                                    } else {
                                        original
                                    }
                                }

                                loader.blurredBitmap = createdWallpaperBitmap
                                try {
                                    if (activity != null) activity.runOnUiThread(loader.updateRunnable)
                                    else loader.handler?.post(loader.updateRunnable)
                                } catch (t: Throwable) {
                                    // ignore
                                }
                                // Because synchronized is inline, this return leaves run() itself,
                                // skipping the save and the final update post.
                                return
                            }
                            // Clamps the radius into 3..25 before blurring: 40 becomes 25, 1
                            // becomes 3, and 10 stays 10.
                            loader.blurRadius = max(3, min(loader.blurRadius, 25))
                            try {
                                // A drawable that isn't a BitmapDrawable makes the cast throw, and
                                // the default drawable is used instead without marking it for
                                // saving.
                                val wallpaperBitmap = (loader.wallpaperManager.drawable as BitmapDrawable).bitmap
                                shouldSave = true
                                wallpaperBitmap
                            } catch (e: Exception) {
                                BitmapFactory.decodeResource(
                                    loader.context.resources,
                                    R.drawable.wallpaper_default
                                )
                            }
                        } else {
                            shouldSave = true
                            pendingBitmap
                        }
                        val display = (loader.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay
                        // getRealMetrics includes the system bar areas while getMetrics can leave
                        // them out; AppFlags.hasRealMetrics picks which one fills
                        // loader.displayMetrics.
                        if (AppFlags.hasRealMetrics) display.getRealMetrics(loader.displayMetrics) else display.getMetrics(loader.displayMetrics)
                        val screen = loader.displayMetrics
                        val screenWidth = screen.widthPixels
                        val screenHeight = screen.heightPixels
                        // Only a dimension where the screen exceeds the source gets a factor, and
                        // the larger factor wins, so the image covers the screen. With a 1080x2400
                        // screen and a 1000x2000 source, xScale is 1.08, yScale is 1.2, scale is
                        // 1.2, and the source scales to 1200x2400. A source at least as large as
                        // the screen in both dimensions gives scale 0 and is used unscaled.
                        var xScale = 0.0f
                        if (screenWidth > displaySource.width) xScale = screenWidth / displaySource.width.toFloat()
                        var yScale = 0.0f
                        if (screenHeight > displaySource.height) yScale = screenHeight / displaySource.height.toFloat()
                        val scale = maxOf(xScale, yScale)
                        val source = if (scale > 0.0f) {
                            val scaledWidth = (displaySource.width * scale).toInt()
                            val scaledHeight = (displaySource.height * scale).toInt()
                            val scaled = Bitmap.createScaledBitmap(
                                displaySource,
                                scaledWidth,
                                scaledHeight,
                                false
                            )
                            val resized = Bitmap.createBitmap(
                                screenWidth,
                                screenHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas()
                            canvas.setBitmap(resized)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                            // The winning axis fills exactly and the other is centered; in the
                            // example yScale wins, so the image is drawn at x = (1080 - 1200) *
                            // 0.5 = -60, cropping 60 px from each side.
                            if (xScale > yScale) {
                                canvas.drawBitmap(
                                    scaled,
                                    0.0f,
                                    (screenHeight - scaledHeight) * 0.5f,
                                    paint
                                )
                            } else {
                                canvas.drawBitmap(
                                    scaled,
                                    (screenWidth - scaledWidth) * 0.5f,
                                    0.0f,
                                    paint
                                )
                            }
                            resized
                        } else {
                            displaySource
                        }
                        // Clears the old result and posts an update before blurring, so the update
                        // runnable can run with no blurred bitmap while blur() is working.
                        loader.blurredBitmap = null
                        if (activity != null) {
                            activity.runOnUiThread(loader.updateRunnable)
                        } else {
                            loader.handler?.post(loader.updateRunnable)
                        }
                        // If blur() returns null, blurredBitmap stays null, so the overlay below
                        // is stored in overlayBitmap instead and nothing is saved.
                        loader.blurredBitmap = loader.blur(source)
                        if (loader.blurredBitmap == null) {
                            // Blurring failed: fall back to a translucent white overlay
                            val blurWidth = source.width
                            val blurHeight = source.height
                            val blurMap = Bitmap.createBitmap(
                                blurWidth,
                                blurHeight,
                                Bitmap.Config.ARGB_4444
                            )
                            // The loader's shared canvas, path and paint are reused; the four path
                            // points outline the whole bitmap.
                            loader.canvas.setBitmap(blurMap)
                            loader.path.moveTo(0.0f, 0.0f)
                            loader.path.lineTo(0.0f, blurHeight.toFloat())
                            loader.path.lineTo(blurWidth.toFloat(), blurHeight.toFloat())
                            loader.path.lineTo(blurWidth.toFloat(), 0.0f)
                            val clearPaint = loader.paint
                            // Clearing xfermode makes the fill draw normally, not with whatever
                            // mode was left on the shared paint.
                            clearPaint.xfermode = null
                            clearPaint.color = 1174405119
                            loader.canvas.drawPath(loader.path, clearPaint)
                            loader.overlayBitmap = blurMap
                        }
                        // The synchronized block yields the blurred bitmap, or null when blurring
                        // failed.
                        loader.blurredBitmap
                    }
                    if (blurSource != null && shouldSave) {
                        try {
                            val ctx = loader.context
                            val saveTask = BackgroundTask(0, ctx, blurSource)
                            // On the main thread the JPEG write moves to a new thread; off it, the
                            // write runs inline on the current thread.
                            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                                Thread(saveTask).start()
                            } else {
                                saveTask.run()
                            }
                            // pendingBitmap is cleared once the save has been started or done, so
                            // the next run reads the wallpaper again unless a new pending bitmap
                            // is set.
                            loader.pendingBitmap = null
                        } catch (t: Throwable) {
                            // ignore
                        }
                    }
                    // This final update lets the UI pick up the new blurredBitmap or overlay.
                    if (activity != null) {
                        activity.runOnUiThread(loader.updateRunnable)
                    } else {
                        loader.handler?.post(loader.updateRunnable)
                    }
                } catch (t: Throwable) {
                    // ignore
                }
            }
            1 -> (target as Toolbar).invalidateMenu()
            2 -> ContentLoadingProgressBar.d(target as ContentLoadingProgressBar)
            3 -> WindowAreaControllerImpl.b(target as WindowAreaPresentationSessionCallback)
            4 -> MaterialCheckBox.a(target as MaterialCheckBox)
            5 -> {
                val artDetailFragment = target as ArtDetailFragment
                artDetailFragment.pendingUpdate = false
                artDetailFragment.refreshView()
            }
            6 -> (target as IntroFragment).fadeInView.apply {
                // ViewPropertyAnimator starts by itself, so no start() call is needed; the view
                // fades from its current alpha to fully opaque over 500 ms.
                animate().alpha(1.0f).setDuration(500L)
            }
            7 -> {
                val wallpaperEngine = target as MuzeiWallpaperService.MuzeiWallpaperEngine
                val renderer = wallpaperEngine.renderer
                // Flips the renderer between blurred and unblurred each time this runs.
                renderer.setBlurred(!renderer.isBlurred, false)
                // After unblurring, unless keepUnblurred is set, blurRunnable is scheduled 3 s
                // out; removing pending copies first keeps only one queued, so repeated toggles
                // push the re-blur later.
                if (!wallpaperEngine.keepUnblurred && !wallpaperEngine.renderer.isBlurred) {
                    wallpaperEngine.handler.removeCallbacks(wallpaperEngine.blurRunnable)
                    wallpaperEngine.handler.postDelayed(wallpaperEngine.blurRunnable, 3000L)
                }
            }
            8 -> (target as GallerySettingsActivity).updateState()
            // INVISIBLE hides the view but, unlike GONE, keeps its layout space.
            9 -> (target as View).visibility = View.INVISIBLE
            10 -> (target as MuzeiBlurRenderer).refresh()
            11 -> {
                // The lookup gives null when the fragment isn't attached to this activity, and
                // then nothing happens.
                val logoFragment = (target as AboutActivity)
                    .getSupportFragmentManager()
                    .findFragmentById(R.id.animated_logo_fragment) as AnimatedMuzeiLogoFragment?
                logoFragment?.let {
                    val logoView = it.logoView
                    logoView.startTime = System.currentTimeMillis()
                    logoView.changeState(1)
                    logoView.postInvalidateOnAnimation()
                }
            }
            12 -> {
                val act = target as Launcher
                // Creates the shared AdManager only when none exists; a constructor failure is
                // swallowed and leaves created unset.
                if (AdManager.instance == null) {
                    try {
                        AdManager.instance = AdManager(act)
                        AdManager.created = true
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                // load is called on every run, whether or not the instance above was just created.
                AdManager.getInstance(act).load(act)
                val controller = AdController.getInstance()
                val prefs = act.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
                // A missing key reads as empty, and an empty key skips IronSource init entirely.
                val bidAppKey = prefs.getString("bidding_app_key", "") ?: ""
                val adUnits = arrayOf(IronSource.AD_UNIT.INTERSTITIAL)
                if (!AdController.initialized && !TextUtils.isEmpty(bidAppKey)) {
                    // Listeners are set before init is called, and init requests only the
                    // interstitial unit.
                    IronSource.setLevelPlayInterstitialListener(controller)
                    IronSource.setOfferwallListener(controller)
                    IronSource.setLevelPlayRewardedVideoListener(controller)
                    try {
                        IronSource.init(act, bidAppKey, InitListener(), *adUnits)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                // An interstitial is loaded only once the controller is marked initialized and
                // none is ready yet.
                if (AdController.initialized && !IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial()
                }
            }
            13 -> {
                val nativeAd = target as LevelPlayNativeAd
                // The setup block runs only for the run whose compareAndSet flips g from false to
                // true; later runs reuse d and b as stored.
                if (nativeAd.g.compareAndSet(false, true)) {
                    val nativeController = p_2.o().i()
                    nativeAd.d = nativeController
                    if (nativeController != null) {
                        nativeController.a(nativeAd)
                        nativeAd.b = Placement(p_2.o().o(nativeAd.a))
                    }
                }
                // If d is still null after setup, the listener c, when present, gets an
                // init-failed error instead of a load; with no listener the request is dropped.
                val loadController = nativeAd.d
                if (loadController != null) {
                    loadController.a(nativeAd.b)
                } else {
                    val listener = nativeAd.c
                    if (listener != null) {
                        val error = ErrorBuilder.buildInitFailedError(
                            "init() has failed",
                            "Native Ad"
                        )
                        listener.onAdLoadFailed(nativeAd, error)
                    }
                }
            }
            14 -> (target as MineThemeView).refreshThemes()
            15 -> {
                val testSuiteActivity = target as TestSuiteActivity
                // The swap happens only while b.c() has no parent; once addView attaches it, later
                // runs do nothing.
                if (testSuiteActivity.b.c().parent == null) {
                    testSuiteActivity.a.removeView(testSuiteActivity.b.d())
                    testSuiteActivity.a.addView(
                        testSuiteActivity.b.c(),
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    )
                    testSuiteActivity.b.b()
                }
            }
            16 -> (target as WallpaperChangeListener).onWallpaperChange()
            17 -> LauncherLoadingTermsView.showTerms(target as LauncherLoadingTermsView)
            else -> (target as o9).F()
        }
    }
}
