package child.guardians.online.status.trackerapp.model;

/**
 * One row of the report: when a status was seen and what it was.
 */
public class DataItem {

    /**
     * Both values are kept as given. Null is not checked.
     */
    private final String date;
    private final String status;

    public DataItem(String date, String status) {
        this.date = date;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
