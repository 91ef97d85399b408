package com.tornetra.common.constant;

public class ComConstants {

    /**
     * Set by the automatic test build: ad sources then try to swap in their mock classes.
     */
    public static boolean AUTOMATIC_TEST_STATUS = false;
}
