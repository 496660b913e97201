/*
 * Holds one purchase contract record: a numeric id, the contract type, the signer's name, the
 * signing date as text and a list of contract image URLs, each stored and returned unchanged by
 * its getter and setter.
 */
package com.melrotra.erp.bean.purchase;

import java.io.Serializable;
import java.util.List;

public class ContractDetail implements Serializable {

	/**
	 * An int, so it reads 0 until setId is called.
	 */
	private int id;
	private String contract_type;
	private String sign_person_name;
	private String sign_date;
	/**
	 * Stored by reference and null until set.
	 */
	private List<String> contract_img_urls;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContract_type() {
		return contract_type;
	}

	public void setContract_type(String contract_type) {
		this.contract_type = contract_type;
	}

	public String getSign_person_name() {
		return sign_person_name;
	}

	public void setSign_person_name(String sign_person_name) {
		this.sign_person_name = sign_person_name;
	}

	public String getSign_date() {
		return sign_date;
	}

	public void setSign_date(String sign_date) {
		this.sign_date = sign_date;
	}

	public List<String> getContract_img_urls() {
		return contract_img_urls;
	}

	public void setContract_img_urls(List<String> contract_img_urls) {
		this.contract_img_urls = contract_img_urls;
	}
}
