/*
 * Mutable holder pairing integer window coordinates with float touch coordinates.
 */
package ui.menu;

public final class MenuTouchState {
    public int windowX;
    public int windowY;
    public float touchX;
    public float touchY;
}
