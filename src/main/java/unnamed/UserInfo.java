package unnamed;

/**
 * The author of a draw-feed item.
 */
public class UserInfo {

    /**
     * Both fields are set only in the constructor.
     */
    private String userId;
    private boolean blocked;

    public UserInfo(String userId, boolean blocked) {
        this.userId = userId;
        this.blocked = blocked;
    }

    public String getUserId() {
        return userId;
    }

    /** The current user has blocked this author. */
    public boolean isBlocked() {
        return blocked;
    }
}
