/*
 * Formats each log line on the caller's thread and queues it; a single daemon thread drains the
 * queue and appends each line to the current day's file. Lines wait in the queue until the thread
 * is started, and an interrupt ends it.
 */
package com.dorrafen.log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Appends log lines to the day's file in the background, so callers never wait on the disk.
 */
final class LogWriterThread extends Thread {

    /**
     * Indexed by level: 1 gives 'D' and 3 gives 'W'; level 0, negative levels and levels of 6 or
     * more print '?'.
     */
    private static final String LEVELS = "?DIW?E";

    private final LogDirectory directory;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

    LogWriterThread(LogDirectory directory) {
        super("sdk-file-log");
        // Daemon, so the endless loop does not keep the process alive.
        setDaemon(true);
        this.directory = directory;
    }

    void write(int level, String tag, String msg, Throwable tr) {
        StringBuilder line = new StringBuilder();
        // A new formatter for each line, because write may run on several threads at once and a
        // SimpleDateFormat instance must not be shared between threads.
        line.append(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date())).append(' ')
            .append(level > 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?').append('/')
            .append(tag).append(": ").append(msg);
        if (tr != null) {
            StringWriter trace = new StringWriter();
            tr.printStackTrace(new PrintWriter(trace));
            line.append('\n').append(trace);
        }
        // The queue is unbounded, so offer never drops a line and never blocks the caller.
        lines.offer(line.toString());
    }

    @Override
    public void run() {
        while (true) {
            try {
                String line = lines.take();
                // The file is looked up and reopened in append mode for each line, so lines
                // written after midnight go to the new day's file.
                FileWriter out = new FileWriter(directory.currentFile(), true);
                try {
                    out.write(line);
                    out.write('\n');
                }
                finally {
                    out.close();
                }
            }
            catch (InterruptedException e) {
                return;
            }
            catch (IOException e) {
                // the disk is not writable now: the line is lost, logging goes on
            }
        }
    }
}
