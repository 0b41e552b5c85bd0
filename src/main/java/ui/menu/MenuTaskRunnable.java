/*
 * Runnable with two jobs picked by mode. Mode 0 animates a FloatingMenuWindow's logo half
 * off-screen. Any other mode treats the target as a Context, posts the package name and version to
 * a server and copies the link fields of the JSON reply into AppState. That network path blocks on
 * I/O, which Android disallows on the main thread. It reports back by posting a ConfigResultTask
 * to the main looper, with 0 on success and 1 on any exception, but only while an activity is in
 * the foreground.
 */
package ui.menu;

import util.StringDecoder;

import app.state.AppState;
import app.state.ConfigResultTask;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class MenuTaskRunnable implements Runnable {
    public final int mode;
    /**
     * Must be a FloatingMenuWindow in mode 0 and a Context otherwise, because run casts it to that
     * type.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Slide the logo half out of the screen towards the nearer edge
                FloatingMenuWindow menu = (FloatingMenuWindow) target;
                SpeedMenuControlLayout layout = menu.menuLayout;
                // Skips the slide when the window has been torn down or the menu is expanded. The
                // pause handler nulls these fields and may do so before this delayed task fires.
                if (layout == null || menu.logoView == null || layout.expanded) {
                    return;
                }
                int w = menu.logoView.getLayoutParams().width;
                int startX = menu.layoutParams.x;
                // Compares the window's x with the screen centre shifted by half the logo's layout
                // width. For example, with a 1080-pixel screen and a 120-pixel logo the cutoff is
                // 480, so x = 100 counts as left.
                boolean onLeft = startX < menu.screenWidth / 2 - w / 2;
                MenuAnimatorListener listener = new MenuAnimatorListener(menu);
                // The animated value runs from 0 to half the logo's measured width, negative
                // towards the left. For a 120-pixel logo that is 0 to -60 or 0 to 60, and each
                // frame's value goes to the MenuAnimatorListener built for this window.
                ValueAnimator animator = ValueAnimator.ofInt(0, (onLeft ? -menu.logoView.getWidth() : menu.logoView.getWidth()) / 2);
                animator.setDuration(800);
                animator.addUpdateListener(listener);
                animator.start();
                return;
            }
            default: {
                // Report the app version and load the link settings from the server
                try {
                    Context ctx = (Context) target;
                    String packageName = ctx.getPackageName();
                    PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
                    String url = StringDecoder.decode("", "");
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // A connection attempt that exceeds 60 seconds throws and lands in the catch
                    // block.
                    conn.setConnectTimeout(60000);
                    conn.setRequestMethod(StringDecoder.decode("", ""));
                    // Enables a request body, which joins the package name, versionName and
                    // versionCode between decoded separators.
                    conn.setDoOutput(true);
                    String body = StringDecoder.decode("", "") + packageName
                            + StringDecoder.decode("", "") + pInfo.versionName
                            + StringDecoder.decode("", "") + pInfo.versionCode
                            + StringDecoder.decode("", "");
                    OutputStream os = conn.getOutputStream();
                    os.write(body.getBytes());
                    os.flush();
                    os.close();
                    // Lines are concatenated without separators, which the JSON parser does not
                    // need.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        response.append(line);
                    }
                    reader.close();
                    JSONObject json = new JSONObject(response.toString());
                    // optString returns an empty string for a missing key, so an absent field
                    // replaces the stored link with an empty value rather than keeping the
                    // default.
                    String dl = json.optString(StringDecoder.decode("", ""));
                    String fb = json.optString(StringDecoder.decode("", ""));
                    String help = json.optString(StringDecoder.decode("", ""));
                    String forum = json.optString(StringDecoder.decode("", ""));
                    String support = json.optString(StringDecoder.decode("", ""));
                    String privacy = json.optString(StringDecoder.decode("", ""));
                    String terms = json.optString(StringDecoder.decode("", ""));
                    String contact = json.optString(StringDecoder.decode("", ""));
                    String upd = json.optString(StringDecoder.decode("", ""));
                    // This value is read and discarded.
                    json.optString(StringDecoder.decode("", ""));
                    String share = json.optString(StringDecoder.decode("", ""));
                    AppState.getInstance().shareUrl = share;
                    AppState.getInstance().feedbackUrl = fb;
                    AppState.getInstance().helpUrl = help;
                    AppState.getInstance().forumUrl = forum;
                    AppState.getInstance().supportUrl = support;
                    AppState.getInstance().privacyUrl = privacy;
                    AppState.getInstance().termsUrl = terms;
                    AppState.getInstance().downloadUrl = dl;
                    AppState.getInstance().contactUrl = contact;
                    AppState.getInstance().updateUrl = upd;
                    // Success is posted only when an activity is in the foreground.
                    if (AppState.getInstance().currentActivity != null) {
                        new Handler(Looper.getMainLooper()).post(new ConfigResultTask(0));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (AppState.getInstance().currentActivity != null) {
                        new Handler(Looper.getMainLooper()).post(new ConfigResultTask(1));
                    }
                    return;
                }
            }
        }
    }

    public MenuTaskRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
