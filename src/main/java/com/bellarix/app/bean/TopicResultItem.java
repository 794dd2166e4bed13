/*
 * A named topic with its list of sub-entries, parsed by Gson; getTopicSubResult returns the list
 * as stored, null when the JSON had no topicSubResult.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicResultItem implements Serializable {

    private static final long serialVersionUID = -3023201877864269330L;

    @SerializedName("topicName")
    private String topicName;
    @SerializedName("topicSubResult")
    private List<TopicSubResultItem> topicSubResult;

    public String getTopicName() {
        return topicName;
    }

    public List<TopicSubResultItem> getTopicSubResult() {
        return topicSubResult;
    }
}
