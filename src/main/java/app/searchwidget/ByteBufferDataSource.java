/*
 * Serves a MediaDataSource's reads from an in-memory ByteBuffer. Each read moves the buffer's
 * position, so reads through one instance must not overlap.
 */
package app.searchwidget;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

final class ByteBufferDataSource extends MediaDataSource {
    final ByteBuffer buffer;

    ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        buffer.position((int) position);
        // Example: with limit 100, a 32-byte read at position 90 copies and returns 10 bytes.
        size = Math.min(size, buffer.remaining());
        buffer.get(out, offset, size);
        return size;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
