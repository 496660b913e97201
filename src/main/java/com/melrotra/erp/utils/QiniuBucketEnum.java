/*
 * Lists storage buckets, each with its name and base URL, and looks up a URL by bucket name
 * through a shared static map.
 */
package com.melrotra.erp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储空间
 */
public enum QiniuBucketEnum {
	TEST_BUCKET("test-bucket","http://test-bucket.cdn.example/"), //图片
	AGENT_PICTRUE_PIC("agent-picture-pic","http://agent-picture-pic.cdn.example/"), //图片 公开
	AGENT_PICTRUE_PRI("agent-picture-pri", "http://agent-picture-pri.cdn.example/"), //图片 私有
	AGENT_VEDIO ("agent-vedio","http://agent-vedio.media.example/"), //视屏
	AGENT_ZIP("agent-zip","http://agent-zip.dl.example/"), //屏幕截图
	AGENT_FILE("agent-file","http://agent-file.dl.example/"), //其他文件
	TRUCK_PIC("truck-pic", "http://truck-pic.cdn.example/"),
	TRUCK_SPIDER("truck-spider", "http://truck-spider.cdn.example/");

	private String bucket;
	private String bucketUrl;
	private QiniuBucketEnum(String bucket,String bucketUrl){
		this.bucket = bucket;
		this.bucketUrl = bucketUrl;
	}
	public String getBucket() {
		return bucket;
	}
	public void setBucket(String bucket) {
		this.bucket = bucket;
	}
	public String getBucketUrl() {
		return bucketUrl;
	}
	public void setBucketUrl(String bucketUrl) {
		this.bucketUrl = bucketUrl;
	}
	
	private static Map<String,String> methmodMap = new HashMap<>();
	
	public static Map<String,String> getMethodMap(){
		// The map is filled from all constants on first use, and again whenever it is empty, so
		// values changed later with setBucket or setBucketUrl are not seen once it is filled.
		if (methmodMap.isEmpty()) {
			for (QiniuBucketEnum inst : values()) {
				methmodMap.put(inst.getBucket(), inst.getBucketUrl());
			}
		}
		return methmodMap;
	}
	public void setMethodMap(Map<String,String> map){
		 // Replaces the single static map for every constant, although it is called on an
		 // instance.
		 methmodMap = map;
	}
	public static String getBucketUrlByBucket(String bucket){
		Map<String,String> map =getMethodMap();
		String bucketUrl = map.get(bucket);
		// An unknown bucket name yields an empty string instead of null.
		if(bucketUrl==null) bucketUrl="";
		return bucketUrl ;
	}
	public static QiniuBucketEnum getDefaultBucket(){
		return TEST_BUCKET;
	}
}
