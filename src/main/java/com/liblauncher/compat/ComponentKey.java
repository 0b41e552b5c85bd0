/*
 * Pairs a component name with a user handle, writes both into a Parcel, and rebuilds them in the
 * same order through CREATOR.
 */
package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

/** An app of one user; it travels in the app chooser's result. */
public final class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public int describeContents() {
        // The key holds no file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(componentName, flags);
        // The order matters: createFromParcel reads the component first and the user second, so
        // these two methods must change together.
        dest.writeParcelable(user, flags);
    }

    /**
     * Android finds the unparceling factory through a public static field with exactly this name.
     */
    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel in) {
            return new ComponentKey(in.readParcelable(ComponentName.class.getClassLoader()), in.readParcelable(UserHandle.class.getClassLoader()));
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };
}
