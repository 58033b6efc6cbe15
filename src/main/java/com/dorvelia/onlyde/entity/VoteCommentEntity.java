/*
 * Holds one comment as strings under their key names: the author's user_name, the content and
 * add_time. The time is raw text, and nothing here sorts or formats it.
 */
package com.dorvelia.onlyde.entity;

public class VoteCommentEntity {
    private String add_time;
    private String content;
    private String user_name;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
