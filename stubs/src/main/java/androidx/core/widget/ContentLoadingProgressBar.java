// Stand-in for AndroidX ContentLoadingProgressBar: a ProgressBar whose d() hides it.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void d(ContentLoadingProgressBar bar) {
        bar.setVisibility(View.GONE);
    }
}
