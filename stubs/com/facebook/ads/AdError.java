// Stand-in for the Audience Network ad SDK, which cannot run here: why an ad failed to load.
package com.facebook.ads;

/**
 * Carries nothing here, unlike the SDK's AdError with getErrorCode and getErrorMessage.
 */
public class AdError {
}
