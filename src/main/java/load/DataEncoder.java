/*
 * Writes a resource to a file and reports an encode strategy for the options.
 */
package load;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
