// Stand-in for AndroidX Window embedding adapter: matches an Intent against an ActivityRule.
package androidx.window.embedding;

import android.content.Intent;

public final class EmbeddingAdapter {
    public static boolean c(ActivityRule rule, Intent intent) {
        return rule.components.contains(intent.getComponent());
    }
}
