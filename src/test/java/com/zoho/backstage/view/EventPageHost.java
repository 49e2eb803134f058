package com.zoho.backstage.view;

import android.os.Bundle;
import android.view.View;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.BaseEventActivity;

/** A screen that hosts the web view as the README's example does; the caller loads the page. */
public class EventPageHost extends BaseEventActivity {
    public ZWebView web;

    @Override
    public View layoutView() {
        return getLayoutInflater().inflate(R.layout.event_page, null);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        web = findViewById(R.id.event_page_web);
        web.setLoader(findViewById(R.id.event_page_loader));
    }
}
