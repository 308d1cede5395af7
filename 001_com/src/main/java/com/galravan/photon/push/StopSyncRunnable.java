package com.galravan.photon.push;

final class StopSyncRunnable implements Runnable {
    private PushClient manager;

    StopSyncRunnable(PushClient manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Stops sync and then keep-alive, and leaves the connection itself open.
        this.manager.imClient.stopSync();
        this.manager.imClient.stopKeepAlive();
    }
}
