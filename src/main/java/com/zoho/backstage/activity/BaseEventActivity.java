package com.zoho.backstage.activity;

import android.content.Intent;

import unnamed.BaseActivity;
import unnamed.EditProfileBottomSheet;
import unnamed.ProfileSheetKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A screen of the open event. Its subscriptions are BaseActivity's disposables: they end with it. */
public abstract class BaseEventActivity extends BaseActivity {
    public CompositeDisposable getSubscriptions() {
        return disposables;
    }

    /** The edit-profile sheet starts the crop (69) from its activity: the crop's result is passed on to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EditProfileBottomSheet sheet = ProfileSheetKt.getEditProfileSheet();
        if (requestCode == 69 && sheet != null && sheet.isAdded()) {
            sheet.onActivityResult(requestCode, resultCode, data);
        }
    }
}
