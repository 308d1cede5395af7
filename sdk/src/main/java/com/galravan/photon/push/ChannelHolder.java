/*
 * Holds a shared ChannelManager, created when this class is first initialized.
 */
package com.galravan.photon.push;

final class ChannelHolder {
    static ChannelManager instance = new ChannelManager((byte) 0);
}
