/*
 * Shows a fixed shop intro page, opened at its form anchor, in the shared web view fragment with
 * its controls off, then sets a cookie scoped to the shop domain and root path.
 */
package com.torlanix.web;

import appconfig.AppConfig;

import android.os.Bundle;

import url.WebUrlProvider;

import webview.WebViewBridge;

public class OpenShopWebPageFragment extends WebViewWithControlsFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		url = "https://openshop.example/act/openshop/intro.html#form";
		controlsEnabled = false;
		super.onCreate(savedInstanceState);
		// Cookie telling the page to render its own header
		WebViewBridge.setCookie(WebUrlProvider.getBaseUrl(), "isDisplayHeader", "true", AppConfig.ShopInfo.getDomain(), "/");
	}
}
