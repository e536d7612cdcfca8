package com.renravan.renravan.utils.oss;

/**
 * An uploaded file: its name inside the upload directory.
 */
public class OSSFileResultBean {

    private final String filePath;

    public OSSFileResultBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
