// Stand-in for AndroidX AppCompat Toolbar: the framework Toolbar that can inflate its menu again.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public int menuRes;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateMenu(int resId) {
        menuRes = resId;
        super.inflateMenu(resId);
    }

    public void invalidateMenu() {
        getMenu().clear();
        if (menuRes != 0) {
            super.inflateMenu(menuRes);
        }
    }
}
