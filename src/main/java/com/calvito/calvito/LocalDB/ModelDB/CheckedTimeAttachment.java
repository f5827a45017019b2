package com.calvito.calvito.LocalDB.ModelDB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picture attached to a patrol check saved offline (checkedtime_attachment), kept until
 * SendPatroliWorker has uploaded it. checkedTimeId is the local_id of its CheckedTime.
 */
@Entity(tableName = "checkedtime_attachment")
public class CheckedTimeAttachment {

    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private long checkedTimeId;
    private String attachmentUrl;
    /**
     * 1 when attachmentUrl names an app file holding the picture as Base64 text, 0 when it is a
     * content or file Uri.
     */
    private int isBase64;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public long getCheckedTimeId() {
        return checkedTimeId;
    }

    public void setCheckedTimeId(long checkedTimeId) {
        this.checkedTimeId = checkedTimeId;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public int getIsBase64() {
        return isBase64;
    }

    public void setIsBase64(int isBase64) {
        this.isBase64 = isBase64;
    }
}
