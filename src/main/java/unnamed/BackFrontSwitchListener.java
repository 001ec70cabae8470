package unnamed;

/**
 * Interface for listening events of switching foreground and background.
 */
public interface BackFrontSwitchListener {

    /**
     * This method is called when APP switch to background or to foreground.
     */
    void onBackFrontSwitch(boolean isBackground);
}
