// Stand-in for the ironSource ads SDK: rewarded video listener (no video here, so no callbacks).
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayRewardedVideoListener {
}
