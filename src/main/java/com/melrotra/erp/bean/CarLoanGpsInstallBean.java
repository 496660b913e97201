/*
 * Holds the GPS device details of a car loan install as Strings plus one int, each reached through
 * a plain getter and setter. Field declarations are interleaved with accessors, which Java allows
 * because fields are in scope across the whole class body. It implements Serializable without a
 * serialVersionUID, so any field change alters the one the runtime derives.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

	public class CarLoanGpsInstallBean implements Serializable {
		private String gpsBrand;
		private String equipmentNumber;
		/**
		 * Charge and cost are Strings, so callers parse them before arithmetic, and a null or
		 * blank value is kept as given.
		 */
		private String gps_charge;
		private String gps_cost;
		private String gps_phone;
		
		public String getGpsModel() {
			return gpsModel;
		}

		public void setGpsModel(String gpsModel) {
			this.gpsModel = gpsModel;
		}

		private String gpsModel;
		
		/**
		 * An int that stays 0 until set, so an unset value looks the same as an explicit zero.
		 */
		public int getIndate() {
			return indate;
		}

		public void setIndate(int indate) {
			this.indate = indate;
		}

		private int indate;
		

		public String getTerminalNumber() {
			return terminalNumber;
		}

		public void setTerminalNumber(String terminalNumber) {
			this.terminalNumber = terminalNumber;
		}

		private String terminalNumber;
		
		public String getGpsBrand() {
			return gpsBrand;
		}

		public void setGpsBrand(String gpsBrand) {
			this.gpsBrand = gpsBrand;
		}

		public String getEquipmentNumber() {
			return equipmentNumber;
		}

		public void setEquipmentNumber(String equipmentNumber) {
			this.equipmentNumber = equipmentNumber;
		}

		public String getGps_charge() {
			return gps_charge;
		}

		public void setGps_charge(String gps_charge) {
			this.gps_charge = gps_charge;
		}

		public String getGps_cost() {
			return gps_cost;
		}

		public void setGps_cost(String gps_cost) {
			this.gps_cost = gps_cost;
		}

		public String getGps_phone() {
			return gps_phone;
		}

		public void setGps_phone(String gps_phone) {
			this.gps_phone = gps_phone;
		}
		
	}
