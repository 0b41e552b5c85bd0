// Stand-in for AndroidX Window embedding ActivityRule: the set of components it matches.
package androidx.window.embedding;

import android.content.ComponentName;

import java.util.Set;

public final class ActivityRule {
    public final Set<ComponentName> components;

    public ActivityRule(Set<ComponentName> components) {
        this.components = components;
    }
}
