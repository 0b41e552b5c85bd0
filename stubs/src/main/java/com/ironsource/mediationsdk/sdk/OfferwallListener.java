// Stand-in for the ironSource ads SDK: offerwall listener (no offerwall here, so no callbacks).
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
}
