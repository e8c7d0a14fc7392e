/*
 * Holds an uploaded file's ID; the accessors use the name file_id while the field is fileId.
 */
package com.velbelix.agricul.bean.normal;

public class FileUploadResultBean {
    private String fileId;

    public String getFile_id() {
        return fileId;
    }

    public void setFile_id(String file_id) {
        this.fileId = file_id;
    }
}
