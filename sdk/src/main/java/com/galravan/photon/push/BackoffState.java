package com.galravan.photon.push;

final class BackoffState {
    int base;
    int limit;
    int attempts;

    /**
     * The attempts argument is not stored, while base and limit are kept as given.
     */
    BackoffState(int base, int limit, int attempts) {
        this.base = base;
        this.limit = limit;
        // the attempt counter always starts at zero
        this.attempts = 0;
    }
}
