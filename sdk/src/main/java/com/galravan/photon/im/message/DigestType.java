package com.galravan.photon.im.message;

/**
 * Digest algorithm numbers used on the wire. NONE is 0, the value of an unset field.
 */
public enum DigestType
implements com.google.protobuf.Internal.EnumLite{
NONE(0),
MD5(1),
SHA1(2),
SHA256(3),
/**
 * forNumber never returns UNRECOGNIZED; numbers outside 0 to 3 give null.
 */
UNRECOGNIZED(-1),
;

public final int getNumber(){
return value;
}

/**
 * @param value The numeric wire value of the corresponding enum entry.
 * @return The enum associated with the given numeric wire value.
 */
public static DigestType forNumber(int value){
switch(value){
case 0:return NONE;
case 1:return MD5;
case 2:return SHA1;
case 3:return SHA256;
default:return null;
}
}

private static final com.google.protobuf.Internal.EnumLiteMap<
DigestType>internalValueMap=
new com.google.protobuf.Internal.EnumLiteMap<DigestType>(){
public DigestType findValueByNumber(int number){
return DigestType.forNumber(number);
}
};


private final int value;

private DigestType(int value){
this.value=value;
}
}
