package androidx.window.embedding;

import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.launcher.plauncher.R;
import com.weather.widget.LiuDigtalClock;

import weather.WeatherCallback;

/**
 * Each method casts target to its own type, so call only the method matching the object passed in; any
 * other throws ClassCastException.
 */
public final class ForwardingCallback implements Predicate, SynchronizationGuard.CriticalSection, WeatherCallback {
    // Target object; its type depends on which interface the instance is used through.
    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        // obj is cast to Intent, so this predicate accepts only Intents.
        return EmbeddingAdapter.c((ActivityRule) this.target, (Intent) obj);
    }

    @Override
    public final void back(String str) {
        LiuDigtalClock.showWeather((LiuDigtalClock) this.target, R.drawable.weather_unknow, str);
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.target).cleanUp();
    }
}
