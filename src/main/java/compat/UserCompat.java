/*
 * Returns the UserHandle of the user this process runs as.
 */
package compat;

import android.os.Process;
import android.os.UserHandle;

public final class UserCompat {
    public static UserHandle myUser() {
        return Process.myUserHandle();
    }
}
