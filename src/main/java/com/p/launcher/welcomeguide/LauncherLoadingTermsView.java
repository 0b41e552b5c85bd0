package com.p.launcher.welcomeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.launcher.plauncher.R;

// The terms shown over the launcher as it starts; a tap closes them.
public final class LauncherLoadingTermsView extends TextView {
    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(0xFFFFFFFF);
        setOnClickListener(v -> setVisibility(GONE));
    }

    public static void showTerms(LauncherLoadingTermsView view) {
        view.setText(R.string.terms_text);
        view.setVisibility(VISIBLE);
    }
}
