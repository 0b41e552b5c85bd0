/*
 * Holds one package name. FavoriteStore and ToolsModel keep lists of these.
 */
package favorites;

public final class AppEntry {
    public final String packageName;

    public AppEntry(String packageName) {
        this.packageName = packageName;
    }
}
