// Stand-in for the ironSource ads SDK: an ad placement.
package com.ironsource.mediationsdk.model;

public final class Placement {
    public final Object a;

    public Placement(Object a) {
        this.a = a;
    }
}
