/*
 * Wraps a single data object that pairs a CreditDebtor with a CreditAccount. Both the wrapper and
 * its DataBean are Serializable; serializing one with non-null members also needs those referenced
 * types to be Serializable.
 */
package com.ixdenex.base.bean;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.io.Serializable;
import java.util.List;

public class CreditAddBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private CreditDebtor companydebtor;
        private CreditAccount onAccountTarget;

        public CreditDebtor getCompanydebtor() {
            return companydebtor;
        }

        public void setCompanydebtor(CreditDebtor companydebtor) {
            this.companydebtor = companydebtor;
        }

        public CreditAccount getOnAccountTarget() {
            return onAccountTarget;
        }

        public void setOnAccountTarget(CreditAccount onAccountTarget) {
            this.onAccountTarget = onAccountTarget;
        }
    }
}
