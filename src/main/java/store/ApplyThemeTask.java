/*
 * onPreExecute reports 0 on the UI thread. doInBackground then streams the URL into themes/name
 * under the app's files folder, publishing a percentage after each chunk when the length is known.
 * onProgressUpdate passes each value on. onPostExecute calls exactly one of onDone or onFailed.
 */
package store;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Downloads a theme file into the app's themes folder and reports to the callback. */
public final class ApplyThemeTask extends AsyncTask<Void, Integer, Boolean> {
    final Context context;
    final String url;
    final String name;
    final DownloadCallback callback;

    public ApplyThemeTask(Context context, String url, String name, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.name = name;
        this.callback = callback;
    }

    public static File themesDir(Context context) {
        File dir = new File(context.getFilesDir(), "themes");
        // The result of mkdirs is ignored, because a folder that already exists needs no creating.
        // If it cannot be made, opening the file fails and the download reports failure.
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onPreExecute() {
        callback.onProgress(0);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = new File(themesDir(context), name);
        try {
            URLConnection connection = new URL(url).openConnection();
            // This is -1 when the server sends no length. No percentages are then published after
            // the initial 0.
            int length = connection.getContentLength();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0) {
                        // done is a long, so done * 100 does not overflow on large files. For
                        // example, 4096 of 16384 bytes gives 25. Chunks that leave the percentage
                        // unchanged still publish it again.
                        publishProgress((int) (done * 100 / length));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Deleting the part-written file means a failed download leaves no truncated theme
            // behind.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            callback.onDone();
        } else {
            callback.onFailed();
        }
    }
}
