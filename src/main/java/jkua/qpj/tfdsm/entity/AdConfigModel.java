/*
 * Response body for the config query: code and msg, the two int flags closeAd and vacation, and
 * obj as a string map. The fields have getters only, with none at all for msg, so the JSON parser
 * fills them directly.
 */
package jkua.qpj.tfdsm.entity;

import java.util.Map;

/**
 * Answer of api/queryConfigByKey.
 */
public final class AdConfigModel {
    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // This string is the only place msg can be read.
        return "AdConfigModel(code=" + code + ", msg='" + msg + "', closeAd=" + closeAd + ", vacation=" + vacation + ", obj=" + obj + ')';
    }
}
