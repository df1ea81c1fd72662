package bd.com.cslsoft.ncl.lib.swipe;

/**
 * Callbacks of SwipeListView. Positions are adapter positions; "right" tells the swipe direction
 * (false: towards the left).
 */
public abstract class BaseSwipeListViewListener {

    public abstract void onOpened(int position, boolean toRight);

    public abstract void onClosed(int position, boolean fromRight);

    public abstract void onListChanged();

    public abstract void onMove(int position, float x);

    public abstract void onClickFrontView(int position);

    public abstract void onClickBackView(int position);

    public abstract void onDismiss(int[] reverseSortedPositions);

    public abstract void onStartOpen(int position, int action, boolean right);

    public abstract void onStartClose(int position, boolean right);
}
