/*
 * Wraps the local file whose absolute path OSSUploadFile.upload sends.
 */
package com.renravan.renravan.utils.oss;

import java.io.File;

/**
 * A local file to upload.
 */
public class OSSFileBean {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
