/*
 * Order bean with its number and the list of goods it contains; the list is stored and returned
 * without copying, so it may be null or shared with the caller.
 */
package com.norretro.menmenbao.model;

import java.util.List;

/**
 * 订单
 */
public class OrderInfo {
    private String orderNo;
    private List<OrderDetail> orderDetailList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
