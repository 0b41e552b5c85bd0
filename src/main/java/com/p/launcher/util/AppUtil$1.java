package com.p.launcher.util;

import android.content.Context;

import ads.AdController;

final class AppUtil$1 implements Runnable {
    final Context val$context;

    AppUtil$1(Context context) {
        this.val$context = context;
    }

    @Override
    public final void run() {
        AppUtil$1$1 end = new AppUtil$1$1(this);
        if (AdController.initialized) {
            AdController.getInstance().interstitialEnd = end;
        } else {
            end.run();
        }
    }
}
