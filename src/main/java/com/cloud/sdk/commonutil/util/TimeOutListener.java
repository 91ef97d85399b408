/*
 * Callback that RunTimer's TimeOut calls on the main thread once its delay passes.
 */
package com.cloud.sdk.commonutil.util;

public interface TimeOutListener {

    void isTimeOut();
}
