/*
 * Holds one parsed exchange review reply: a fuqi balance kept as text, a pay-points count, and a
 * nested rule that pairs a fuqi amount with a pay-points amount. fastjson maps each snake_case
 * JSON key to its camelCase field through @JSONField. The Java names can change freely, but the
 * name strings must match the keys exactly.
 */
package com.dorvelia.onlyde.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class ExchangeSliverReviewEntity {
    @JSONField(name = "fuqi_balance")
    private String fuqiBalance;
    @JSONField(name = "exchange_pay_points")
    private int exchangePayPoints;
    @JSONField(name = "exchange_rule")
    private ExchangeRuleBean exchangeRule;

    public String getFuqiBalance() {
        return fuqiBalance;
    }

    public void setFuqiBalance(String fuqiBalance) {
        this.fuqiBalance = fuqiBalance;
    }

    public int getExchangePayPoints() {
        return exchangePayPoints;
    }

    public void setExchangePayPoints(int exchangePayPoints) {
        this.exchangePayPoints = exchangePayPoints;
    }

    public ExchangeRuleBean getExchangeRule() {
        return exchangeRule;
    }

    public void setExchangeRule(ExchangeRuleBean exchangeRule) {
        this.exchangeRule = exchangeRule;
    }

    /**
     * Rule object read from the exchange_rule key. It is static, so it can be created without an
     * outer ExchangeSliverReviewEntity, and both ints read 0 until set.
     */
    public static class ExchangeRuleBean {
        @JSONField(name = "fuqi")
        private int fuqi;
        @JSONField(name = "pay_points")
        private int payPoints;

        public int getFuqi() {
            return fuqi;
        }

        public void setFuqi(int fuqi) {
            this.fuqi = fuqi;
        }

        public int getPayPoints() {
            return payPoints;
        }

        public void setPayPoints(int payPoints) {
            this.payPoints = payPoints;
        }
    }
}
