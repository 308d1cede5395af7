/*
 * Records each command as code:ec and each token in blocking queues that tests poll with a
 * ten-second wait, and reports every vendor push as off.
 */
package com.galravan.photon.push;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app's receiver in the push tests: records each command ("code:ec") and each token. */
final class RecordingReceiver extends PushMessageReceiver {
    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> tokens = new LinkedBlockingQueue<>();
    /** The thread the last token was handed on. */
    volatile Thread thread;

    /**
     * Returns the oldest unread command, waiting up to ten seconds, or null when none came in that
     * time.
     */
    String next() throws InterruptedException {
        return commands.poll(10, TimeUnit.SECONDS);
    }

    String nextToken() throws InterruptedException {
        return tokens.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void onCommand(int command, int ec, String em) {
        commands.add(command + ":" + ec);
    }

    @Override
    public void onToken(int status, String token, String extra) {
        // Set before the token is queued, so a test that has taken the token from nextToken() sees
        // the thread it was handed on.
        thread = Thread.currentThread();
        tokens.add(token);
    }

    /**
     * All five vendor checks return false.
     */
    @Override
    public boolean isMiPushOpen() {
        return false;
    }

    @Override
    public boolean isHuaweiPushOpen() {
        return false;
    }

    @Override
    public boolean isVivoPushOpen() {
        return false;
    }

    @Override
    public boolean isOppoPushOpen() {
        return false;
    }

    @Override
    public boolean isMeizuPushOpen() {
        return false;
    }
}
