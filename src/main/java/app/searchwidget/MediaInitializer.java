/*
 * A callback that prepares a MediaMetadataRetriever from a data object supplied by the caller.
 */
package app.searchwidget;

import android.media.MediaMetadataRetriever;

public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
