package movie.lj.newlinkin.mvp.model.bean;

/**
 * Data of a GetASValues reply read for the update check and the share link.
 */
public class PeizhiB {
    private String AndroidVersion;
    private String AndroidUpdateUrl;
    private String ShareDoUrl;

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getAndroidUpdateUrl() {
        return AndroidUpdateUrl;
    }

    public String getShareDoUrl() {
        return ShareDoUrl;
    }
}
