/*
 * Turns sideways drags on list rows into open and close moves of each row's front view. Both touch
 * entry points feed track, which records the press, claims the gesture once it is clearly
 * sideways, moves the front with the finger, and on release calls open or close. openedPosition is
 * the shared state: open and close set it, the data observer and setAdapter clear it, and
 * layoutChildren redraws every shown row from it.
 */
package bd.com.cslsoft.ncl.lib.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide to the left. A row is a ViewGroup whose last child is the front view
 * (drawn on top) and whose other children form the back view. A left swipe past a quarter of the
 * row (or a long press, if enabled) opens the row: with SWIPE_ACTION_REVEAL the front stops so
 * that offsetLeft px of it stay on screen, with SWIPE_ACTION_DISMISS it slides out and onDismiss
 * is called. A right swipe on the open row closes it. One row is open at a time.
 */
public class SwipeListView extends ListView {

    /**
     * Only SWIPE_MODE_LEFT and SWIPE_MODE_BOTH allow opening; canSwipeLeft treats any other value
     * as swiping disabled.
     */
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_LEFT = 3;
    public static final int SWIPE_ACTION_REVEAL = 0;
    public static final int SWIPE_ACTION_DISMISS = 1;

    private BaseSwipeListViewListener listener;
    private int swipeMode = SWIPE_MODE_BOTH;
    private int swipeActionLeft = SWIPE_ACTION_REVEAL;
    /**
     * Pixels of the front view left visible in reveal mode. With a 1080 px row and 200 here, openX
     * is 200 - 1080 = -880.
     */
    private float offsetLeft;
    private long animationTime = 200;
    private boolean openOnLongPress;
    private int openedPosition = INVALID_POSITION;
    private final int touchSlop;
    /**
     * Set on each ACTION_DOWN. The item click listener reads downX later to tell a tap on the
     * front from a tap on the back.
     */
    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;
    private ListAdapter observedAdapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Positions may have shifted, so the open row is forgotten; the next layout puts every
            // front view back at 0.
            openedPosition = INVALID_POSITION;
            if (listener != null) {
                listener.onListChanged();
            }
        }
    };

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                View front = front(row);
                // The back is hit when the open row is tapped at or right of the front's moved
                // right edge. With width 1080 and translation -880 that edge is at 200, so a tap
                // at 500 goes to onClickBackView and a tap at 100 to onClickFrontView.
                boolean onBack = position == openedPosition && downX >= front.getRight() + front.getTranslationX();
                if (listener != null) {
                    if (onBack) {
                        listener.onClickBackView(position);
                    } else {
                        listener.onClickFrontView(position);
                    }
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
                if (!openOnLongPress || !canSwipeLeft()) {
                    return false;
                }
                if (position == openedPosition) {
                    close(position);
                } else {
                    start(position, true);
                    open(position);
                }
                return true;
            }
        });
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        this.listener = listener;
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    public void setSwipeOpenOnLongPress(boolean openOnLongPress) {
        this.openOnLongPress = openOnLongPress;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps the old adapter's changes from clearing the open row of the
        // new one.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        openedPosition = INVALID_POSITION;
        super.setAdapter(adapter);
    }

    private boolean canSwipeLeft() {
        return swipeMode == SWIPE_MODE_LEFT || swipeMode == SWIPE_MODE_BOTH;
    }

    private static View front(View row) {
        // With fewer than two children there is no separate back view, so the whole row is what
        // moves.
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            return ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
        }
        return row;
    }

    private View rowAt(int position) {
        return getChildAt(position - getFirstVisiblePosition());
    }

    /** Front view translation of an open row. */
    private float openX(View row) {
        // Dismiss moves the front a full width left, off the row; reveal stops offsetLeft short of
        // that.
        return swipeActionLeft == SWIPE_ACTION_DISMISS ? -row.getWidth() : offsetLeft - row.getWidth();
    }

    /** Rows are recycled: each shown row gets the translation of its own state. */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (!swiping) {
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                // Recycled rows keep whatever translation they last had, so each one is set here:
                // openX for the open row, otherwise 0.
                front(row).setTranslationX(getFirstVisiblePosition() + i == openedPosition ? openX(row) : 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When track returns true, the list takes the gesture from its children and the ListView's
        // own handling is skipped.
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || super.onTouchEvent(ev);
    }

    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when the press is not on a row, which blocks any swipe.
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // The drag must pass the touch slop and be more sideways than vertical; otherwise
                // the ListView scrolls as usual.
                if (!swiping && downPosition != INVALID_POSITION && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // A left drag opens a closed row and a right drag closes the open one. Any
                    // other direction returns false, and the gesture stays with the list.
                    boolean opening = dx < 0 && canSwipeLeft() && downPosition != openedPosition;
                    if (!opening && !(dx > 0 && downPosition == openedPosition)) {
                        return false;
                    }
                    swiping = true;
                    start(downPosition, opening);
                    // A cancel sent to the ListView ends its press, click and long-press handling
                    // for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    View row = rowAt(downPosition);
                    if (row != null) {
                        float base = downPosition == openedPosition ? openX(row) : 0;
                        // The translation is clamped between openX and 0. An open row at -880
                        // dragged 300 right sits at -580, and a closed row dragged 2000 left stops
                        // at -880.
                        float x = Math.max(openX(row), Math.min(0, base + dx));
                        front(row).setTranslationX(x);
                        if (listener != null) {
                            listener.onMove(downPosition, x);
                        }
                    }
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                View row = rowAt(downPosition);
                // A release counts as far past a quarter of the width: more than 270 px for a 1080
                // px row.
                boolean far = row != null && Math.abs(dx) > row.getWidth() / 4f;
                boolean wasOpen = downPosition == openedPosition;
                if (!far) {
                    if (row != null) {
                        // A short drag springs back to where it began, with no listener call.
                        front(row).animate().translationX(wasOpen ? openX(row) : 0).setDuration(animationTime);
                    }
                } else if (wasOpen) {
                    close(downPosition);
                } else {
                    open(downPosition);
                }
                return true;
            default:
                return swiping;
        }
    }

    private void start(int position, boolean opening) {
        if (listener == null) {
            return;
        }
        if (opening) {
            listener.onStartOpen(position, swipeActionLeft, false);
        } else {
            listener.onStartClose(position, false);
        }
    }

    private void open(final int position) {
        if (openedPosition != INVALID_POSITION && openedPosition != position) {
            close(openedPosition);
        }
        View row = rowAt(position);
        // An off-screen row is not opened: openedPosition stays as it was and no callback runs.
        if (row == null) {
            return;
        }
        // Set before animating, so a layout during the animation keeps the row at openX instead of
        // resetting it.
        openedPosition = position;
        front(row).animate().translationX(openX(row)).setDuration(animationTime).withEndAction(new Runnable() {
            @Override
            public void run() {
                // In dismiss mode, onDismiss waits for the slide to finish, after onOpened has
                // already run.
                if (listener != null && swipeActionLeft == SWIPE_ACTION_DISMISS) {
                    listener.onDismiss(new int[]{position});
                }
            }
        });
        if (listener != null) {
            listener.onOpened(position, false);
        }
    }

    private void close(int position) {
        // Cleared even if the row is off screen, and onClosed is still called, so later layouts
        // show the row closed.
        openedPosition = INVALID_POSITION;
        View row = rowAt(position);
        if (row != null) {
            front(row).animate().translationX(0).setDuration(animationTime);
        }
        if (listener != null) {
            listener.onClosed(position, false);
        }
    }
}
