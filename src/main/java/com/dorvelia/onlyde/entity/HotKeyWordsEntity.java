/*
 * Holds a single search keyword string, bound by field name, with a getter and setter.
 */
package com.dorvelia.onlyde.entity;

public class HotKeyWordsEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
