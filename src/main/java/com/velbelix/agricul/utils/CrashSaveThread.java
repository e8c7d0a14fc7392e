package com.velbelix.agricul.utils;

import android.os.Looper;

class CrashSaveThread extends Thread {

    final ContextHolder holder;

    final String crashInfo;

    CrashSaveThread(ContextHolder holder, String crashInfo) {
        this.holder = holder;
        this.crashInfo = crashInfo;
    }

    @Override
    public void run() {
        // After prepare, loop() runs pending messages and returns once the file is written.
        Looper.prepare();

        holder.saveCrashLog(crashInfo);

        Looper.myLooper().quit();
        Looper.loop();
    }

}
