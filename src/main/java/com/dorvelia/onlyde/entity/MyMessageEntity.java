/*
 * Carries one message as four strings: content, title, creation time and a goods thumbnail value,
 * each held behind a plain accessor pair with no validation. Fields stay null until they are set.
 */
package com.dorvelia.onlyde.entity;

public class MyMessageEntity {
    private String content;
    /**
     * create_time is raw text and is never parsed here.
     */
    private String create_time;
    private String goods_thumb;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
