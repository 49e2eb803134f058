/*
 * Keeps one Room database, backstage.db, with fifteen entity tables, and hands it out through
 * getInstance() or Companion.getInstance(), which return the same object. getInstance() opens the
 * database on first use and reopens it when EventApp.getInstance() reports a different Application
 * than the one it was opened for, closing the old one first. Room's generated subclass implements
 * each abstract DAO accessor. joinSessionDao() and joinDetailsDao() only forward to
 * joinSessionDetailsDao(). clearData() empties the tables but keeps the open database and its
 * schema.
 */
package com.zoho.backstage.room;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.PortalEventMetaDao;

import com.zoho.backstage.EventApp;
import com.zoho.backstage.model.onAir.DirectChats;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.model.onAir.meeting.UserAppointments;
import com.zoho.backstage.room.dao.AppointmentSlotDao;
import com.zoho.backstage.room.dao.DirectChatsDao;
import com.zoho.backstage.room.dao.EventDao;
import com.zoho.backstage.room.dao.EventLogoDao;
import com.zoho.backstage.room.dao.EventUserPreferenceDao;
import com.zoho.backstage.room.dao.ExhibitorDao;
import com.zoho.backstage.room.dao.ExhibitorParticipantDao;
import com.zoho.backstage.room.dao.JoinSessionDetailsDao;
import com.zoho.backstage.room.dao.OnAirRoomMemberDao;
import com.zoho.backstage.room.dao.ProfileMetasDao;
import com.zoho.backstage.room.dao.SessionDao;
import com.zoho.backstage.room.dao.SessionNameDao;
import com.zoho.backstage.room.dao.UserAppointmentsDao;
import com.zoho.backstage.room.dao.UserProfileDao;
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;
import com.zoho.backstage.room.entities.eventDetails.logo.LogoEntity;
import com.zoho.backstage.room.entities.exhibitor.ExhibitorEntity;
import com.zoho.backstage.room.entities.meeting.EventUserPreferenceEntity;
import com.zoho.backstage.room.entities.meeting.SlotEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;
import com.zoho.backstage.room.entities.session.SessionEntity;
import com.zoho.backstage.room.entities.session.SessionNameEntity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

/**
 * The app's local store. The screens read and write it synchronously, often on the main thread,
 * so main-thread queries are allowed. One database per running Application.
 */
@Database(entities = {JoinSessionDetailsResponse.class, OnAirRoomMemberEntity.class, ProfileMetas.class,
        DirectChats.class, ExhibitorParticipant.class, UserAppointments.class, SlotEntity.class,
        EventUserPreferenceEntity.class, EventEntity.class, LogoEntity.class, SessionEntity.class,
        SessionNameEntity.class, ExhibitorEntity.class, UserProfileEntity.class, PortalEventMetaEntity.class}, version = 1, exportSchema = false)
public abstract class BackstageDatabase extends RoomDatabase {
    /** Java callers reach getInstance() through Companion, as for a Kotlin companion object. */
    public static final Companion Companion = new Companion();
    // The open database, or null before the first getInstance() call. It is read and written only
    // inside the synchronized getInstance().
    private static BackstageDatabase instance;
    // The Application the current instance was built with, compared by identity to decide whether
    // to reopen.
    private static Application openedFor;

    // Synchronized on the class, so concurrent first calls build one database, not two.
    public static synchronized BackstageDatabase getInstance() {
        Application app = EventApp.getInstance();
        // Reopens in two cases: nothing has been opened yet, or EventApp now returns another
        // Application object than the one recorded. Otherwise the cached instance is returned
        // untouched.
        if (instance == null || openedFor != app) {
            if (instance != null) {
                // The old connection is closed before the new builder runs, so a reference
                // obtained before the switch points at a closed database.
                instance.close();
            }
            // Room creates the file on first open. Version 1 with exportSchema false declares no
            // migrations. allowMainThreadQueries keeps Room's main-thread check from throwing when
            // the generated DAOs run on the UI thread.
            instance = Room.databaseBuilder(app, BackstageDatabase.class, "backstage.db")
                    .allowMainThreadQueries()
                    .build();
            // Recorded after a successful build(), so the next call with the same Application
            // reuses this instance.
            openedFor = app;
        }
        return instance;
    }

    // Room's generated subclass supplies this accessor and every other abstract DAO accessor
    // below.
    public abstract JoinSessionDetailsDao joinSessionDetailsDao();

    /** QuestionsActivity's name for joinSessionDetailsDao(). */
    public JoinSessionDetailsDao joinSessionDao() {
        // Forwards to the generated accessor, so it returns the same DAO as
        // joinSessionDetailsDao().
        return joinSessionDetailsDao();
    }

    /** DispatchRunnable's name for joinSessionDetailsDao(). */
    public JoinSessionDetailsDao joinDetailsDao() {
        // A second alias with the same result as joinSessionDetailsDao().
        return joinSessionDetailsDao();
    }

    public abstract OnAirRoomMemberDao onAirRoomMemberDao();

    public abstract ProfileMetasDao profileMetasDao();

    public abstract DirectChatsDao directChatsDao();

    public abstract ExhibitorParticipantDao exhibitorParticipantDao();

    public abstract ExhibitorDao exhibitorDao();

    public abstract UserAppointmentsDao userAppointmentsDao();

    public abstract AppointmentSlotDao appointmentSlotDao();

    public abstract EventUserPreferenceDao eventUserPreferenceDao();

    public abstract EventDao eventDao();

    public abstract EventLogoDao eventLogoDao();

    public abstract SessionDao sessionDao();

    public abstract SessionNameDao sessionNameDao();

    public abstract UserProfileDao userProfileDao();

    public abstract PortalEventMetaDao portalEventMetaDao();

    /** Empties every table (sign-out). */
    public void clearData() {
        // Room deletes every row of all fifteen entity tables, but the schema and this open
        // instance remain, so getInstance() keeps returning the same object afterwards.
        clearAllTables();
    }

    // Lets Java callers write BackstageDatabase.Companion.getInstance().
    public static final class Companion {
        /**
         * Private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }

        public BackstageDatabase getInstance() {
            // Goes through the synchronized static method, so both entry points share one instance
            // and one reopen rule.
            return BackstageDatabase.getInstance();
        }
    }
}
