package unnamed;

/** The JSON body of the lead and booth-member requests; no caller sets its fields yet. */
public class ExhibitorRequest {
}
