package com.p.launcher.util;

import com.p.launcher.Launcher;

final class AppUtil$1$1$1 implements Runnable {
    final AppUtil$1$1 outer;

    public AppUtil$1$1$1(AppUtil$1$1 outer) {
        this.outer = outer;
    }

    /**
     * Fails with ClassCastException unless the captured context is a Launcher.
     */
    @Override
    public final void run() {
        ((Launcher) outer.this$0.val$context).removeChayeLoadingLayout();
    }
}
