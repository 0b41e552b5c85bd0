// Stand-in for Glide RequestManager: keeps what it is made with and listens to the lifecycle.
package com.bumptech.glide;

import android.content.Context;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

public class RequestManager {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final Context context;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
        lifecycle.addListener(this);
    }
}
