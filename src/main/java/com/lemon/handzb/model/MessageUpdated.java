package com.lemon.handzb.model;

/**
 * 消息通知更新事件
 * */
public class MessageUpdated {
}
