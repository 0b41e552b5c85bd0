// Stand-in for Material MaterialAlertDialogBuilder: an AlertDialog.Builder with a shaped background.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public final MaterialShapeDrawable background = new MaterialShapeDrawable();

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        background.setColor(a.getColor(0, -1));
        a.recycle();
    }

    public Drawable getBackground() {
        return background;
    }

    /**
     * The window background is set only in show() here, while Material sets it in create().
     */
    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        dialog.getWindow().setBackgroundDrawable(background);
        return dialog;
    }
}
