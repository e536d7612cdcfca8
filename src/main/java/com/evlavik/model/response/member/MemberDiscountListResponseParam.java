/*
 * One coupon belonging to a member: a title, a code, an amount, a spend threshold and a usage
 * date. All are strings.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

/**
 * 会员优惠券返回的数据对象
 */
public class MemberDiscountListResponseParam implements Serializable {
    private static final long serialVersionUID = -8331013972674726387L;

    private String title;
    private String code;
    /**
     * The amounts in price and fullMoney are strings, so any arithmetic first needs a parse that
     * can fail on text that is not a number.
     */
    private String price;
    private String fullMoney;
    private String usedate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getUsedate() {
        return usedate;
    }

    public void setUsedate(String usedate) {
        this.usedate = usedate;
    }
}
