// Stand-in for Glide: the image loader handle a RequestManager belongs to.
package com.bumptech.glide;

public final class Glide {
}
