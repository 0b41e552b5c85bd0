/*
 * Lets a RequestManager register itself as a listener of this lifecycle.
 */
package manager;

import com.bumptech.glide.RequestManager;

public interface Lifecycle {
    void addListener(RequestManager manager);
}
