/*
 * Groups message previews into four categories, finance, friend_rebate, order and system, each a
 * list of entries holding one content string. It also holds is_read, an OrderDetail carrying one
 * boolean per category. The three non-system lists share OrderBean while system uses SystemBean,
 * though both hold the same single field. Nothing links a list to its flag, so the caller pairs
 * them by name.
 */
package com.dorvelia.onlyde.entity;

import java.util.List;

public class MessageTopEntity {
    private List<OrderBean> finance;
    private List<OrderBean> friend_rebate;
    /**
     * OrderDetail holds the four per-category booleans, whatever its type name suggests. A missing
     * key leaves is_read null rather than all false.
     */
    private OrderDetail is_read;
    private List<OrderBean> order;
    private List<SystemBean> system;

    public List<OrderBean> getFinance() {
        return finance;
    }

    public void setFinance(List<OrderBean> finance) {
        this.finance = finance;
    }

    public List<OrderBean> getFriend_rebate() {
        return friend_rebate;
    }

    public void setFriend_rebate(List<OrderBean> friend_rebate) {
        this.friend_rebate = friend_rebate;
    }

    public OrderDetail getIs_read() {
        return is_read;
    }

    public void setIs_read(OrderDetail is_read) {
        this.is_read = is_read;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public List<SystemBean> getSystem() {
        return system;
    }

    public void setSystem(List<SystemBean> system) {
        this.system = system;
    }

    public static class OrderBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The four primitive flags default to false when their keys are absent, so false cannot be
     * told apart from missing.
     */
    public static class OrderDetail {
        private boolean finance;
        private boolean friend_rebate;
        private boolean order;
        private boolean system;

        public boolean isFinance() {
            return finance;
        }

        public void setFinance(boolean finance) {
            this.finance = finance;
        }

        public boolean isFriend_rebate() {
            return friend_rebate;
        }

        public void setFriend_rebate(boolean friend_rebate) {
            this.friend_rebate = friend_rebate;
        }

        public boolean isOrder() {
            return order;
        }

        public void setOrder(boolean order) {
            this.order = order;
        }

        public boolean isSystem() {
            return system;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }
    }

    /**
     * Same shape as OrderBean, kept as a separate type for the system list.
     */
    public static class SystemBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
