package bd.com.cslsoft.ncl.utility.slider;

/**
 * Listener that is notified when a fly view has been opened or closed.
 */
public interface FlyViewListener {
    /**
     * Called when the fly view is opened.
     */
    public void onFlyViewOpen();

    /**
     * Called when the fly view is closed.
     */
    public void onFlyViewClose();
}
