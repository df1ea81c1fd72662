/*
 * Stand-in for the phone the app runs on (the host's part, not the app's): starts the app as the
 * launcher would, keeps the stack of started activities, lets the main looper and background work
 * finish after each step, and reads the screen back as text. The start command and the tests drive
 * the app through it.
 */
package bd.com.cslsoft.ncl.server;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started that no activity of its own answers (dialler, browser, viewer...). */
    public final List<Intent> outside = new ArrayList<>();
    private int toasts;
    /** The permission request the system dialog shows, and the activity that asked. */
    private PermissionsRequest asked;
    private Activity asker;
    private Location here;
    /** The services running, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    public Phone() {
        // a phone's public folders (Pictures, Download...) lie in its external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public Phone start() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        return open(main);
    }

    /**
     * Starts a registered activity with the given intent, as the system does: NEW_TASK with
     * CLEAR_TASK first closes every activity; CLEAR_TOP closes those above the newest one of the
     * class, which then gets the intent with SINGLE_TOP or else is closed and started anew.
     */
    public Phone open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int flags = intent.getFlags(), found = -1, before = stack.size();
            for (int i = stack.size() - 1; i >= 0 && found < 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
                if (stack.get(i).get().getClass() == type) found = i;
            }
            boolean reuse = found >= 0 && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
            for (int keep = clearTask ? 0 : found < 0 ? stack.size() : reuse ? found + 1 : found; stack.size() > keep; ) {
                drop(stack.size() - 1, stack.size() == before);
            }
            boolean covered = stack.size() < before; // the activity now on top is stopped already
            if (reuse) {
                ActivityController<? extends Activity> again = stack.get(stack.size() - 1);
                if (!covered) again.pause();
                again.newIntent(intent);
                if (covered) again.restart();
                again.resume();
            } else {
                if (!stack.isEmpty() && !covered) stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(type, intent).setup());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return settle();
    }

    /** Closes the activity at this place in the stack, pausing it first when it is the one shown. */
    private void drop(int i, boolean shown) {
        ActivityController<? extends Activity> gone = stack.remove(i);
        if (shown) gone.pause().stop();
        gone.destroy();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and waits for background work until the screen stays the same. */
    public Phone settle() {
        String last = null;
        for (int quiet = 0, round = 0; quiet < 3 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            String now = screen();
            quiet = now.equals(last) && shadowOf(Looper.getMainLooper()).isIdle() && !busy() ? quiet + 1 : 0;
            last = now;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** True while a pool thread (Rx scheduler, AsyncTask, HTTP client or server) still runs a task. */
    private static boolean busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) continue;
            for (StackTraceElement frame : t.getValue()) if (frame.getMethodName().equals("runWorker")) return true;
        }
        return false;
    }

    /** Starts what the app asked the system to start and drops finished activities. */
    private void follow() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                asker = top();
                asked = shadowOf(asker).getLastRequestedPermission();
                continue;
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                List<ResolveInfo> own = app.getPackageManager().queryIntentActivities(next, 0);
                if (own.isEmpty() || !own.get(0).activityInfo.packageName.equals(app.getPackageName())) {
                    outside.add(next);
                    System.out.println("[system] starts " + next.getAction() + " " + next.getData());
                    continue;
                }
                next.setClassName(app, own.get(0).activityInfo.name);
            }
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                drop(i, wasTop);
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /**
     * Starts each service the app asked for since the last step (creating it when not running) and
     * destroys those stopped since.
     */
    @SuppressWarnings("unchecked")
    public void runServices() {
        destroyStopped();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            services.get(name).withIntent(intent).startCommand(0, 1);
            settle();
        }
        destroyStopped();
    }

    private void destroyStopped() {
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> gone = services.remove(intent.getComponent().getClassName());
            if (gone != null) gone.destroy();
        }
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                it.remove();
                service.destroy();
            }
        }
    }

    public boolean running() {
        return !stack.isEmpty();
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view with this id name, in the open dialog first, then on the screen. */
    public View view(String idName) {
        int id = id(idName);
        View found = null;
        if (dialog() != null && id != 0) found = dialog().getWindow().getDecorView().findViewById(id);
        if (found == null && id != 0) found = top().getWindow().getDecorView().findViewById(id);
        if (found == null) throw new IllegalArgumentException("no view " + idName);
        return found;
    }

    /** The n-th shown view (0 the first) with this id name, in the open dialog first, then on the screen. */
    public View view(String idName, int n) {
        List<View> shown = new ArrayList<>();
        if (dialog() != null) shown(dialog().getWindow().getDecorView(), id(idName), shown);
        shown(top().getWindow().getDecorView(), id(idName), shown);
        if (n >= shown.size()) throw new IllegalArgumentException("no view " + idName + " " + n);
        return shown.get(n);
    }

    private int id(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(idName, "id", "android");
    }

    private static void shown(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Taps a view by its id name, a button of the open dialog by its text, or answers the permission dialog. */
    public Phone tap(String target) {
        if (asked != null && (target.equalsIgnoreCase("Allow") || target.equalsIgnoreCase("Deny"))) {
            return answer(target.equalsIgnoreCase("Allow"));
        }
        View button = dialog() == null ? null : byText(dialog().getWindow().getDecorView(), target);
        (button != null ? button : view(target)).performClick();
        return settle();
    }

    /** Taps the n-th shown view with this id name. */
    public Phone tap(String idName, int n) {
        view(idName, n).performClick();
        return settle();
    }

    /** The system's permission dialog: grants or denies what was asked, then tells the activity that asked. */
    private Phone answer(boolean allow) {
        String[] names = asked.requestedPermissions;
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        else shadowOf(app).denyPermissions(names);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, asker, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
        asked = null;
        return settle();
    }

    /**
     * The camera or gallery the app started last hands back this picture file, as those apps do:
     * the camera writes it to EXTRA_OUTPUT, the gallery returns it from the media store. No file
     * cancels.
     */
    public Phone picture(String file) throws Exception {
        Intent request = outside.get(outside.size() - 1);
        Intent data = null;
        if (file != null) {
            Uri target = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, Paths.get(file).getFileName().toString());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                target = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                data = new Intent().setData(target);
            }
            try (OutputStream out = app.getContentResolver().openOutputStream(target)) {
                Files.copy(Paths.get(file), out);
            }
        }
        shadowOf(top()).receiveResult(request, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return settle();
    }

    /** The phone's position, with GPS on: a fix now, and again at each {@link #gpsFix()}. */
    public Phone place(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        gpsFix();
        return settle();
    }

    /** The GPS reports the phone's position, once one is set. */
    public void gpsFix() {
        if (here == null) return;
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(new Location(here));
    }

    public Phone type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        return settle();
    }

    /** Taps row {@code position} of a list, grid, drawer or recycler, or of the open dialog's list. */
    public Phone item(String idName, int position) {
        View list = idName.equals("dialog") ? first(dialog().getWindow().getDecorView(), AdapterView.class) : view(idName);
        if (list instanceof RecyclerView) {
            row((RecyclerView) list, position).performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getAdapter().getView(position, null, adapterView);
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        }
        return settle();
    }

    /** A quick horizontal fling across the view. */
    public Phone swipe(String idName, boolean left) {
        View view = view(idName);
        // inside the view, where a finger can start (a list takes the row under it)
        return fling(view, Math.min(100, view.getHeight() / 2), left);
    }

    /** A quick horizontal fling across a row of a list or recycler. */
    public Phone swipe(String idName, int position, boolean left) {
        View list = view(idName);
        View row = list instanceof RecyclerView ? row((RecyclerView) list, position)
                : ((ViewGroup) list).getChildAt(position - ((AdapterView<?>) list).getFirstVisiblePosition());
        return fling(list, row.getTop() + row.getHeight() / 2, left);
    }

    /** A recycler's row, scrolled into view. */
    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private Phone fling(View view, float y, boolean left) {
        float right = Math.min(600, view.getWidth() - 1), from = left ? right : 50, to = left ? 50 : right;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
        return settle();
    }

    public Phone back() {
        if (dialog() != null) dialog().onBackPressed();
        else top().onBackPressed();
        return settle();
    }

    /** Fires the content intent of the newest notification, as tapping it does. */
    public Phone tapNotification() throws Exception {
        List<Notification> all = notifications();
        all.get(all.size() - 1).contentIntent.send();
        return settle();
    }

    public List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public void shot(String file) throws Exception {
        View root = (dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The screen as text: activity, visible texts with their id names, open dialog, last toast. */
    public String screen() {
        if (stack.isEmpty()) return "(app closed)";
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        texts(top().getWindow().getDecorView(), out, "  ");
        if (dialog() != null) {
            out.append("  [dialog]\n");
            texts(dialog().getWindow().getDecorView(), out, "    ");
        }
        if (asked != null) out.append("  [system] allow ").append(String.join(", ", asked.requestedPermissions)).append("? Allow / Deny\n");
        if (ShadowToast.shownToastCount() > 0) out.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    /** The screen, with the toast only when it is new since the last call. */
    public String show() {
        String screen = screen();
        if (ShadowToast.shownToastCount() == toasts) screen = screen.replaceAll("  \\[toast\\].*\\n", "");
        toasts = ShadowToast.shownToastCount();
        return screen;
    }

    private void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (text.isEmpty() && textView.getHint() != null) text = "(" + textView.getHint() + ")";
            if (!text.isEmpty()) out.append(indent).append(name(view)).append(": ").append(text.replace("\n", " / ")).append('\n');
        } else if (view instanceof AdapterView || view instanceof RecyclerView) {
            int count = view instanceof AdapterView ? ((AdapterView<?>) view).getCount() : ((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount();
            out.append(indent).append(name(view)).append(": ").append(count).append(" rows\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out, indent);
        }
    }

    private String name(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
