// Stand-in for Google Mobile Ads (not served on Maven Central): the "no fill" that every load
// reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
