// Stand-in for Google Mobile Ads (not served by any registry here): no network, no real ads.
// Only its class literal is used, as the key of the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
