// Stand-in for AndroidX Window extensions Predicate.
package androidx.window.extensions.core.util.function;

public interface Predicate {
    boolean test(Object obj);
}
