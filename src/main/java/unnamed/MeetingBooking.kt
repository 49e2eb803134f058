package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.ProfileMetas
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

// DispatchRunnable2's app targets and helpers: the meeting booking, the participants list, labels.

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

object ViewUtils {
    fun show(view: View) = view.show()
}

object LabelProvider {
    fun participantsLabel() = Localizer.get("lbl.event.participants")
}

/** The room's active members, by profile. */
class ParticipantsAdapter(context: Context, showOptions: Boolean, members: List<OnAirRoomMemberEntity>, options: Any?, listener: ParticipantsFragment) :
    TextRowsAdapter(members.mapTo(ArrayList<Any?>()) { it.profile })

/** A day of the event: a calendar whose fields can be read after computeFields. */
class EventDate(zone: TimeZone = TimeZone.getDefault()) : GregorianCalendar(zone) {
    public override fun computeFields() = super.computeFields()
    val dayOfMonth get() = get(DAY_OF_MONTH)
    val year get() = get(YEAR)
}

/** A chosen meeting slot: the event day's index, its start ("HH:mm") and length in minutes. */
class MeetingSlot(@JvmField val dayIndex: Int, @JvmField val startTime: String?, @JvmField val duration: String?)

object DateTimeUtils {
    /** The slot's start: the event's first day plus [dayIndex] days, at [startTime]. */
    fun atSlot(eventStart: EventDate, dayIndex: Int, startTime: String): EventDate {
        val (hour, minute) = startTime.split(":").map { it.trim().toInt() }
        val date = copy(eventStart)
        date.add(Calendar.DAY_OF_MONTH, dayIndex)
        date.set(Calendar.HOUR_OF_DAY, hour)
        date.set(Calendar.MINUTE, minute)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        return date
    }

    fun plusMinutes(date: EventDate, minutes: Int) = copy(date).apply { add(Calendar.MINUTE, minutes) }

    fun monthName(date: EventDate): String = SimpleDateFormat("MMMM", Locale.ENGLISH).apply { timeZone = date.timeZone }.format(date.time)

    /** "hh:mm a" in [timeZone], or the date's own zone when null. */
    fun formatTime(date: EventDate, timeZone: String?): String = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        .apply { this.timeZone = if (timeZone != null) TimeZone.getTimeZone(timeZone) else date.timeZone }.format(date.time)

    private fun copy(date: EventDate) = EventDate(date.timeZone).also { it.timeInMillis = date.timeInMillis }
}

/** Booking a meeting slot with a person; DispatchRunnable2 kind 12 shows the booked dialog. */
class BookMeetingFragment : Fragment() {
    lateinit var profileMeta: ProfileMetas
    lateinit var eventStartDate: EventDate
    var selectedSlot: MeetingSlot? = null
}

class DialogClickListener(private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

class DialogDismissListener(private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
