/*
 * Single-method callback that implementers use to receive onNativeAdInitialized notifications.
 */
package com.lanletec.quitedrinking.Utils;

public interface nativeAdLoaded {
    void onNativeAdInitialized();
}
