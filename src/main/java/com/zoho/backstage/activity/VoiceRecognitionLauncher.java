/*
 * Callable reference to PortalMainActivity's openVoiceRecognitionDialog: invoking it starts the
 * system speech recognizer from the bound activity, with a free-form language model and the
 * activity's speech prompt, under request code 1203.
 */
package com.zoho.backstage.activity;

import android.content.Intent;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VoiceRecognitionLauncher extends FunctionReferenceImpl implements Function0 {
    public VoiceRecognitionLauncher(Object obj) {
        super(0, obj, PortalMainActivity.class, "openVoiceRecognitionDialog", "openVoiceRecognitionDialog()V", 0);
    }

    @Override
    public final Object invoke() {
        PortalMainActivity portalMainActivity = (PortalMainActivity) this.receiver;
        int i = PortalMainActivity.DEFAULT_FLAG;
        // A null bound activity throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(portalMainActivity);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PROMPT", (String) portalMainActivity.speechPrompt.getValue());
        portalMainActivity.startActivityForResult(intent, 1203);
        return Unit.INSTANCE;
    }
}
