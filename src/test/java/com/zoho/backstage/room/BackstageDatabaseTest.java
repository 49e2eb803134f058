/*
 * Checks, under Robolectric, that rows written through one of the database's DAOs are found
 * through the DAOs that read them, and that clearing empties them. Entities are built from JSON
 * with Gson or by constructor, and every test works on the shared instance from getInstance.
 */
package com.zoho.backstage.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.meeting.AppointmentSlot;
import com.zoho.backstage.model.onAir.meeting.UserAppointments;
import com.zoho.backstage.room.dao.OnAirRoomMemberDao;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What one screen or message stores, the look-ups another screen uses find (on the main thread). */
@RunWith(RobolectricTestRunner.class)
public class BackstageDatabaseTest {
    private final Gson gson = new Gson();
    private final BackstageDatabase database = BackstageDatabase.getInstance();

    @Test
    public void joinDetailsStoredUnderOneNameAreReadUnderTheOthersUntilCleared() {
        // Three accessors touch the same data: the insert goes through joinDetailsDao, the read
        // through joinSessionDao and the clear through joinSessionDetailsDao, so the assertions
        // pass only if all three see the same rows.
        database.joinDetailsDao().insert(gson.fromJson("{\"id\":\"j1\",\"profile\":\"pr1\",\"rDet\":\"run&2\"}", JoinSessionDetailsResponse.class));
        // getJoinSessionDetails takes no key, so it returns the stored row without naming id j1;
        // after the clear it yields null.
        JoinSessionDetailsResponse read = BackstageDatabase.Companion.getInstance().joinSessionDao().getJoinSessionDetails();
        assertEquals("pr1", read.getProfile());
        assertEquals("run&2", read.getRDet());
        database.joinSessionDetailsDao().clear();
        assertNull(database.joinSessionDao().getJoinSessionDetails());
    }

    @Test
    public void appointmentAndItsSlotAreFoundById() {
        database.userAppointmentsDao().insert(gson.fromJson("{\"id\":\"a1\",\"appointmentSlot\":\"s1\",\"userProfile\":\"pr1\"}", UserAppointments.class));
        // The slot's userProfile is pr2, unlike the appointment's pr1, so the last assertion
        // passes only if the slot row found through the appointment's appointmentSlot value s1 was
        // read.
        database.appointmentSlotDao().insert(gson.fromJson("{\"id\":\"s1\",\"userProfile\":\"pr2\"}", AppointmentSlot.class).transform());
        UserAppointments appointment = database.userAppointmentsDao().getAppointment("a1");
        assertEquals("pr2", database.appointmentSlotDao().getSlot(appointment.appointmentSlot).userProfile);
    }

    @Test
    public void memberAndProfileMetasAreFoundByProfile() {
        database.onAirRoomMemberDao().insert(new OnAirRoomMemberEntity("m1", "pr1", null, null, null, false, null, "42", 0, false, "run", true));
        database.profileMetasDao().insert(gson.fromJson("{\"id\":\"pr1\",\"name\":\"Ada\"}", ProfileMetas.class));
        OnAirRoomMemberEntity member = database.onAirRoomMemberDao().getByProfile("pr1");
        assertEquals("Ada", database.profileMetasDao().findByProfile(member.getProfile()).getName());
    }

    @Test
    public void memberIsFoundByNumericUserIdAndDeletedByUser() {
        OnAirRoomMemberDao members = database.onAirRoomMemberDao();
        // The user id is stored as the string 42 but found with the long 42L, and deleteByUser
        // takes the string form again; m2, with user 43, must survive the delete.
        members.insert(new OnAirRoomMemberEntity("m1", "pr1", null, null, null, false, null, "42", 3, false, "run", true));
        members.insert(new OnAirRoomMemberEntity("m2", "pr2", null, null, null, false, null, "43", 0, false, "run", true));
        assertEquals("m1", members.findByUserId(42L).id);
        assertEquals(2, members.getAll().size());
        members.deleteByUser("42");
        assertNull(members.getByUser(42L));
        assertEquals("m2", members.getById("m2").id);
    }

    @Test
    public void clearDataEmptiesEveryTable() {
        database.profileMetasDao().insert(gson.fromJson("{\"id\":\"pr1\"}", ProfileMetas.class));
        // clearData is reached through Companion on the same singleton, and the row inserted just
        // before must be gone afterwards.
        BackstageDatabase.Companion.getInstance().clearData();
        assertNull(database.profileMetasDao().getProfile("pr1"));
    }
}
