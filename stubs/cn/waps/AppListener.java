/*
 * Stand-in for the Wanpu offer-wall SDK's listener, not the real SDK: AppConnect calls it back when its (never
 * opened) wall closes.
 */
package cn.waps;

public class AppListener {
    public void onOffersClose() {
    }
}
