package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (an ad service, not served): init succeeds and every ad load
 * answers "no ad", so the app goes on without ads.
 */
public enum TTAdLoadType {
    LOAD
}
