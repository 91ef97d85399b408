/*
 * Holds one fixed flag, MUTE_ALL, which is always true.
 */
package com.tornetra.common.bean;

public class AdMuteStatus {

    public static final boolean MUTE_ALL = true;
}
