package com.zoho.backstage.activity;

import unnamed.BaseActivity;
import unnamed.DisposableGroup;

/** A screen of the open event. Its subscriptions are BaseActivity's disposables: they end with it. */
public abstract class BaseEventActivity extends BaseActivity {
    public DisposableGroup getSubscriptions() {
        return disposables;
    }
}
