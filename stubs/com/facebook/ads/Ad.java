// Stand-in for the Audience Network ad SDK, which cannot run here: any ad.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
