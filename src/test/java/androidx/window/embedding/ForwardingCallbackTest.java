/*
 * Checks ForwardingCallback's two uses, chosen by its constructor argument. Wrapping an
 * ActivityRule, its test accepts an intent only when the intent's component is listed in the rule.
 */
package androidx.window.embedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.*;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ForwardingCallbackTest {
    @Test
    public void matchesRuleComponentsAndRunsCleanUp() {
        ComponentName listed = new ComponentName("p", "p.A");
        ForwardingCallback predicate = new ForwardingCallback(new ActivityRule(Set.of(listed)));
        assertTrue(predicate.test(new Intent().setComponent(listed)));
        assertFalse(predicate.test(new Intent().setComponent(new ComponentName("p", "p.B"))));
        // The lambda returning 3 is cast to EventStore so the store-taking constructor is used,
        // and execute must pass that value through.
        assertEquals(3, new ForwardingCallback((EventStore) () -> 3).execute());
    }
}
