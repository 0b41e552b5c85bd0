/*
 * Shows one theme's name and keeps its download button in step with the download callbacks for
 * progress, completion and failure. The file sits in the themes directory under the theme's name,
 * and applying the theme stores that file's path under current_theme.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import com.launcher.plauncher.R;

import model.ThemeData;
import store.ApplyThemeTask;
import store.DownloadCallback;
import ui.ToastUtils;

import java.io.File;

/** Detail of the theme_data of its intent: download it, then apply it. */
public final class ThemeDownloadActivity extends Activity implements DownloadCallback {
    public ThemeData themeData;
    public boolean isPurchased;
    public ThemeDetailView detailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_download);
        themeData = (ThemeData) getIntent().getSerializableExtra("theme_data");
        detailView = findViewById(R.id.detail_view);
        ((TextView) findViewById(R.id.theme_name)).setText(themeData.themeName);
        detailView.downloadButton.callback = this;
        // A file that has already been downloaded skips straight to the apply state, without
        // waiting for a callback.
        if (themeFile().exists()) {
            onDone();
        }
    }

    File themeFile() {
        return new File(ApplyThemeTask.themesDir(this), themeData.themeName);
    }

    public void applyTheme() {
        // Only records the path and closes the screen; the file itself is not read here.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("current_theme", themeFile().getPath()).apply();
        finish();
    }

    @Override
    public void onProgress(int percent) {
        detailView.downloadButton.state = 1;
        // Marks the button as downloading and shows the percentage: 42 becomes "42%".
        detailView.downloadButton.setText(percent + "%");
    }

    @Override
    public void onDone() {
        detailView.downloadButton.state = 2;
        detailView.downloadButton.setText(R.string.store_apply);
    }

    @Override
    public void onFailed() {
        // Returns to state 0 with the download label, and shows a network error toast.
        detailView.downloadButton.state = 0;
        detailView.downloadButton.setText(R.string.store_download);
        ToastUtils.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
