/*
 * Names three geographic coordinate systems, WGS84, GCJ02 and BD09, as ordinals 0 to 2.
 */
package com.galravan.photon.im.core.gen;

public enum CoordSystemCross {
    COORDSYSTEM_WGS84,
    COORDSYSTEM_GCJ02,
    COORDSYSTEM_BD09;
}
