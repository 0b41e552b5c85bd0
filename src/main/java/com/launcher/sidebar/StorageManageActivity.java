/*
 * Shows the total and available space of the file system that holds the app data directory, read
 * once through StatFs in onCreate; the values do not refresh while the screen stays open.
 */
package com.launcher.sidebar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.TextView;

import com.launcher.plauncher.R;

public final class StorageManageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_manage);
        // Uses the data directory, not external storage; getAvailableBytes counts only the space
        // available to apps.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) findViewById(R.id.storage_total)).setText(getString(R.string.storage_total, Formatter.formatFileSize(this, stat.getTotalBytes())));
        ((TextView) findViewById(R.id.storage_free)).setText(getString(R.string.storage_free, Formatter.formatFileSize(this, stat.getAvailableBytes())));
    }
}
