// Stand-in for Google Mobile Ads (not served on Maven Central): why no ad came.
package com.google.android.gms.ads;

public class AdError {
}
