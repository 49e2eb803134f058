package unnamed;

/**
 * The JSON body of the lead and booth-member requests: a lead's or member's fields, with the
 * exhibitor it belongs to. The server's records carry the same fields, with their id and the
 * ticketId a lead was scanned from.
 */
public class ExhibitorRequest {
    public String id;
    public String exhibitor;
    public String ticketId;
    public String name;
    public String email;
    public String company;
}
