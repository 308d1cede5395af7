package com.galravan.photon.push;

final class DisconnectRunnable implements Runnable {
    private PushClient manager;

    DisconnectRunnable(PushClient manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Only disconnects the IM client, with no reset and no listener callback.
        this.manager.imClient.disconnect();
    }
}
