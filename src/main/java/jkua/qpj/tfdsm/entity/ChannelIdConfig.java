/*
 * Reads the channel string resource through the App context. AdConfig.getCodeId uses it to pick
 * its code id.
 */
package jkua.qpj.tfdsm.entity;

import jkua.qpj.tfdsm.App;

import karhijgl.com.lqssn.R;

/**
 * The store channel this build is published on.
 */
public final class ChannelIdConfig {
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
