package com.galravan.photon.push;

/**
 * Resets the given client's connection when run, and holds no other state.
 */
final class ManagerRunnable implements Runnable {
    private PushClient manager;

    ManagerRunnable(PushClient manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.resetConnection();
    }
}
