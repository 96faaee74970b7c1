// Stand-in for Google Mobile Ads (served as play-services-ads 25.5.0, but an ad service, so a plain
// stand-in here): no network, no real ads.
// Only its class literal is used, as the key of the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
