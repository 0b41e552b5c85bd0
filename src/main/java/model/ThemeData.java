/*
 * A serializable record of a theme's prime flag, download address and name, all held in public
 * fields that can be changed.
 */
package model;

import java.io.Serializable;

public final class ThemeData implements Serializable {
    public boolean isPrime;
    public String downloadUrl;
    public String themeName;

    public ThemeData(boolean isPrime, String downloadUrl, String themeName) {
        this.isPrime = isPrime;
        this.downloadUrl = downloadUrl;
        this.themeName = themeName;
    }
}
