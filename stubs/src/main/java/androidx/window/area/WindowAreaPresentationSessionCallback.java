// Stand-in for AndroidX Window area: callback of a rear-display presentation session.
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
    void onSessionEnded(Throwable t);
}
