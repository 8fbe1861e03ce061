/*
 * Stand-in for ShareSDK's WeChat error, not the real SDK: a test can hand it to ShareSDK.setOutcome.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends RuntimeException {
}
