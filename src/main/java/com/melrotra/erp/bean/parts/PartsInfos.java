/*
 * Holds one line of parts data as a plain bean: name, category, stock count, and several prices
 * and quantities. Old and new values sit side by side for purchase, wholesale and retail prices.
 * Every money and quantity field except stock is a String, so any sum or comparison needs parsing
 * and a plan for null or non-numeric text. The class has no logic, and each accessor reads or
 * writes one field.
 */
package com.melrotra.erp.bean.parts;

/**
 * Not Serializable, unlike the repair beans. Every field starts as null except stock, which starts
 * at 0.
 */
public class PartsInfos {
    private String name;// 名称

    /**
     * One of three independent purchase-price fields, alongside new_purchase_price and
     * old_purchase_price. Nothing here keeps them in step or copies one into another.
     */
    private String purchase_price;// 采购价（旧）

    private String new_purchase_price;// 采购价

    private String purchase_quantity;// 采购数量

    /**
     * The only numeric field. An unset value reads 0, the same as a real zero stock.
     */
    private int stock;// 库存余量

    private String avg_purchase_price;// 平均采购单价

    private String profit_loss_quantity;// 损溢数量

    /**
     * Carries the same label as profit_loss_quantity, but the two are separate fields and nothing
     * copies one into the other.
     */
    private String diff_quantity;// 损溢数量

    private String profit_loss_money;// 损溢金额

    /**
     * Independent of purchase_price, so a reader must know which of the two the data source fills.
     */
    private String old_purchase_price;

    private String wholesale_price;// 批发价（新）

    private String old_wholesale_price;// 批发价（旧）

    private String retail_price;// 零售价（新）

    private String old_retail_price;// 零售价（旧）

    /**
     * Text, like the other quantities, so a count such as 5 arrives as "5" and must be parsed
     * before use.
     */
    private String storage_quantity;// 入库数量

    private String category_name;// 类别名称
    
    /**
     * A free-standing count. Nothing here derives it from the purchase, storage or stock fields.
     */
    private String inventory_quantity;// 数目，整合列表数据用

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getNew_purchase_price() {
        return new_purchase_price;
    }

    public void setNew_purchase_price(String new_purchase_price) {
        this.new_purchase_price = new_purchase_price;
    }

    public String getPurchase_quantity() {
        return purchase_quantity;
    }

    public void setPurchase_quantity(String purchase_quantity) {
        this.purchase_quantity = purchase_quantity;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getAvg_purchase_price() {
        return avg_purchase_price;
    }

    public void setAvg_purchase_price(String avg_purchase_price) {
        this.avg_purchase_price = avg_purchase_price;
    }

    public String getProfit_loss_quantity() {
        return profit_loss_quantity;
    }

    public void setProfit_loss_quantity(String profit_loss_quantity) {
        this.profit_loss_quantity = profit_loss_quantity;
    }

    public String getDiff_quantity() {
        return diff_quantity;
    }

    public void setDiff_quantity(String diff_quantity) {
        this.diff_quantity = diff_quantity;
    }

    public String getProfit_loss_money() {
        return profit_loss_money;
    }

    public void setProfit_loss_money(String profit_loss_money) {
        this.profit_loss_money = profit_loss_money;
    }

    public String getOld_purchase_price() {
        return old_purchase_price;
    }

    public void setOld_purchase_price(String old_purchase_price) {
        this.old_purchase_price = old_purchase_price;
    }

    public String getOld_wholesale_price() {
        return old_wholesale_price;
    }

    public void setOld_wholesale_price(String old_wholesale_price) {
        this.old_wholesale_price = old_wholesale_price;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getOld_retail_price() {
        return old_retail_price;
    }

    public void setOld_retail_price(String old_retail_price) {
        this.old_retail_price = old_retail_price;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getStorage_quantity() {
        return storage_quantity;
    }

    public void setStorage_quantity(String storage_quantity) {
        this.storage_quantity = storage_quantity;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

	public String getInventory_quantity() {
		return inventory_quantity;
	}

	public void setInventory_quantity(String inventory_quantity) {
		this.inventory_quantity = inventory_quantity;
	}

}
