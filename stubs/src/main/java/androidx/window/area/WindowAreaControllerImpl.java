// Stand-in for AndroidX Window area controller: no rear display here, so a session ends at once.
package androidx.window.area;

public final class WindowAreaControllerImpl {
    public static void b(WindowAreaPresentationSessionCallback callback) {
        callback.onSessionEnded(null);
    }
}
