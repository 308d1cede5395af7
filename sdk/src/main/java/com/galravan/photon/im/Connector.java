/*
 * Declares an empty package-private class with no declared fields or methods.
 */
package com.galravan.photon.im;

class Connector {
}
