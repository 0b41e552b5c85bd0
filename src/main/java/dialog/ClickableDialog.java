/*
 * Shows the clickable_dialog layout and keeps the caller's click listener in a public field.
 * Clicks on dialog_button go to SwitchClickListener with code 5, which is given this dialog and so
 * can reach that stored listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.launcher.plauncher.R;

import app.listeners.SwitchClickListener;

public final class ClickableDialog extends Dialog {
    public final View.OnClickListener clickListener;

    public ClickableDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        setContentView(R.layout.clickable_dialog);
        findViewById(R.id.dialog_button).setOnClickListener(new SwitchClickListener(this, 5));
    }
}
