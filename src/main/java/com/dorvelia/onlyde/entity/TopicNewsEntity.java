/*
 * Groups five entries of the same TopNewsBean type under fixed keys such as hot_article and
 * new_article. The field names match the keys directly with no annotations, so renaming a field
 * changes the key it binds to. The entries are independent: an absent one stays null and its
 * getter returns null.
 */
package com.dorvelia.onlyde.entity;

public class TopicNewsEntity {
    /**
     * Each field holds its own TopNewsBean instance, so setting one entry leaves the others
     * untouched.
     */
    private TopNewsBean decorate;
    private TopNewsBean dwy_note;
    private TopNewsBean fitment_strategy;
    private TopNewsBean hot_article;
    private TopNewsBean new_article;

    public TopNewsBean getDecorate() {
        return decorate;
    }

    public void setDecorate(TopNewsBean decorate) {
        this.decorate = decorate;
    }

    public TopNewsBean getDwy_note() {
        return dwy_note;
    }

    public void setDwy_note(TopNewsBean dwy_note) {
        this.dwy_note = dwy_note;
    }

    public TopNewsBean getFitment_strategy() {
        return fitment_strategy;
    }

    public void setFitment_strategy(TopNewsBean fitment_strategy) {
        this.fitment_strategy = fitment_strategy;
    }

    public TopNewsBean getHot_article() {
        return hot_article;
    }

    public void setHot_article(TopNewsBean hot_article) {
        this.hot_article = hot_article;
    }

    public TopNewsBean getNew_article() {
        return new_article;
    }

    public void setNew_article(TopNewsBean new_article) {
        this.new_article = new_article;
    }

    /**
     * Shared by all five entries. Its three strings hold the category id, name and thumbnail
     * exactly as received, with no defaults.
     */
    public static class TopNewsBean {
        private String category_id;
        private String category_name;
        private String category_thumb;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_thumb() {
            return category_thumb;
        }

        public void setCategory_thumb(String category_thumb) {
            this.category_thumb = category_thumb;
        }
    }
}
