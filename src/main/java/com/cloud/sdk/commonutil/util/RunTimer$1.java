package com.cloud.sdk.commonutil.util;

class RunTimer$1 implements Runnable {
    final RunTimer this$0;

    public RunTimer$1(RunTimer timer) {
        this$0 = timer;
    }

    @Override
    public void run() {
        // The listener is read when the timer fires, not when it is created. With no listener set,
        // nothing happens.
        TimeOutListener listener = this$0.listener;
        if (listener != null) {
            listener.isTimeOut();
        }
    }
}
