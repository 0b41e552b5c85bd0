package com.p.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.launcher.plauncher.R;

import app.listeners.ActionClickListener;

/** The prime upgrade popup. No purchase path here: it only offers "later" and "don't show again". */
public final class UpgradePrimeDialogActivity extends Activity {
    public static int popupCount;
    public CheckBox noShowAgainCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        popupCount++;
        setContentView(R.layout.upgrade_prime_dialog);
        noShowAgainCheckBox = findViewById(R.id.no_show_again);
        findViewById(R.id.later).setOnClickListener(new ActionClickListener(this, 7));
    }
}
