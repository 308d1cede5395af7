/*
 * Carries a geographic point as a coordinate-system number, longitude, latitude and two address
 * strings, encoded as protobuf fields 1 to 5. Fields at their default (the WGS84 number, 0.0, or
 * the empty string) are neither written nor counted in the size, so writeTo and getSerializedSize
 * must test the same conditions. Callers get a builder from newBuilder; its setters call
 * copyOnWrite before writing into the instance. dynamicMethod dispatches runtime requests for
 * instances, builders, merges, parsing and the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf type {@code Location}
 */
public final class Location extends
        GeneratedMessageLite<Location, Location.LocationBuilder> implements
        LocationOrBuilder {
    public static final int COORDINATESYSTEM_FIELD_NUMBER = 1;
    public static final int LNG_FIELD_NUMBER = 2;
    public static final int LAT_FIELD_NUMBER = 3;
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int DETAILEDADDRESS_FIELD_NUMBER = 5;
    /**
     * Frozen at class load; seeds newBuilder and is returned after stream parsing.
     */
    private static final Location DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER under a class lock; volatile makes the double-checked test
     * see the finished object.
     */
    private static volatile Parser<Location> PARSER;
    // 坐标系
    public int coordinateSystem_;
    // 经度
    public double lng_;
    // 纬度
    public double lat_;
    // 地址
    public String address_ = "";
    // 详细地址
    public String detailedAddress_ = "";

    static {
        DEFAULT_INSTANCE = new Location();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Location() {
        //nothing
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Omitted when equal to the WGS84 number, so that value never reaches the wire.
        if (coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
            output.writeEnum(1, coordinateSystem_);
        }
        // Java treats -0.0 as equal to 0D, so a negative zero is omitted and parses back as 0.0;
        // NaN differs from 0D and is written.
        if (lng_ != 0D) {
            output.writeDouble(2, lng_);
        }
        if (lat_ != 0D) {
            output.writeDouble(3, lat_);
        }
        if (!address_.isEmpty()) {
            output.writeString(4, address_);
        }
        if (!detailedAddress_.isEmpty()) {
            output.writeString(5, detailedAddress_);
        }
    }

    public static LocationBuilder newBuilder() {
        // The builder starts from the default instance, so fields never set keep their defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; later calls reuse the cached total.
        if (size != -1) return size;

        size = 0;
        // Same conditions as writeTo; if one changes without the other, the declared size and the
        // written bytes disagree.
        if (coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, coordinateSystem_);
        }
        if (lng_ != 0D) {
            // A double costs one tag byte plus eight data bytes, so setting both lng and lat adds
            // 18 bytes.
            size += CodedOutputStream
                    .computeDoubleSize(2, lng_);
        }
        if (lat_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(3, lat_);
        }
        if (!address_.isEmpty()) {
            // computeStringSize counts tag, length prefix and UTF-8 bytes; for example "abc" costs
            // 1+1+3=5.
            size += CodedOutputStream.computeStringSize(4, address_);
        }
        if (!detailedAddress_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, detailedAddress_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Protobuf type {@code Location}
     */
    public static final class LocationBuilder extends
            GeneratedMessageLite.Builder<Location, LocationBuilder> implements LocationOrBuilder {
        private LocationBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 坐标系
         * </pre>
         *
         * <code>.CoordinateSystem coordinateSystem = 1;</code>
         */

        public LocationBuilder setCoordinateSystem(CoordinateSystem value) {
            // The null check runs after copyOnWrite, so a null argument throws with the field left
            // unchanged.
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            // Only the enum's number is stored, so coordinateSystem_ is a plain int.
            this.instance.coordinateSystem_ = value.getNumber();
            return this;
        }


        /**
         * <pre>
         * 经度
         * </pre>
         *
         * <code>double lng = 2;</code>
         */

        public LocationBuilder setLng(double value) {
            copyOnWrite();
            // No range check: any double, including NaN or values beyond ±180, is accepted.
            this.instance.lng_ = value;
            return this;
        }


        /**
         * <pre>
         * 纬度
         * </pre>
         *
         * <code>double lat = 3;</code>
         */

        public LocationBuilder setLat(double value) {
            copyOnWrite();
            this.instance.lat_ = value;
            return this;
        }


        /**
         * <pre>
         * 地址
         * </pre>
         *
         * <code>string address = 4;</code>
         */

        public LocationBuilder setAddress(String value) {
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            this.instance.address_ = value;
            return this;
        }


        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         */

        public LocationBuilder setDetailedAddress(String value) {
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            this.instance.detailedAddress_ = value;
            return this;
        }

    }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Location();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no list fields to freeze, so nothing is done.
                return null;
            }
            case NEW_BUILDER: {
                return new LocationBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Location other = (Location) arg1;
                // Each field is passed with a flag saying whether it differs from its default, and
                // the visitor picks the result from these flags and both values.
                coordinateSystem_ = visitor.visitInt(coordinateSystem_ != 0, coordinateSystem_,
                        other.coordinateSystem_ != 0, other.coordinateSystem_);
                lng_ = visitor.visitDouble(lng_ != 0D, lng_, other.lng_ != 0D, other.lng_);
                lat_ = visitor.visitDouble(lat_ != 0D, lat_, other.lat_ != 0D, other.lat_);
                address_ = visitor.visitString(!address_.isEmpty(), address_,
                        !other.address_.isEmpty(), other.address_);
                detailedAddress_ = visitor.visitString(!detailedAddress_.isEmpty(), detailedAddress_,
                        !other.detailedAddress_.isEmpty(), other.detailedAddress_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag of 0 means end of input; other tags are field number times 8 plus
                        // wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped so input with extra fields still
                                // parses; a false result, from an end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 is field 1 as a varint; readEnum accepts any int, including
                            // numbers with no CoordinateSystem constant.
                            case 8: {

                                coordinateSystem_ = input.readEnum();
                                break;
                            }

                            // 17 and 25 are fields 2 and 3 with the fixed 64-bit wire type.
                            case 17: {
                                lng_ = input.readDouble();
                                break;
                            }

                            case 25: {
                                lat_ = input.readDouble();
                                break;
                            }

                            // 34 and 42 are fields 4 and 5, length-delimited;
                            // readStringRequireUtf8 fails on invalid UTF-8.
                            case 34: {
                                address_ = input.readStringRequireUtf8();

                                break;
                            }

                            case 42: {
                                detailedAddress_ = input.readStringRequireUtf8();

                                break;
                            }

                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures are rethrown unchecked with this partly filled message attached;
                    // I/O errors are first wrapped as protocol errors.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // parsing done: falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Location.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Location getDefaultInstance() {
        // Returns the shared frozen instance, whose fields all hold their defaults.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Location> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
