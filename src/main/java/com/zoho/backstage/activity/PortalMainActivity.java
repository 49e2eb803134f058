package com.zoho.backstage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.site.PortalEventsResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import unnamed.ActivityPortalMainBinding;
import unnamed.ApiClient;
import unnamed.PortalEventsFragment;
import unnamed.TaskScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The portal's screen. It stores the portal's events from the REST server, reads them back from
 * the database and lists them, and searches them by typed or spoken text (the recognizer's result
 * comes back with request code 1203).
 */
public class PortalMainActivity extends AppCompatActivity implements TaskScope {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy<String> speechPrompt = LazyKt.lazy(() -> getString(R.string.speech_prompt));
    public final PortalEventsFragment eventsFragment = new PortalEventsFragment();
    private final CompositeDisposable requests = new CompositeDisposable();
    private List<PortalEventMetaEntity> loadedEvents = Collections.emptyList();
    private ActivityPortalMainBinding binding;

    /** The end of the coroutine body: a failed load is rethrown, as an uncaught coroutine failure. */
    private final Continuation<Object> loadDone = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            ResultKt.throwOnFailure(result);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_portal_main);
        getSupportFragmentManager().beginTransaction().replace(R.id.portal_events_container, eventsFragment).commitNow();
        binding.voiceBtn.setOnClickListener(v -> new VoiceRecognitionLauncher(this).invoke());
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        // The cached events are shown whether or not the server answers.
        requests.add(ApiClient.getApi().getPortalEvents(EventData.getInstance().getPortalId(), null)
                .subscribe(this::storeEvents, error -> getDataFromDb()));
    }

    private void storeEvents(PortalEventsResponse response) {
        if (response.events != null) {
            // Stored again, an event keeps its synced mark, so its details aren't fetched again.
            List<PortalEventMetaEntity> stored = BackstageDatabase.getInstance().portalEventMetaDao().getAll();
            for (PortalEventMetaEntity event : response.events) {
                event.synced = stored.stream().anyMatch(old -> old.synced && old.eventId.equals(event.eventId));
                BackstageDatabase.getInstance().portalEventMetaDao().insert(event);
            }
        }
        getDataFromDb();
    }

    /** Reads the portal's events off the main thread, then runs the coroutine body on it. */
    public void getDataFromDb() {
        new Thread(() -> {
            Object outcome = Unit.INSTANCE;
            try {
                loadedEvents = BackstageDatabase.getInstance().portalEventMetaDao().getAll();
            } catch (RuntimeException e) {
                outcome = ResultKt.createFailure(e);
            }
            Object result = outcome;
            runOnUiThread(() -> IntrinsicsKt.createCoroutineUnintercepted(new PortalDataContinuation(this, null), this, loadDone).resumeWith(result));
        }).start();
    }

    public void onDataLoaded() {
        eventsFragment.showEvents(loadedEvents);
    }

    public void search(String query) {
        eventsFragment.search(query.trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1203 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (spoken != null && !spoken.isEmpty()) {
            binding.searchEt.setText(spoken.get(0));
            search(spoken.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }
}
