package com.torlanix.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.torlanix.R;

/**
 * A web page with a back / forward / reload bar that shows only when controlsEnabled. Subclasses set
 * url (and the other fields) before super.onCreate; without one, the "url" argument is loaded.
 */
public class WebViewWithControlsFragment extends Fragment {
    protected String url;
    protected String title;
    protected boolean controlsEnabled = true;
    /** True until onResume has checked and loaded the URL. */
    protected boolean pendingUrlCheck = true;
    protected WebView currentWebView;
    private View controls;
    private View backButton;
    private View forwardButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_with_controls, container, false);
        currentWebView = view.findViewById(R.id.web_view);
        currentWebView.getSettings().setJavaScriptEnabled(true);
        currentWebView.setWebViewClient(createWebViewClient());
        controls = view.findViewById(R.id.web_controls);
        backButton = view.findViewById(R.id.web_back);
        forwardButton = view.findViewById(R.id.web_forward);
        backButton.setOnClickListener(v -> currentWebView.goBack());
        forwardButton.setOnClickListener(v -> currentWebView.goForward());
        view.findViewById(R.id.web_reload).setOnClickListener(v -> currentWebView.reload());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingUrlCheck) {
            prepareLoad();
            currentWebView.loadUrl(url);
            pendingUrlCheck = false;
        }
    }

    /** Takes the "url" argument when no URL was set, and shows the bar only when controlsEnabled. */
    protected void prepareLoad() {
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        controls.setVisibility(controlsEnabled ? View.VISIBLE : View.GONE);
    }

    protected WebViewClient createWebViewClient() {
        return new ControlsWebViewClient();
    }

    protected void setActionBarTitle(String title) {
        requireActivity().setTitle(title);
    }

    public void onUrlLoaded(String url) {
        onPageLoaded();
    }

    /** Back and forward are enabled as far as the page history goes. */
    protected void onPageLoaded() {
        backButton.setEnabled(currentWebView.canGoBack());
        forwardButton.setEnabled(currentWebView.canGoForward());
    }

    public class ControlsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            onUrlLoaded(url);
        }
    }
}
