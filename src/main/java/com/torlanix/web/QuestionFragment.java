/*
 * Loads the question page address from the URL provider into the web view fragment, then titles
 * the action bar with a localized string resource.
 */
package com.torlanix.web;

import android.os.Bundle;

import resources.AppResources;

import url.WebUrlProvider;

public class QuestionFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = WebUrlProvider.getQuestionUrl();
        super.onCreate(savedInstanceState);

        title = getString(AppResources.actionbar_title_question);
        setActionBarTitle(title);
    }
}
