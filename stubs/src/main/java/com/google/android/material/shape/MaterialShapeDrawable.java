// Stand-in for Material MaterialShapeDrawable: a GradientDrawable with rounded corners.
package com.google.android.material.shape;

import android.graphics.drawable.GradientDrawable;

public class MaterialShapeDrawable extends GradientDrawable {
    public void setCornerSize(float size) {
        setCornerRadius(size);
    }
}
