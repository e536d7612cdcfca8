package com.renravan.renravan.model.bean;

/**
 * The text of one coupon-code row on the write-off screen.
 */
public class AddListBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
