/*
 * Exposes the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package bd.com.cslsoft.ncl;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "bd.com.cslsoft.ncl.permission.C2D_MESSAGE";
    }
}
