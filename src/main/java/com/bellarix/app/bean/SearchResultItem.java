/*
 * Groups the two lists Gson parses for a search response: hot tags under "hotTagsResult" and
 * topics under "topicResult". The getters return the lists as stored, so either may be null when
 * its key is absent, unlike the tag getter in MyFavoriteProductResultItem.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchResultItem implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("hotTagsResult")
    private List<HotTagsResultItem> hotTagsResult;
    @SerializedName("topicResult")
    private List<TopicResultItem> topicResult;

    public List<HotTagsResultItem> getHotTagsResult() {
        return hotTagsResult;
    }

    public void setHotTagsResult(List<HotTagsResultItem> hotTagsResult) {
        this.hotTagsResult = hotTagsResult;
    }

    public List<TopicResultItem> getTopicResult() {
        return topicResult;
    }

    public void setTopicResult(List<TopicResultItem> topicResult) {
        this.topicResult = topicResult;
    }
}
