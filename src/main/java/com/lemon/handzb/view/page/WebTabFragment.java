/*
 * Tabbed web page without a title bar that loads one of five fixed server paths chosen by tab
 * index. Its handlers for tab switches, title changes and downloads do nothing. onResume stops the
 * shared NoticePoller for one tab only.
 */
package com.lemon.handzb.view.page;

import android.os.Bundle;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.manager.NoticePoller;

public class WebTabFragment extends WebFragment {
    private int currentTab = 0;
    private int initialTab = 1;

    public static WebTabFragment newInstance(int index) {

        WebTabFragment fragment = new WebTabFragment();
        // urlForTab records the index in currentTab as a side effect, which onResume later checks.
        fragment.setUrl(fragment.urlForTab(index));
        return fragment;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowTitleBar(false);
    }

    @Override
    public void onTabSwitched() {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public String urlForTab(int index) {
        // Any index outside 0 to 4 leaves the URL as the empty string, while still storing the
        // index.
        currentTab = index;
        String url = "";
        // Example: index 1 gives BASE_URL followed by /appCash/index, the only path here with a
        // capital letter.
        switch (index) {
            case 0:
                url = ApiClient.BASE_URL + "/apphome/index";
                break;
            case 1:
                url = ApiClient.BASE_URL + "/appCash/index";
                break;
            case 2:
                url = ApiClient.BASE_URL + "/apptask/media";
                break;
            case 3:
                url = ApiClient.BASE_URL + "/appfans/index";
                break;
            case 4:
                url = ApiClient.BASE_URL + "/apptask/share";
                break;

        }
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The poller stops only on tab 2 and only when getUserVisibleHint() is true; the other tabs leave it
        // running.
        if (currentTab == 2 && getUserVisibleHint()) {
            NoticePoller.getInstance().stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
