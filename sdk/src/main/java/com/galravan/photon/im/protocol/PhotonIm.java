/*
 * Declares no messages or extensions; registerAllExtensions leaves the registry unchanged.
 */
package com.galravan.photon.im.protocol;

public  final class PhotonIm {
  private PhotonIm() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
