// Stand-in for Material MaterialCheckBox: a CheckBox; a() jumps its drawables to their state.
package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MaterialCheckBox extends CheckBox {
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(MaterialCheckBox box) {
        box.jumpDrawablesToCurrentState();
    }
}
