/*
 * A two-level category tree: a top category has only a name and a list of child categories. Each
 * child carries an id, a name and a thumbnail. Only the children can be identified by id.
 */
package com.dorvelia.onlyde.entity;

import java.util.List;

public class BuildingMaterialsShopClassifyEntity {
    private String category_name;
    /**
     * Child categories; the list stays null until set, so callers check it before looping.
     */
    private List<ChildsBean> childs;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBean> childs) {
        this.childs = childs;
    }

    /**
     * A child category; category_id identifies it, since the top level has no id field.
     */
    public static class ChildsBean {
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
