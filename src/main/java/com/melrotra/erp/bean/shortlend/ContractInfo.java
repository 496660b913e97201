/*
 * Describes one contract by a type string and two lists of image URL strings. Nothing links the
 * two lists' lengths or orders, so index 2 in one list need not match index 2 in the other. Each
 * setter keeps the caller's list reference, and a null list stays null.
 */
package com.melrotra.erp.bean.shortlend;

import java.util.List;

public class ContractInfo {
    private String contract_type;
    private List<String> contract_img_urls;
    private List<String> contract_img_names_url;

    public String getContract_type() {
        return contract_type;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public List<String> getContract_img_urls() {
        return contract_img_urls;
    }

    public void setContract_img_urls(List<String> contract_img_urls) {
        this.contract_img_urls = contract_img_urls;
    }

    public List<String> getContract_img_names_url() {
        return contract_img_names_url;
    }

    public void setContract_img_names_url(List<String> contract_img_names_url) {
        this.contract_img_names_url = contract_img_names_url;
    }
}
