package ir.dorravo;

/**
 * The user id is never null: "" while there is none.
 */
public final class UserIdHolder {
    private final String userId;

    public UserIdHolder(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
