/*
 * Fetches the site details of the current event and offers its languages in a dialog. The chosen
 * language becomes the default locale and the locale of the application's resources, and only then
 * does LanguageSelectedHandler get the activity and the chosen language.
 */
package com.zoho.backstage.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.site.Languages;

import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;

/**
 * The event home's language choice: the languages of the event's site in a list. The chosen one
 * becomes the app's language, and LanguageSelectedHandler lays the home out again.
 */
final class LanguageChooser {
    private LanguageChooser() {
    }

    static void show(EventActivity activity) {
        EventData event = EventData.getInstance();
        // The site details are requested without an auth token; a failed request shows nothing.
        ApiClient.getApi().getSiteDetails(null, event.getEventId(), event.getPortalId(), 1, System.currentTimeMillis())
                .subscribe(details -> {
                    // A site with no language list shows no dialog, and none opens over a screen
                    // that is closing.
                    if (details.languages != null && !activity.isFinishing()) {
                        choose(activity, details.languages);
                    }
                }, error -> { });
    }

    private static void choose(EventActivity activity, List<Languages> languages) {
        String[] names = new String[languages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = languages.get(i).name;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.choose_language).setItems(names, (dialog, which) -> {
            // names was filled in list order, so which indexes languages too: with English (en)
            // and Tamil (ta), tapping the second item gives Locale("ta").
            Locale locale = new Locale(languages.get(which).code);
            Locale.setDefault(locale);
            Resources resources = activity.getApplicationContext().getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            // The application's resources take the new locale before LanguageSelectedHandler runs,
            // so strings read through them afterwards follow it.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            new LanguageSelectedHandler(activity).invoke(languages.get(which));
        }).show();
    }
}
