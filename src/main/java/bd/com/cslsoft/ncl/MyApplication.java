package bd.com.cslsoft.ncl;

import android.app.Application;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Application class: records the screen size and density that layouts computed in code use.
 */
public class MyApplication extends Application {

    public static Point displaySize = new Point();
    public static float density = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        density = getResources().getDisplayMetrics().density;
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        manager.getDefaultDisplay().getSize(displaySize);
    }

    /**
     * Converts dp to whole pixels, rounding up so a non-zero size never becomes 0.
     */
    public static int dp(float value) {
        return (int) Math.ceil(density * value);
    }
}
