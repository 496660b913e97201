/*
 * Groups one order with its car, a template car, and several related users into a single
 * serializable object, with no logic of its own. Every setter stores the given reference and every
 * getter returns that same instance, so edits to a returned object are seen by every holder of it.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarEntityBean implements Serializable {
    /**
     * A fixed key equal to the class's simple name; renaming the class leaves its value unchanged.
     */
    public static final String KEY = "CarEntityBean";

    private CarOrderBean carOrder;// 订单

    private int totalNum;
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public CarBean getCarOrderCarTemplate() {
        return carOrderCarTemplate;
    }

    public void setCarOrderCarTemplate(CarBean carOrderCarTemplate) {
        this.carOrderCarTemplate = carOrderCarTemplate;
    }

    private CarBean carOrderCarTemplate;// 模板订单数据
    public CarOrderBean getCarOrder() {
		return carOrder;
	}

	public void setCarOrder(CarOrderBean carOrder) {
		this.carOrder = carOrder;
	}

	public UserBean getMember() {
		return member;
	}

	public void setMember(UserBean member) {
		this.member = member;
	}
	private UserBean member;
    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    private CarBean car;
    public UserBean getConnectUser() {
        return connectUser;
    }

    public void setConnectUser(UserBean connectUser) {
        this.connectUser = connectUser;
    }

    private UserBean connectUser;

    public UserBean getSaleMan() {
        return saleMan;
    }

    public void setSaleMan(UserBean saleMan) {
        this.saleMan = saleMan;
    }

    private UserBean saleMan;// 销售人

}
