package unnamed;

/**
 * Whether the interactive ad page open in the web container has granted its reward.
 */
public final class RewardState {

    public static volatile boolean rewarded;

    private RewardState() {
    }
}
