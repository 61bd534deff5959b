/*
 * Static holder filled from the backend config. setAppName replaces the key, and each channel
 * setter stores a code id in a map. getCodeId looks up that map with this build's channel.
 * isConfigValid is true only when the key is no longer "1" and the current channel has a non-empty
 * code id.
 */
package jkua.qpj.tfdsm.ad;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import jkua.qpj.tfdsm.entity.ChannelIdConfig;

/**
 * Ad settings from the backend's config. The app config stores a splash code id per store
 * channel; the one for this build's channel is the code id, and the app name is the key of the ad
 * config ("1" until it is known).
 */
public final class AdConfig {
    public static final String appKey = "65390b8dbd6a4b8c89cda74a";
    public static boolean adClosed;
    public static boolean showSplash;
    public static int adMode;

    private static String key = "1";
    /**
     * The map is keyed by the strings huawei, vivo, xiaomi, oppo and three. A build channel whose
     * setter was never called gets null from getCodeId.
     */
    private static final Map<String, String> codeIds = new HashMap<>();

    public static String getKey() {
        return key;
    }

    public static void setAppName(String appName) {
        key = appName;
    }

    public static String getCodeId() {
        return codeIds.get(ChannelIdConfig.getValue());
    }

    public static boolean isConfigValid() {
        // Example: with the key still "1" this is false whatever code ids are stored. With the app
        // name set and channel vivo, it also needs a non-empty id stored through setVivo.
        return !"1".equals(key) && !TextUtils.isEmpty(getCodeId());
    }

    public static void setHuawei(String codeId) {
        codeIds.put("huawei", codeId);
    }

    public static void setVivo(String codeId) {
        codeIds.put("vivo", codeId);
    }

    public static void setXiaomi(String codeId) {
        codeIds.put("xiaomi", codeId);
    }

    public static void setOppo(String codeId) {
        codeIds.put("oppo", codeId);
    }

    public static void setThree(String codeId) {
        codeIds.put("three", codeId);
    }
}
