package app.searchwidget;

import android.media.MediaMetadataRetriever;

// Hands a video source of some data type to a MediaMetadataRetriever.
public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
