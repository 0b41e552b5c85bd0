/*
 * A text view used as a sidebar tool item, plus two static actions that need only a context:
 * cycling the ringer mode and opening the still-image camera.
 */
package com.launcher.sidebar;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.MediaStore;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        super(context);
    }

    // Normal -> vibrate -> silent -> normal.
    public static void switchRingMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = am.getRingerMode();
        am.setRingerMode(mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
                : mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
    }

    public static void openCamera(Context context) {
        // NEW_TASK is added because the context may not be an activity, and starting an activity
        // from a non-activity context requires that flag.
        context.startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
