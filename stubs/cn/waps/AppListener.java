/*
 * Stand-in for the Wanpu offer-wall SDK's listener, not the real SDK: the stand-in wall never opens, so this is
 * never called back.
 */
package cn.waps;

public class AppListener {
    public void onOffersClose() {
    }
}
