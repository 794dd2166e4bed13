/*
 * Holds the message list parsed from the "msgs" JSON array; the stored list is returned directly
 * and is null when the response has no such key.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyMessageResultItem implements Serializable {
    private static final long serialVersionUID = -453785710985797248L;

    @SerializedName("msgs")
    private List<MyMessageResultItemMsg> msgs;

    public List<MyMessageResultItemMsg> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MyMessageResultItemMsg> msgs) {
        this.msgs = msgs;
    }
}
