package unnamed;

/** The meetings screen's view model, the variable of layout fragment_meetings. */
public class MeetingsViewModel {
}
