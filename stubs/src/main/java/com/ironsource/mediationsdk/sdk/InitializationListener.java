// Stand-in for the ironSource ads SDK: told when the SDK has started.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
