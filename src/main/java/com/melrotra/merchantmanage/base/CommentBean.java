package com.melrotra.merchantmanage.base;

/**
 * 评论实体
 *
 */
public class CommentBean extends BaseBean {

}
