/*
 * Holds a location message's address text, coordinate system and longitude and latitude in public
 * fields, defaulting to empty strings and zeros.
 */
package com.galravan.photon.im.messagebody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotonIMLocationBody extends PhotonIMBaseBody {
    /**
     * Source-only marker, so coordinateSystem is not limited to the three values below at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoordinateSystem {
    }

    /**
     * An unset coordinateSystem is 0 and so reads as WGS84; an unset lng and lat is the point 0.0,
     * 0.0.
     */
    public static final int WGS84 = 0;
    public static final int GCJ02 = 1;
    public static final int BD09 = 2;
    /**
     * 位置信息——地址名称
     */
    public String address = "";
    /**
     * 经纬度坐标系
     */
    @CoordinateSystem
    public int coordinateSystem;
    /**
     * 地址详细，如 北京市海淀区
     */
    public String detailedAddress = "";
    /**
     * 经度
     */
    public double lng;
    /**
     * 纬度
     */
    public double lat;
}
