/*
 * Describes a launcher search widget and also supplies several unrelated image-loading callbacks
 * from the same object. The widget getters return fixed cell sizes, a resize mode, an icon, a
 * preview, a layout and a label. The other methods provide a pooled-object factory, a ByteBuffer
 * data class and converter, a media metadata source initializer, and a GIF encoder that writes
 * decoder bytes to a file. Only createRequestManager reads variant, so every other method behaves
 * the same for any instance.
 */
package app.searchwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.launcher.plauncher.R;
import com.p.launcher.CustomAppWidget;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import gif.AnimatedGif;
import glide.AppRequestManager;
import load.DataEncoder;
import load.EncodeOptions;
import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import model.ByteArrayConverter;
import pool.ObjectFactory;
import resource.PooledResource;
import resource.ResourceHolder;
import util.BufferUtil;

// Several small callbacks share this class; variant selects behaviour where they differ.
public final class SearchWidget implements CustomAppWidget, MediaInitializer, DataEncoder, ObjectFactory, ByteArrayConverter {
    /**
     * Set once at construction; being final, an instance's choice of request manager cannot change
     * later.
     */
    public final int variant;

    public SearchWidget(int variant) {
        this.variant = variant;
    }

    @Override
    public final Class getDataClass() {
        // Matches convert, which produces ByteBuffers, and initialize, which casts its data to
        // ByteBuffer.
        return ByteBuffer.class;
    }

    public RequestManager createRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Variant 2 yields AppRequestManager; every other value, zero and negatives included,
        // falls to a plain RequestManager built from the same four arguments.
        switch (this.variant) {
            case 2:
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            default:
                return new RequestManager(glide, lifecycle, treeNode, context);
        }
    }

    @Override
    public final Object create() {
        // Each call builds a new PooledResource rather than returning a shared one.
        return new PooledResource();
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // obj must be a ResourceHolder wrapping an AnimatedGif, or a cast throws
        // ClassCastException.
        AnimatedGif gif = (AnimatedGif) ((ResourceHolder) obj).get();
        try {
            // The read-only view has its own position, so writing it leaves the decoder's raw
            // buffer and its position untouched; the file receives the original encoded bytes.
            BufferUtil.toFile(gif.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // An I/O failure is reported as false instead of propagating to the caller.
            return false;
        }
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        // Returns the same strategy constant for any options.
        return 1;
    }

    @Override
    public final int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public final String getLabel() {
        return "Search";
    }

    @Override
    public final int getMinSpanX() {
        return 1;
    }

    @Override
    public final int getMinSpanY() {
        return 1;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.search_preview_icon;
    }

    @Override
    public final int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_BOTH;
    }

    @Override
    public final int getSpanX() {
        // The widget defaults to 4 by 1 cells and, per the minimum spans and RESIZE_BOTH, can
        // shrink to 1 by 1 in either direction.
        return 4;
    }

    @Override
    public final int getSpanY() {
        return 1;
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.app_custom_search_widget;
    }

    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        // data must be a ByteBuffer or the cast throws ClassCastException.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    @Override
    public final Object convert(byte[] bytes) {
        // wrap shares bytes without copying, so later changes to the array show in the returned
        // buffer.
        return ByteBuffer.wrap(bytes);
    }
}
