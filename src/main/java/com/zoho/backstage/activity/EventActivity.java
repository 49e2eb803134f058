package com.zoho.backstage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;

/** The event's home screen, opened by SplashActivity for the current EventData. */
public class EventActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_base);
        EventData event = EventData.getInstance();
        ((TextView) findViewById(R.id.event_title_tv)).setText(event.getHost() + "/" + event.getPortalId() + "/" + event.getEventId());
    }

    /** Lays the screen out again, in the language just chosen, once the current frame is done. */
    public void scheduleLayoutRefresh() {
        getWindow().getDecorView().post(this::recreate);
    }

    /** The language button's click (android:onClick in activity_event_base). */
    public void chooseLanguage(View view) {
        LanguageChooser.show(this);
    }
}
