/*
 * Lists named storage buckets with the base URL each is served from. Lookup from bucket name to
 * URL goes through a static map built lazily from the constants.
 */
package com.melrotra.merchantmanage.utils;

import java.util.HashMap;
import java.util.Map;

public enum QiniuBucketEnum {

    TEST_BUCKET("test-bucket","http://7xn5yz.com2.z0.glb.qiniucdn.com/"),
    AGENT_PICTRUE_PIC("agent-picture-pic","http://7xn5xh.com2.z0.glb.qiniucdn.com/"),
    AGENT_PICTRUE_PRI("agent-picture-pri","http://7xn5xk.com2.z0.glb.qiniucdn.com/"),
    AGENT_VEDIO("agent-vedio","http://7xn5xy.media1.z0.glb.clouddn.com/"),
    AGENT_ZIP("agent-zip","http://7xn5y4.dl1.z0.glb.clouddn.com/"),
    AGENT_FILE("agent-file","http://7xn5yh.dl1.z0.glb.clouddn.com/"),
    TRUCK_PIC("truck-pic","http://7xnid7.com2.z0.glb.qiniucdn.com/"),
    TRUCK_SPIDER("truck-spider","http://7xnidi.com2.z0.glb.qiniucdn.com/");

    private String bucket;
    private String bucketUrl;

    QiniuBucketEnum(String bucket,String bucketUrl){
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
    /**
     * Shared by all constants and filled by the first getMethodMap call that finds it empty, so
     * later setBucketUrl calls do not change entries already in it.
     */
    private static Map<String, String> methmodMap = new HashMap<String, String>();
    public static Map<String, String> getMethodMap()
    {
        if (methmodMap.isEmpty())
        {
            for (QiniuBucketEnum doMethodsEnum : QiniuBucketEnum.values())
            {
                methmodMap.put(doMethodsEnum.getBucket(), doMethodsEnum.getBucketUrl());
            }
        }
        return methmodMap;
    }

    public void setMethodMap(Map<String, String> methmodMap)
    {
        // Replaces the static map for every constant, even though it is an instance method;
        // passing an empty map makes the next getMethodMap refill it.
        QiniuBucketEnum.methmodMap = methmodMap;
    }

    public static String getBucketUrlByBucket(String bucket){
        Map< String, String > map = QiniuBucketEnum.getMethodMap();
        String bucketUrl = map.get(bucket);
        // An unknown or null bucket name yields an empty string instead of null, so callers can
        // use the result without a null check.
        bucketUrl=bucketUrl==null?"":bucketUrl;
        return bucketUrl;
    }
    //获取默认桶
    public static QiniuBucketEnum getDefaultBucket(){
        return TEST_BUCKET;
    }
}
