/*
 * Holds a resources-load reply as plain values: an int ec, a String em, and a nested DataBean of
 * path, pixel and upload strings, all read and written only through getters and setters. No field
 * has an initializer, so until a setter runs ec reads 0 and em, data and every DataBean string
 * read null. Nothing here checks or links the values; callers must handle nulls themselves.
 */
package com.galravan.photon.im.jsondata;

public class JsonLoadResourcesMessage {

    /**
     * Primitive int, so an unset value cannot be told apart from an explicit 0.
     */
    private int ec;
    private String em;
    /**
     * Stays null until setData is called, so callers must null-check before reading its paths.
     */
    private DataBean data;

    public int getEc() {
        return ec;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an outer message instance.
     */
    public static class DataBean {

        private String filePathHost;
        /**
         * Pixel sizes are kept as strings, so numeric use needs parsing by the caller, and a null
         * or non-numeric value fails there rather than here.
         */
        private String sMinSidePixel;
        private String tMinSidePixel;
        private String filePath;
        private String sFilePath;
        private String tFilePath;
        private String coverFilePath;
        private String fileUploadCode;

        public String getFilePathHost() {
            return filePathHost;
        }

        public void setFilePathHost(String filePathHost) {
            this.filePathHost = filePathHost;
        }

        public String getSMinSidePixel() {
            return sMinSidePixel;
        }

        public void setSMinSidePixel(String sMinSidePixel) {
            this.sMinSidePixel = sMinSidePixel;
        }

        public String getTMinSidePixel() {
            return tMinSidePixel;
        }

        public void setTMinSidePixel(String tMinSidePixel) {
            this.tMinSidePixel = tMinSidePixel;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getSFilePath() {
            return sFilePath;
        }

        public void setSFilePath(String sFilePath) {
            this.sFilePath = sFilePath;
        }

        public String getTFilePath() {
            return tFilePath;
        }

        public void setTFilePath(String tFilePath) {
            this.tFilePath = tFilePath;
        }

        public String getFileUploadCode() {
            return fileUploadCode;
        }

        public void setFileUploadCode(String fileUploadCode) {
            this.fileUploadCode = fileUploadCode;
        }

        public String getCoverFilePath() {
            return coverFilePath;
        }

        public void setCoverFilePath(String coverFilePath) {
            this.coverFilePath = coverFilePath;
        }
    }
}
