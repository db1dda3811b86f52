/*
 * Holds the user's withdrawal account in two parts: accountType picks the kind and withdrawSetVo
 * carries the details. withdrawSetVo stays null until set, so readers check it before reading the
 * number or phone.
 */
package com.gartavo.qiudai.main.model;

/**
 * A withdrawal account of the user: accountType 1 is Alipay, otherwise a bank card.
 */
public class TixianSettingBean {

    /**
     * accountType is 0 when the field is missing.
     */
    private int accountType;
    private WithdrawSetVoBean withdrawSetVo;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public WithdrawSetVoBean getWithdrawSetVo() {
        return withdrawSetVo;
    }

    public void setWithdrawSetVo(WithdrawSetVoBean withdrawSetVo) {
        this.withdrawSetVo = withdrawSetVo;
    }

    /**
     * The account's id, number and phone.
     */
    public static class WithdrawSetVoBean {

        /**
         * All three are strings, so an id or account number keeps any leading zeros.
         */
        private String withdrawId;
        private String accountNo;
        private String phone;

        public String getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(String withdrawId) {
            this.withdrawId = withdrawId;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
