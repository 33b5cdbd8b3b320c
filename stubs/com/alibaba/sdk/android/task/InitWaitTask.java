// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): a task that runs once the
// SDK has started, which the stand-in always has.
package com.alibaba.sdk.android.task;

public abstract class InitWaitTask {
    public abstract void execute();
}
