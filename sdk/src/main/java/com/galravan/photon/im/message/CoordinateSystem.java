/*
 * Maps the wire numbers 0, 1 and 2 to coordinate-system constants for protobuf lite, with
 * UNRECOGNIZED (-1) standing for any other number; forNumber and the value map share one lookup.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.Internal;

public enum CoordinateSystem implements Internal.EnumLite {
   WGS84(0),
   GCJ02(1),
   BD09(2),
   UNRECOGNIZED(-1);

   /**
    * Throws for UNRECOGNIZED, so -1 is never returned.
    */
   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.number;
      }
   }

   /**
    * Any value outside 0 to 2, including -1, yields null rather than UNRECOGNIZED.
    */
   public static CoordinateSystem forNumber(int value) {
      switch(value) {
      case 0:
         return WGS84;
      case 1:
         return GCJ02;
      case 2:
         return BD09;
      default:
         return null;
      }
   }

   private static final Internal.EnumLiteMap<CoordinateSystem> valueMap;
   private final int number;

   private CoordinateSystem(int value) {
      this.number = value;
   }

   static {
      // Delegates to forNumber, so unknown numbers give null here too.
      valueMap = new Internal.EnumLiteMap<CoordinateSystem>() {
         public final CoordinateSystem findValueByNumber(int number) {
            return CoordinateSystem.forNumber(number);
         }
      };
   }
}
