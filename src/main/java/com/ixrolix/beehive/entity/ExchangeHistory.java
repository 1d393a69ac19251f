package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 积分兑换履历: each record keeps the exchange rules of the goods it was exchanged for. The rule
 * keys are Chinese, so the rule fields carry those exact names.
 */
public class ExchangeHistory extends BaseOldEntity {

    /**
     * No default: stays null until a parser fills it.
     */
    private List<History> records;

    public List<History> getRecords() {
        return records;
    }

    public static class History {
        /** Epoch milliseconds. */
        private long createTime;
        /**
         * Also null when a record carries no rules.
         */
        private List<ExchangeRuleBean> exchangeRule;

        public long getCreateTime() {
            return createTime;
        }

        public List<ExchangeRuleBean> getExchangeRule() {
            return exchangeRule;
        }

        public static class ExchangeRuleBean {
            private String 面额;
            private String 描述;

            public String get面额() {
                return 面额;
            }

            public String get描述() {
                return 描述;
            }
        }
    }
}
