package com.p.launcher.util;

import android.os.Handler;
import android.os.Looper;

final class AppUtil$1$1 implements Runnable {
    final AppUtil$1 this$0;

    AppUtil$1$1(AppUtil$1 outer) {
        this.this$0 = outer;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new AppUtil$1$1$1(this));
    }
}
