/*
 * Gson fills this read-only bean tree from the history reply, matching each JSON key to a private
 * field of the same name. The outer object holds the error code and message, DataBeanX holds the
 * message list, each MsgsBean holds one message's header, and its DataBean holds the content.
 * Callers read down the chain getData().getMsgs().get(i).getData(), and any level can be null when
 * the reply omits it.
 */
package com.galravan.photon.im.jsondata;

import java.util.List;
import java.util.Map;

/**
 * Gson bean of the history reply: {"ec":0,"em":"","data":{"msgs":[...]}}. Each field keeps its Java
 * default (0 or null) when the reply lacks it.
 */
public class JsonGetHistoryMessage {

    /**
     * There is no per-field name mapping, so the Java field names are the JSON keys. A renamed
     * field is never filled and keeps its default.
     */
    private int ec;
    private String em;
    private DataBeanX data;

    public int getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Holds the "data" object. getMsgs returns null rather than an empty list when "msgs" is
     * absent, so callers must check before iterating.
     */
    public static class DataBeanX {

        private List<MsgsBean> msgs;

        public List<MsgsBean> getMsgs() {
            return msgs;
        }

        /**
         * messageType is the chat type code ("10" single, "11" group, "9" custom); data carries the
         * content, its kind in dataType.
         */
        public static class MsgsBean {

            private String id;
            private String fr;
            private String to;
            private long time;
            /**
             * This is a string code, not the int chatType of PhotonIMMessage, so it must be
             * mapped. For example, "11" becomes group, which is chatType 2.
             */
            private String messageType;
            private Map<String, String> extra;
            private int atType;
            private List<String> atList;
            private DataBean data;

            public String getId() {
                return id;
            }

            public String getFr() {
                return fr;
            }

            public String getTo() {
                return to;
            }

            public long getTime() {
                return time;
            }

            public String getMessageType() {
                return messageType;
            }

            public Map<String, String> getExtra() {
                return extra;
            }

            public int getAtType() {
                return atType;
            }

            public List<String> getAtList() {
                return atList;
            }

            public DataBean getData() {
                return data;
            }

            /**
             * dataType is "301" raw (data in Base64), "302" text, "303" image, "304" audio, "305"
             * video, "309" location, "310" file.
             */
            public static class DataBean {

                /**
                 * Fields absent from the JSON stay 0, 0.0 or null. A "302" reply that carries only
                 * text leaves url, size and lat at those defaults.
                 */
                private String dataType;
                private int arg1;
                private int arg2;
                /**
                 * For "301" this holds Base64 text, which must be decoded to get the raw bytes.
                 */
                private String data;
                private String text;
                private String url;
                private String thumbUrl;
                private String bigUrl;
                private String coverUrl;
                /**
                 * A missing ratio reads as 0.0, so computing a height as width / whRatio needs a
                 * guard against dividing by zero.
                 */
                private double whRatio;
                private long audioTime;
                private long videoTime;
                private long size;
                private String hashAlg;
                private String hash;
                private String name;
                private String coordinateSystem;
                private String address;
                private String detailedAddress;
                /**
                 * A missing lng or lat reads as 0.0, which can't be told apart from a real zero
                 * coordinate.
                 */
                private double lng;
                private double lat;

                public String getDataType() {
                    return dataType;
                }

                public int getArg1() {
                    return arg1;
                }

                public int getArg2() {
                    return arg2;
                }

                public String getData() {
                    return data;
                }

                public String getText() {
                    return text;
                }

                public String getUrl() {
                    return url;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public String getBigUrl() {
                    return bigUrl;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public double getWhRatio() {
                    return whRatio;
                }

                public long getAudioTime() {
                    return audioTime;
                }

                public long getVideoTime() {
                    return videoTime;
                }

                public long getSize() {
                    return size;
                }

                public String getHashAlg() {
                    return hashAlg;
                }

                public String getHash() {
                    return hash;
                }

                public String getName() {
                    return name;
                }

                public String getCoordinateSystem() {
                    return coordinateSystem;
                }

                public String getAddress() {
                    return address;
                }

                public String getDetailedAddress() {
                    return detailedAddress;
                }

                public double getLng() {
                    return lng;
                }

                public double getLat() {
                    return lat;
                }
            }
        }
    }
}
