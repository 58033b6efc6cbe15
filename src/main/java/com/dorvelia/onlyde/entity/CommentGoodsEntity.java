/*
 * Holds one comment record as four strings filled through Gson. @SerializedName binds the
 * snake_case keys add_time, comment_rank and user_name to camelCase fields, and content is bound
 * by its own name.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class CommentGoodsEntity {
    @SerializedName("add_time")
    private String addTime;
    /**
     * Rank arrives as a String, so any caller that sorts or counts by it must parse it first.
     */
    @SerializedName("comment_rank")
    private String commentRank;
    private String content;
    @SerializedName("user_name")
    private String userName;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCommentRank() {
        return commentRank;
    }

    public void setCommentRank(String commentRank) {
        this.commentRank = commentRank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
