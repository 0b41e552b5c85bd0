/*
 * Nests the raw GIF buffer three levels deep, from State to FrameLoader to GifDecoder. The
 * constructor assigns the given ByteBuffer itself to rawData, so later changes to that buffer's
 * position are seen there.
 */
package gif;

import java.nio.ByteBuffer;

// A decoded GIF; its decoder keeps the raw file bytes.
public final class AnimatedGif {
    public final State state = new State();

    public AnimatedGif(ByteBuffer rawData) {
        state.frameLoader.gifDecoder.rawData = rawData;
    }

    public static final class State {
        public final FrameLoader frameLoader = new FrameLoader();
    }

    public static final class FrameLoader {
        public final GifDecoder gifDecoder = new GifDecoder();
    }

    public static final class GifDecoder {
        public ByteBuffer rawData;
    }
}
