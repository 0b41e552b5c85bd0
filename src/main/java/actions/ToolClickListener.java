/*
 * Each tap logs the tools click event and then toggles the flashlight of the first camera id the
 * CameraManager lists.
 */
package actions;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import app.listeners.SidebarToolsAdapter;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * This flag is shared by every instance. It flips only after setTorchMode succeeds, so a
     * failed call leaves it unchanged, and it is never read back from the camera.
     */
    public static boolean torchOn;
    public final SidebarToolsAdapter adapter;

    public ToolClickListener(SidebarToolsAdapter adapter, int type) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "sidebar_click_tools");
        try {
            CameraManager manager = (CameraManager) adapter.context.getSystemService(Context.CAMERA_SERVICE);
            // An empty camera id list makes this index throw, and the catch below swallows it.
            manager.setTorchMode(manager.getCameraIdList()[0], !torchOn);
            torchOn = !torchOn;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
