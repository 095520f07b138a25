// Stand-in for the TT ad SDK (an ad service, not rebuilt here): only the members that AdLG calls.
// A loaded banner ad; AdLG only keeps it.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
}
