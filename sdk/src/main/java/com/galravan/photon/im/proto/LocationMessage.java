package com.galravan.photon.im.proto;

public final class LocationMessage extends
        com.google.protobuf.GeneratedMessageLite<
                LocationMessage, LocationMessage.Builder> implements
        LocationMessageOrBuilder {
    private LocationMessage() {
        address_ = "";
        detailedAddress_ = "";
    }

    public static final int COORDINATESYSTEM_FIELD_NUMBER = 1;
    public int coordinateSystem_;

    private void setCoordinateSystem(CoordinateSystem value) {
        coordinateSystem_ = value.getNumber();

    }

    public static final int LNG_FIELD_NUMBER = 2;
    public double lng_;

    /**
     * <code>double lng = 2;</code>
     */
    private void setLng(double value) {

        lng_ = value;
    }

    public static final int LAT_FIELD_NUMBER = 3;
    public double lat_;

    /**
     * <code>double lat = 3;</code>
     */
    private void setLat(double value) {

        lat_ = value;
    }

    public static final int ADDRESS_FIELD_NUMBER = 4;
    public String address_;

    /**
     * <code>string address = 4;</code>
     */
    private void setAddress(
            String value) {
        value.getClass();

        address_ = value;
    }

    public static final int DETAILEDADDRESS_FIELD_NUMBER = 5;
    public String detailedAddress_;

    /**
     * <code>string detailedAddress = 5;</code>
     */
    private void setDetailedAddress(
            String value) {
        value.getClass();

        detailedAddress_ = value;
    }


    public static Builder newInstance() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LocationMessage, Builder> implements
            LocationMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public final Builder setCoordinateSystem(CoordinateSystem value) {
            copyOnWrite();
            instance.setCoordinateSystem(value);
            return this;
        }


        /**
         * <code>double lng = 2;</code>
         */
        public final Builder setLng(double value) {
            copyOnWrite();
            instance.setLng(value);
            return this;
        }


        /**
         * <code>double lat = 3;</code>
         */
        public final Builder setLat(double value) {
            copyOnWrite();
            instance.setLat(value);
            return this;
        }


        /**
         * <code>string address = 4;</code>
         */
        public final Builder setAddress(
                String value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }


        /**
         * <code>string detailedAddress = 5;</code>
         */
        public final Builder setDetailedAddress(
                String value) {
            copyOnWrite();
            instance.setDetailedAddress(value);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LocationMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "coordinateSystem_",
                        "lng_",
                        "lat_",
                        "address_",
                        "detailedAddress_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0000" +
                                "\u0003\u0000\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LocationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LocationMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LocationMessage DEFAULT_INSTANCE;

    static {
        LocationMessage defaultInstance = new LocationMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                LocationMessage.class, defaultInstance);
    }

    public static LocationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LocationMessage> PARSER;
}
