// Stand-in for the ad service's request, which is not served here and is not rebuilt.
package com.google.ads;

/**
 * Empty here, whereas the ad library's AdRequest has methods for keywords and test devices.
 */
public class AdRequest {
}
