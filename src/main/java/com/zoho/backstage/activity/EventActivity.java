/*
 * Shows the current event's sessions and opens a chosen one. onCreate binds the layout, titles it
 * with the host, portal and event ids and requests the sessions; showSessions stores an event row
 * if none exists, writes each session and its name to the database and adds a clickable row for
 * it, and a click starts SessionJoinActivity for that session. The language button goes through
 * LanguageChooser. The sessions request is held in requests and disposed with the activity.
 */
package com.zoho.backstage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.onAir.EventSessionsResponse;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;
import com.zoho.backstage.room.entities.session.SessionEntity;
import com.zoho.backstage.room.entities.session.SessionNameEntity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.ActivityEventBaseBinding;
import unnamed.ApiClient;
import unnamed.SessionPrefs;

/**
 * The event's home screen, opened by SplashActivity for the current EventData. It lists the
 * event's sessions from the REST server, kept in the database, and opens a session's room.
 */
public class EventActivity extends AppCompatActivity {
    /**
     * Disposing this in onDestroy keeps showSessions from running on a destroyed screen.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private ActivityEventBaseBinding baseBinding;

    public ActivityEventBaseBinding getBaseBinding() {
        return baseBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_base);
        // The title joins host, portal and event ids with slashes: host h, portal 7 and event 9
        // show as h/7/9.
        EventData event = EventData.getInstance();
        ((TextView) findViewById(R.id.event_title_tv)).setText(event.getHost() + "/" + event.getPortalId() + "/" + event.getEventId());
        // A failed request is dropped, so the list stays empty and nothing is stored.
        requests.add(ApiClient.api().getEventSessions(event.getPortalId(), event.getEventId(), SessionPrefs.authToken())
                .subscribe(this::showSessions, error -> { }));
    }

    private void showSessions(EventSessionsResponse response) {
        String eventId = EventData.getInstance().getEventId();
        BackstageDatabase database = BackstageDatabase.getInstance();
        // The event row is written only once; later responses for the same event leave it as it
        // is.
        if (database.eventDao().getEvent(eventId) == null) {
            EventEntity event = new EventEntity();
            event.id = eventId;
            database.eventDao().insert(event);
        }
        LinearLayout list = findViewById(R.id.event_sessions_ll);
        // Cleared first, so a second response replaces the rows instead of adding to them.
        list.removeAllViews();
        // Each session gives one SessionEntity, one SessionNameEntity and one list row: three
        // sessions make three of each.
        for (EventSessionsResponse.Session session : response.sessions) {
            SessionEntity row = new SessionEntity();
            row.id = session.id;
            row.eventId = eventId;
            row.sessionType = session.sessionType;
            row.trackId = session.trackId;
            database.sessionDao().insert(row);
            SessionNameEntity name = new SessionNameEntity();
            name.sessionId = session.id;
            name.name = session.name;
            database.sessionNameDao().insert(name);
            TextView item = new TextView(this);
            item.setText(session.name);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> openSession(session.id));
            list.addView(item);
        }
    }

    private void openSession(String sessionId) {
        Data data = new Data();
        data.setSessionId(sessionId);
        // Sessions opened from this list always join live, not as a rehearsal.
        data.setRehearsal(false);
        startActivity(new Intent(this, SessionJoinActivity.class).putExtra("session", data));
    }

    /** Lays the screen out again, in the language just chosen, once the current frame is done. */
    public void scheduleLayoutRefresh() {
        // Posting queues recreate on the main thread, so the click that chose the language returns
        // before the activity is rebuilt.
        getWindow().getDecorView().post(this::recreate);
    }

    @Override
    protected void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }

    /** The language button's click (android:onClick in activity_event_base). */
    public void chooseLanguage(View view) {
        LanguageChooser.show(this);
    }
}
