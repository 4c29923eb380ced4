/*
 * Holds the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package elvovik.lyricalvideomaker.videoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "elvovik.lyricalvideomaker.videoeditor.permission.C2D_MESSAGE";
    }
}
